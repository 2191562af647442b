/*
 * Holds one nav grid entry as fastjson maps it; id, name and dec match their keys by name, and
 * imageUrl maps to image_url.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One entry of the home nav grid, an activity category (cart_list[]).
 */
public class LBNavList {

    /**
     * A string id; compare it with equals, not ==.
     */
    private String id;
    private String name;
    private String dec;
    @JSONField(name = "image_url")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
