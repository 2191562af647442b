/*
 * Holds the parsed detail of one shared post. The fields carry no annotations, so each is filled
 * through the setter whose name matches its snake_case key. Counters are strings and flags are
 * ints, so a missing flag reads 0 and a missing counter reads null.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

/**
 * 分享详情
 */
public class CommentDetail {
    private String id;
    /**
     * The id of the linked goods item, kept as text.
     */
    private String goods_id;
    private String avatar_url;
    private String nickname;
    private String title;
    private String content;
    private String address;
    private String cover_pic;
    private String name;
    /**
     * A string, so it is shown as sent and must be parsed before any arithmetic.
     */
    private String price;
    /**
     * is_zan and is_cang are ints, and a missing key leaves 0.
     */
    private int is_zan;
    private int is_cang;
    /**
     * zan, cang and ping are strings, so a caller that adds to them must parse them and write back
     * text.
     */
    private String zan;
    private String cang;
    private String ping;
    /**
     * Null when the key is missing, so check it before iterating or counting slides.
     */
    private List<String> pic_list;
    /**
     * video_thumb and video_url are null when their keys are missing, so check them before use.
     */
    private String video_thumb;
    private String video_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public int getIs_cang() {
        return is_cang;
    }

    public void setIs_cang(int is_cang) {
        this.is_cang = is_cang;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getCang() {
        return cang;
    }

    public void setCang(String cang) {
        this.cang = cang;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<String> pic_list) {
        this.pic_list = pic_list;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
