/*
 * Holds three strings: pic_url, page_url and title.
 */
package uni.UNI8AB9E0E.bean;

public class LBBanner {
    public String pic_url;
    public String page_url;
    public String title;
}
