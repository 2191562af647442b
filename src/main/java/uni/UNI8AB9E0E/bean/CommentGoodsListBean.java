/*
 * Carries the fields of one goods comment for fastjson, mapping each private field to a snake_case
 * JSON key through @JSONField and exposing it by plain getters and setters. No accessor validates
 * or copies: lists are stored and returned as given. score and goods_id are primitive ints that
 * read 0 when never set.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * description：评论参数
 */
public class CommentGoodsListBean {
    /**
     * goods_id is an int while order_detail_id is a String, so the two ids take different JSON
     * types.
     */
    @JSONField(name = "goods_id")
    private int goods_id;
    /**
     * No range is enforced on score; setScore stores any int.
     */
    @JSONField(name = "score")
    private int score;

    @JSONField(name = "title")
    private String title;

    /**
     * pic_list and uploaded_pic_list are kept apart; setting one never touches the other.
     */
    @JSONField(name = "pic_list")
    private List<String> pic_list;
    @JSONField(name = "video_url")
    private String video_url;

    @JSONField(name = "goods_pic")
    private String goods_pic;
    @JSONField(name = "uploaded_pic_list")
    private List<String> uploaded_pic_list;

    @JSONField(name = "order_detail_id")
    private String order_detail_id;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<String> pic_list) {
        this.pic_list = pic_list;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public List<String> getUploaded_pic_list() {
        return uploaded_pic_list;
    }

    public void setUploaded_pic_list(List<String> uploaded_pic_list) {
        this.uploaded_pic_list = uploaded_pic_list;
    }

    public String getOrder_detail_id() {
        return order_detail_id;
    }

    public void setOrder_detail_id(String order_detail_id) {
        this.order_detail_id = order_detail_id;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Declared after the accessors yet annotated like the rest, so video_thumb and content
     * serialize the same way.
     */
    @JSONField(name = "video_thumb")
    private String video_thumb;

    @JSONField(name = "content")
    private String content;

}
