/*
 * Plain holder for one goods record, with a nested Attr holder for each attribute combination. The
 * attr list is typed LBIntegralmallGoods.Attr, and each Attr carries its own attr_list of
 * SpecificationValue, its price, integral, stock text and picture. Prices on the goods are boxed
 * Doubles, so unset values read as null.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBIntegralmallGoods {
   public Integer id;
   public String name;
   public String cover_pic;
   public Double original_price;
   public Integer freight;
   public Integer virtual_sales;
   public Integer user_num;
   public Integer is_yao;
   public Integer is_index;
   public Integer cat_id;
   public String service_list;
   public String service;
   public Integer status;
   public String addtime;
   public String unit;
   public Integer sort;
   public Double weight;
   public Integer store_id;
   public Integer goods_num;
   public Integer type;
   public Double price;
   public String detail;
   public List<String> goods_pic_list;
   public Integer use_attr;
   /**
    * Each element is an inner Attr, which needs an enclosing LBIntegralmallGoods instance to
    * exist.
    */
   public List<LBIntegralmallGoods.Attr> attr;
   public Integer is_delete;
   public Double cost_price;
   public Double integral;
   public Integer num;

   /**
    * Non-static inner class: creating an Attr needs an outer LBIntegralmallGoods object.
    */
   public class Attr{
       public Integer single;
       /**
        * Integer here while the goods-level price is a Double, and num is a String, so arithmetic
        * across them needs conversion and null checks.
        */
       public Integer price;
       public String num;
       public String share_commission_third;
       public String member1;
       public String no;
       public String member0;
       public String share_commission_second;
       public Double integral;
       public String pic;
       public String share_commission_first;
       public List<SpecificationValue> attr_list;
   }
}
