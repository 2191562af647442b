/*
 * Plain holder for one goods list entry with prices, stock and sales counts.
 */
package uni.UNI8AB9E0E.bean;

public class LBGoodselect {
    public Integer id;
    public String name;
    public String pic_url;
    public String dikou;
    public Double forehead;
    public String dikou_mon;
    public Integer is_negotiable;
    public Double original_price;
    public Double price;
    public Integer use_attr;
    public Integer num;
    /**
     * virtual_sales is an Integer but sales is a String, so combining the two needs a parse step.
     */
    public Integer virtual_sales;
    public String sales;
    public String unit;
}
