/*
 * Plain holder for one payment option: name, icon and payment code.
 */
package uni.UNI8AB9E0E.bean;

public class LBPayType {
   public String name;
   public String icon;
   public Integer payment;
}
