/*
 * Holds five per-status order counts, status_0 through status_4, plus all.
 */
package uni.UNI8AB9E0E.bean;

public class LBOrderCount {
   public Integer status_0;
   public Integer status_1;
   public Integer status_2;
   public Integer status_3;
   public Integer status_4;
   public Integer all;
}
