/*
 * Plain holder for one goods line in an order view; its ids are Strings, not numbers.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBOrderlistDetailGoodsList {
    public String goods_id;
    public String order_detail_id;
    public String name;
    public String goods_pic;
    public Double total_price;
    public Integer order_refund_enable;
    public Integer num;
    /**
     * Attributes grouped as SpecificationItem entries.
     */
    public List<SpecificationItem> attr;
    public Integer is_order_refund;
}
