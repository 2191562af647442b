/*
 * Plain holder for a name, logo and address.
 */
package uni.UNI8AB9E0E.bean;

public class LBMchDetail {
   public String address;
   public String logo;
   public String name;
}
