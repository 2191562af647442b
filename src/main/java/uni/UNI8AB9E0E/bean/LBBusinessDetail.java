/*
 * Flat public-field record of one merchant with no behavior: ids, address and coordinates, review
 * state, delivery settings, rates and balances. Every numeric field is boxed, so any key missing
 * from the source stays null, and unboxing it throws NullPointerException.
 */
package uni.UNI8AB9E0E.bean;

public class LBBusinessDetail {
    public Integer id;
    public Integer store_id;
    public Integer user_id;
    public String name;
    public String address;
    public Integer delivery_area;
    /**
     * Coordinates are Double here, whereas LBAddressDetail and LBBusinessOnlineShop keep latitude
     * and longitude as Strings.
     */
    public Double latitude;
    public Double longitude;
    public String addtime;
    /**
     * Flags such as is_open, is_delete, is_lock and is_recommend are Integers rather than
     * booleans.
     */
    public Integer is_open;
    public String logo;
    public String header_bg;
    public String main_content;
    public Integer province_id;
    public String realname;
    public String tel;
    /**
     * account_money is a Double, so sums can carry binary floating-point rounding error.
     */
    public Double account_money;
    public Integer delivery_time;
    public String autograph;
    public String service_tel;
    public Integer self_delivery;
    public Integer is_waimai;
    public Integer waimai_delivery;
    public Integer delivery_minute;
    public Integer delivery_unit;
    public Double delivery_unit_cost;
    public Integer city_id;
    public Integer mch_common_cat_id;
    public Integer district_id;
    public String notice;
    public String district_name;
    /**
     * type, mch_type and review_status are Integer codes whose values are not defined here.
     */
    public Integer type;
    public Integer review_status;
    public String review_result;
    public String business;
    public String wechat_name;
    public String review_time;
    public Integer is_recommend;
    public Integer is_delete;
    public String city_name;
    public String province_name;
    public String haomint;
    public Integer default_waimai_cost;
    public Double default_delivery_cost;
    public Integer is_lock;
    public Integer mch_type;
    public String business_hours;
    public String summary;
    public Integer sort;
    public String goods_img;
    public String card_front;
    public String card_obverse;
    public Integer is_rebate;
    public Double salerate;
    public Integer fan_day;
    public Double payrate;
    public String xieyi;
    public String zhimint;
    public Integer transfer_rate;
    public String tui_phone;
    public String device;
    public Integer settlement;
    public Double for_mon;
    public String discount;
    public Integer is_distribution;
    public Integer is_seconds;
    public Double frozen_mon;
    public Integer express_delivery;
    public Double scoring;

}
