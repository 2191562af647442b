/*
 * Plain holder for one order in a list, with pay options, price totals, status flags and its
 * LBMchGood lines. Status flags are boxed Integers, so unset ones are null, while refund is a
 * primitive.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBOrderDetail {
    public Integer order_id;
    public Integer type;
    public String order_no;
    public Integer is_offline;
    public String offline_qrcode;
    public String qrcode;
    public Integer pay_type;
    /**
     * Each LBPayType carries a name, icon and payment code.
     */
    public List<LBPayType> pay_type_list;
    public Double total_price;
    public Double pay_price;
    public String express;
    public Integer is_pay;
    public Integer is_send;
    public Integer is_confirm;
    public Integer is_comment;
    public Integer apply_delete;
    /**
     * Primitive boolean, so it defaults to false when unset.
     */
    public boolean refund;
    public String addtime;
    public List<LBMchGood> goods_list;
    public Double currency;
    /**
     * Held as a String here, not as a typed merchant object.
     */
    public String mch;
}
