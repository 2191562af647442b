/*
 * Holds one item of a shared-post list reply. fastjson fills each field from the JSON key named in
 * its @JSONField, and the getters and setters carry no logic of their own, so each value arrives
 * in the same form the server sent it.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 同城分享列表项
 */
public class SameCityCommentBean {
    @JSONField(name = "id")
    private String id;
    /**
     * Parsed from the JSON array pic_list; fastjson sets a field only when its key is present, so
     * this stays null when the reply has no pic_list.
     */
    @JSONField(name = "pic_list")
    private List<String> picList;
    @JSONField(name = "avatar_url")
    private String avatarUrl;
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "nickname")
    private String nickname;
    /**
     * The server's zan value is kept as text, so a caller that needs a number must parse it first.
     */
    @JSONField(name = "zan")
    private String zan;
    /**
     * Unlike zan, this one is read as an int, so a missing is_zan key leaves it at 0.
     */
    @JSONField(name = "is_zan")
    private int isZan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
