/*
 * Plain holder for one goods entry with selected SpecificationValue attributes, a type code,
 * prices and quantity.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBExpressGoods {
   public Integer num;
   public List<SpecificationValue> attr;
   public Double attr_integral;
   public Integer type;
   public String cover_pic;
   public String name;
   public Double attr_price;
   public Integer goods_id;
}
