/*
 * Shared network constants: sizes are byte counts, so 50 * 1024 * 1024 is 52428800, and
 * GlideModelConfig reads the connect timeout as seconds.
 */
package uni.UNI8AB9E0E.network;

public interface INetwork {
    int HTTP_DATA_CACHE_SIZE = 50 * 1024 * 1024;// 数据缓存大小，50M
    int HTTP_IMAGE_CACHE_SIZE = 100 * 1024 * 1024;// 图片缓存大小，100M
    int HTTP_CONNECT_TIMEOUT = 10;// 连接超时时间
    int HTTP_READ_TIMEOUT = 30;// 读取超时时间
    int HTTP_WRITE_TIMEOUT = 30;// 写入超时时间
    int HTTP_NOT_NETWORK_CACHE_TIME = 7 * 24 * 60 * 60;// 无网络连接，缓存过期时间
    int HTTP_NETWORK_CACHE_TIME = 20;// 有网络连接，缓存过期时间
}
