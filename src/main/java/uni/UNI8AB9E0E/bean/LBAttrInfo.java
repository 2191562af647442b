/*
 * Describes one attribute combination's prices, count and picture, with attr_list holding its
 * SpecificationValue entries.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBAttrInfo {
    public String no;
    public Double price;
    public Integer num;
    public Double goods_price;
    public List<SpecificationValue> attr_list;
    public String pic;
    /**
     * supplier_price is an Integer, unlike the Double price fields.
     */
    public Integer supplier_price;
    public String batch_price_tips;
    public String current_batch_price_tips;
    public Double level_price;
    public boolean is_level;
    public String share_commission_first;
    public String share_commission_second;
    public String share_commission_third;
    public boolean is_member_price;
    public String miaosha;

}
