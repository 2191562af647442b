/*
 * Bundles an LBAddress, one LBExpressGoods entry, its quantity, prices and send options into one
 * object.
 */
package uni.UNI8AB9E0E.bean;

public class LBExpress {
   public LBAddress address;
   public LBExpressGoods goods;
   public Integer num;
   public Double integral;
   /**
    * Boxed Integer while total_price is a Double, so summing them needs separate null checks.
    */
   public Integer express_price;
   public String is_shop;
   public Integer send_type;
   public Double total_price;
   public String shop_list;
}
