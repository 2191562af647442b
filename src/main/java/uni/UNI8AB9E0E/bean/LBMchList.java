/*
 * Groups one merchant's goods for checkout: goods lines, totals, send and express settings, an
 * LBOfferRule and a list of LBShopList pickup points. goods_info holds a single LBMchGood next to
 * the goods_list list.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBMchList {
  public Integer mch_id;
  public List<LBMchGood> goods_list;
  public String form;
  public String is_shop;
  public String integral;
  public Integer plugin_type;
  public String name;
  public LBMchGood goods_info;
  public Double total_price;
  public Integer send_type;
  public Integer show;
  public Integer show_length;
  public String content;
  /**
   * Boxed Integer while total_price is a Double, so adding them needs unboxing and a null check.
   */
  public Integer express_price;
  public Integer huan_mon;
  public LBOfferRule offer_rule;
  public String offline;
  public List<LBShopList> shop_list;
  public String coupon_list;
  public String offline_name;
  public String offline_mobile;
  public Integer is_area;
  public Double level_price;
}
