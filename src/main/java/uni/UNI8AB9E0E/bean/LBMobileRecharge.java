/*
 * Plain holder for a recharge request with mobile, amounts and pay type.
 */
package uni.UNI8AB9E0E.bean;

public class LBMobileRecharge {
    public String mobile;
    /**
     * Primitive doubles, so both amounts default to 0.0 and are never null.
     */
    public double pay_price;
    public double send_price;
    public String pay_type;//支付方式
}
