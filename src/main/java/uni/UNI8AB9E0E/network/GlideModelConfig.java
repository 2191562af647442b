/*
 * App-wide Glide setup. applyOptions sizes the memory cache to an eighth of the heap limit and
 * sets a disk cache from INetwork. registerComponents routes GlideUrl loads through an OkHttp
 * client built by getHttpClient.
 */
package uni.UNI8AB9E0E.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideModelConfig extends AppGlideModule {
    public static OkHttpClient getHttpClient() {
        // Builds a new client on each call and sets only the connect timeout, 10 seconds from
        // INetwork.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(INetwork.HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        return builder.build();
    }

    //全局配置
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        //设置MemoryCache缓存大小
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;//动态获取Memory大小,占比
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        //设置硬盘缓存大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, INetwork.HTTP_IMAGE_CACHE_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Replacing, not appending, makes OkHttp the loader that fetches URL images.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(getHttpClient()));
    }
}
