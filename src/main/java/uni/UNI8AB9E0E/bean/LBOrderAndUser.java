/*
 * Combines per-status order counts, status labels, an LBMember and an is_mch string.
 */
package uni.UNI8AB9E0E.bean;

public class LBOrderAndUser {
   public LBOrderCount order_count;
   public LBOrderStatus orders;
   public LBMember user_info;
   public String is_mch;
}
