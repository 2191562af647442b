/*
 * Plain holder for one member's profile, balances and flags.
 */
package uni.UNI8AB9E0E.bean;

public class LBMember {

   public Integer id;
   public String nickname;
   public String avatar_url;
   public Double money;
   public Integer is_clerk;
   public Integer involved;
   public String parent;
   /**
    * Defaults to the string "0", not an Integer, so comparisons must be string comparisons.
    */
   public String is_real = "0";
   public String constellation;
   public String sex;
   public Integer fans;
   public Integer is_distributor;
   public String signature;
   public String binding;
   public Integer blacklist;
   public String access_token;
   /**
    * Held as a String, unlike money, which is a Double.
    */
   public String integral;
   public Integer like_collect;
}
