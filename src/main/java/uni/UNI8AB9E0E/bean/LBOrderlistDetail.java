/*
 * Plain holder for a full order view: delivery, express, goods lines and the price breakdown.
 * Money values are mostly boxed Doubles, but money and before_update are Strings, and status is a
 * String rather than an Integer code.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBOrderlistDetail {
    public Integer order_id;
    public Integer is_pei;
    public String name;
    public Integer num;
    public Integer is_send;
    public String express;
    public String express_no;
    public Integer is_confirm;
    public String addtime;
    public String address;
    public String words;
    /**
     * Lines are typed LBOrderlistDetailGoodsList, not LBMchGood.
     */
    public List<LBOrderlistDetailGoodsList> goods_list;
    public Double goods_total_price;
    public Double express_price;
    public Double discount;
    public Double coupon_sub_price;
    public Double pay_price;
    public Double total_price;
    public String status;
    public Integer is_offline;
    /**
     * Nested LBIntegral object holding forehead and its text form.
     */
    public LBIntegral integral;
    public String before_update;
    public String money;
    public String mobile;
    public Integer apply_delete;
    public Integer is_dada;
    public String data;
    public String uu;
    public Integer type;
    /**
     * A String id, while other ids here are Integers.
     */
    public String user_coupon_id;
    public String peisong_text;
    public Integer is_pay;
    public String content;
    public Integer pay_type;
    public String order_no;
    public String shop;
}
