/*
 * Holds one activity item as fastjson maps it. @JSONField maps the three camelCase fields to
 * snake_case keys, and the rest match by name. Every field is a string, so codes are compared as
 * text and counts are parsed before use.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An activity held at a goods item's shop (posts-list list[]).
 */
public class GoodDetailMorePlayBean {

    private String id;
    private String image;
    @JSONField(name = "task_start_time")
    private String taskStartTime;
    private String title;
    /**
     * Same key as ActivityDetailsBean's join_ask, read here as text.
     */
    @JSONField(name = "join_ask")
    private String joinAsk;
    /**
     * enroll and number are strings and must be parsed before comparing sizes.
     */
    private String enroll;
    private String number;
    /**
     * Same key as ActivityDetailsBean's pay_type, compared as text.
     */
    @JSONField(name = "pay_type")
    private String payType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJoinAsk() {
        return joinAsk;
    }

    public void setJoinAsk(String joinAsk) {
        this.joinAsk = joinAsk;
    }

    public String getEnroll() {
        return enroll;
    }

    public void setEnroll(String enroll) {
        this.enroll = enroll;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
