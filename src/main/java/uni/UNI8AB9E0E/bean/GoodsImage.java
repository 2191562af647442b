/*
 * Wraps a single image URL string in a public field.
 */
package uni.UNI8AB9E0E.bean;

public class GoodsImage {
    public String pic_url;
}
