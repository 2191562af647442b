/*
 * Public-field record of one goods entry with mixed numeric types: price and sales are Strings,
 * original_price, cost_price, weight and repayment are Double, and counts are Integer.
 */
package uni.UNI8AB9E0E.bean;

public class Goods {
    public Long id;
    public Integer goods_num;
    public Integer store_id;
    public String name;
    public String cover_pic;
    public String goods_pic_list;
    public String detail;
    public String price;
    public Double original_price;
    public Double cost_price;
    public Integer virtual_sales;
    public Integer type;
    public Integer status;
    public Integer cat_id;
    /**
     * is_delete and the other flags are Integers, so an absent value reads null rather than 0.
     */
    public Integer is_delete;
    public Integer sort;
    public String attr;
    public Integer use_attr;
    public String addtime;
    public Integer is_index;
    public String sales;
    public Integer is_yao;
    public Integer user_num;
    public String unit;
    public String integral;
    public String mch_type;
    public Integer freight;
    public String service;
    public String dikou_mon;
    public Double weight;
    public String caption;
    public String dikou;
    public Double repayment;
}
