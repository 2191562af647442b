/*
 * One row of the apply list, filled by fastjson. Fields without @JSONField are matched by their
 * own names, and the annotated ones by snake_case keys. Every field is a String, including the
 * codes and the price.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One of my activity orders (my-apply-list list[]): status "1" unpaid, "2" paid, "4" cancelled,
 * "11" enrolling...
 */
public class StartListBean {

    private String id;
    @JSONField(name = "order_no")
    private String orderNo;
    private String title;
    private String image;
    /**
     * Kept as the server's text and never parsed into a date here, so any ordering or formatting
     * is left to the caller.
     */
    @JSONField(name = "task_start_time")
    private String taskStartTime;
    private String address;
    /**
     * Status codes are strings, so compare them with equals, for example "2".equals(getStatus()),
     * not with ==.
     */
    private String status;
    /**
     * is_pay is its own field beside status, and it is also text.
     */
    @JSONField(name = "is_pay")
    private String isPay;
    /**
     * The price arrives as text and is not turned into a number in this class.
     */
    @JSONField(name = "pay_price")
    private String payPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }
}
