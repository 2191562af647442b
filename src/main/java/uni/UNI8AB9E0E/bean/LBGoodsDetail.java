/*
 * Plain holder for a goods detail record with prices, stock, sales and media. Pictures come as a
 * typed list of GoodsImage, while attr, attr_group_list and service_list stay raw strings that
 * callers must parse themselves. The merchant is held as an LBBusinessOnlineShop object.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBGoodsDetail {
    public Integer id;
    public String name;
    public Double min_price;
    public Double max_price;
    public Integer cat_id;
    public Integer num;
    public Double price;
    public Double original_price;
    public String unit;
    public List<GoodsImage> pic_list;
    public String service_list;
    public Integer use_attr;
    public String attr;
    public Integer sales;
    public Integer is_favorite;
    public Double song;
    public Integer is_negotiable;
    /**
     * Primitive boolean, as are is_share and is_member_price, so these default to false when
     * unset, while the boxed Integer and Double fields default to null.
     */
    public boolean is_level;
    public String users;
    public Double min_member_price;
    public boolean is_share;
    public Double max_share_price;
    public String dikou;
    public String dikou_mon;
    public String full_minus;
    public String detail;
    /**
     * Typed object, unlike most nested data here, which is held as strings.
     */
    public LBBusinessOnlineShop mch;
    public String attr_group_list;
    public String video_url;
    public boolean is_member_price;
    public Double repayment;
    public Integer is_fan;
    public Integer fan_jz1;
    public Integer verify_card_id;
}
