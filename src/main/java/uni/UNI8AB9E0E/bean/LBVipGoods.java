/*
 * Plain holder for one goods list entry with prices, sales and stock.
 */
package uni.UNI8AB9E0E.bean;

public class LBVipGoods {
   public Integer id;
   public String name;
   public String cover_pic;
   public Double price;
   public Double original_price;
   public Double repayment;
   public Integer use_attr;
   /**
    * Raw String, left for callers to parse.
    */
   public String attr;
   public Integer sales;
   public String mch_type;
   public Integer virtual_sales;
    public Integer goods_num;
}
