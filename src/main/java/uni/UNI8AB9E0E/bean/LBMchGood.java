/*
 * Plain holder for one goods line, linking cart, goods, category and supplier ids with quantity,
 * prices and attributes. Several money-like values such as integral, give and full_cut are
 * Strings, while price and repayment are Doubles.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBMchGood {
    public Integer id;
    public Integer cart_id;
    public String cat_id;
    public Double price;
    public Integer num;
    public String goods_card_list;
    public Integer goods_id;
    public Integer supplier_goods_id;
    public String supplier_goods_sku;
    public Integer goods_cat_id;
    public String goods_name;
    public String current_batch_price_tips;
    public String give;
    public String full_cut;
    public String integral;
    public String supplier_id;
    public String resIntegral;
    public Integer type;
    public Integer weight;
    public Integer freight;
    public Double attr_integral;
    /**
     * Attribute groups, each with its own SpecificationValue list.
     */
    public List<SpecificationItem> attr_list;
    /**
     * A flat SpecificationValue list, unlike the grouped attr_list above.
     */
    public List<SpecificationValue> attr;
    public String goods_pic;
    public Double repayment;
    public Double level_price;
    public String batch_price_tips;
    /**
     * Primitive set to false, so it is never null, unlike the boxed Double prices beside it.
     */
    public boolean is_level = false;
    public Double single_price;


}
