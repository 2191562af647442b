/*
 * Plain holder for a user's level, VIP data, balances and counters.
 */
package uni.UNI8AB9E0E.bean;

public class LBUserInfo {
   public Integer level;
   public String vip_name;
   public Integer is_vip;
   /**
    * Boxed Doubles, so unset values are null.
    */
   public Double repayment;
   public Double d_repayment;
   public Double jifen;
   public Integer is_mch;
   public Integer shen_sum;
   public Integer mon_huan;
   public Integer zong_huan;
}
