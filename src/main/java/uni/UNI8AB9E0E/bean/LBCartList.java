/*
 * One cart item with nested attributes; price and unitPrice are both Double.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBCartList {
    public Integer cart_id;
    public Integer goods_id;
    public String goods_pic;
    public String goods_name;
    public Integer num;
    public Integer max_num;
    public List<LBCartAttrList> attr_list;
    public Double price;
    public boolean disabled;
    public Double unitPrice;
    /**
     * isSelect starts at 0, not null, when the object is created.
     */
    public Integer isSelect = 0;
}
