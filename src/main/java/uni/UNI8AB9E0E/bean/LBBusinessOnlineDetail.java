/*
 * Bundles a shop with its goods list; coupon_list, banner_list and new_list stay raw strings.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBBusinessOnlineDetail {
    public LBBusinessOnlineShop shop;
    public List<LBBusinessOnlineGoods> goods_list;
    public String coupon_list;
    public String banner_list;
    public String new_list;

    public Integer is_waimai;
}
