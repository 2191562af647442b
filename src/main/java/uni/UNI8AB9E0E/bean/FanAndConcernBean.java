/*
 * Holds one user row of a list, with avatar and nickname mapped by @JSONField; either field is
 * null when its key is missing.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 粉丝/关注列表项
 */
public class FanAndConcernBean {
    @JSONField(name = "avatar_url")
    private String avatarUrl;
    @JSONField(name = "nickname")
    private String nickname;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
