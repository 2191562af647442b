/*
 * Pairs a list of SpecificationItem attribute groups with the LBIntegralmallGoods they apply to.
 */
package uni.UNI8AB9E0E.bean;

import java.util.List;

public class LBIntegralmall {
  public List<SpecificationItem> attr_group_list;
  public LBIntegralmallGoods goods;
}
