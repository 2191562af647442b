package uni.UNI8AB9E0E.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply data of publishing an activity: the publish order and whether it is still to be paid
 * (is_pay 2).
 */
public class FaBuSuccessBean {

    @JSONField(name = "order_id")
    private String orderId;
    @JSONField(name = "is_pay")
    private int isPay;
    private double price;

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
}
