/*
 * Holds one banner entry; picUrl maps to the pic_url key and is null when that key is missing.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One banner of a banner_list.
 */
public class LBBannerList {
    @JSONField(name = "pic_url")
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
