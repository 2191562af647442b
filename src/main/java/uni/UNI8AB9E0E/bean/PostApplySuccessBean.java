/*
 * Carries order id, pay flag and three amounts, and maps snake_case JSON keys to camelCase private
 * fields through fastjson JSONField names. Primitive fields default to 0 and are never null, so a
 * missing key cannot be told apart from a zero value.
 */
package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @Describe 提交报名订单需要的参数和返回参数
 */
public class PostApplySuccessBean {
    /**
     * Each JSONField name sets the JSON key used when fastjson reads or writes that field.
     */
    @JSONField(name = "order_id")
    private String orderId;
    @JSONField(name = "is_pay")
    private int isPay;
    @JSONField(name = "price")
    private double price;
    @JSONField(name = "enroll_fei")
    private double enrollFei;
    @JSONField(name = "task_fei")
    private double taskFei;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getEnrollFei() {
        return enrollFei;
    }

    public void setEnrollFei(double enrollFei) {
        this.enrollFei = enrollFei;
    }

    public double getTaskFei() {
        return taskFei;
    }

    public void setTaskFei(double taskFei) {
        this.taskFei = taskFei;
    }

    /**
     * An int argument picks this overload and widens to double, giving the same stored value as
     * the double setter.
     */
    public void setTaskFei(int taskFei) {
        this.taskFei = taskFei;
    }


}
