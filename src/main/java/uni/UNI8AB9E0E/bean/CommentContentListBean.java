/*
 * Holds one comment as fastjson maps it. Each field is tied by @JSONField to a key of the same
 * name, so the names can change independently of the keys.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分享详情的评论
 */
public class CommentContentListBean {
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "avatar_url")
    private String avatarUrl;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "content")
    private String content;
    /**
     * zan is kept as text, and the caller parses it before doing any arithmetic on it.
     */
    @JSONField(name = "zan")
    private String zan;
    /**
     * An int flag; a missing key leaves 0.
     */
    @JSONField(name = "is_zan")
    private int isZan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public int getIsZan() {
        return isZan;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }
}
