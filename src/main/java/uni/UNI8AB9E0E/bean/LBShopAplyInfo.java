/*
 * Plain holder for a merchant application: contact, address text and paired region ids and names.
 */
package uni.UNI8AB9E0E.bean;

public class LBShopAplyInfo {
    public String logo;
    /**
     * Each region id travels with a matching *_name String field, and the two must be kept in
     * step.
     */
    public Integer province_id;
    public Integer city_id;
    public Integer district_id;
    public String business;
    public String province_name;
    public String city_name;
    public String district_name;
    public String name;
    public String tel;
    public String address;
    public String notice;
    public String goods_img;
    public Integer mch_common_cat_id;
}
