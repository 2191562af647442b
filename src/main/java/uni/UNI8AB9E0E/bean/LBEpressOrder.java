/*
 * Plain holder for one order record, with two nested holders for its line detail and its merchant.
 * Flags such as is_pay, is_send and is_delete are boxed Integers, so a field that was never set is
 * null, and unboxing it into an int throws NullPointerException. Money fields are boxed Doubles
 * and follow the same null rule. The detail field carries the goods name, picture, quantity and a
 * list of SpecificationItem attributes.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBEpressOrder {
    public Integer id;
    public Integer is_recycle;
    public String order_no;
    public Integer user_id;
    public Integer mch_id;
    public Mch mch;
    public Integer goods_id;
    public String address;
    public Detail detail;
    public Integer is_delete;
    public Integer store_id;
    public String addtime;
    public Integer shop_id;
    public String mobile;
    public Double total_price;
    public Integer is_send;
    public String send_time;
    public String express;
    public String express_no;
    public Double express_price;
    public Integer is_confirm;
    public Integer confirm_time;
    public Integer is_comment;
    public Integer is_pay;
    public String pay_time;
    public String address_data;
    public Double pay_price;
    public Integer is_offline;
    public Integer pay_type;
    public String name;
    public Integer is_show;
    public String words;
    public String remark;
    public Integer num;
    public Integer clerk_id;
    public Integer is_cancel;
    public Double integral;
    public Integer apply_delete;
    public Double version;
    public Integer is_jinjuan;
    public Integer is_sale;
    public Integer order_origin;
    /**
     * Non-static inner class, so every Detail instance needs an enclosing LBEpressOrder instance;
     * code that builds one must supply an outer object.
     */
    public class Detail {
        public Integer is_delete;
        public Double pay_integral;
        public Integer id;
        public Integer goods_id;
        public Integer num;
        public Integer order_id;
        public String pic;
        public String goods_name;
        public Integer store_id;
        public Integer user_id;
        public List<SpecificationItem> attr;
        public Double total_price;
        public String addtime;
    }
    /**
     * Also a non-static inner class; a Mch exists only alongside an enclosing LBEpressOrder
     * instance.
     */
    public class Mch {
        public Integer id;
        public String logo;
        public String name;
    }
}
