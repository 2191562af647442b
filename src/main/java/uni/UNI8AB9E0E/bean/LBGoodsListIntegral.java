/*
 * Plain holder for three text values named forehead, more and give.
 */
package uni.UNI8AB9E0E.bean;

public class LBGoodsListIntegral {
   public String forehead;
   public String more;
   public String give;
}
