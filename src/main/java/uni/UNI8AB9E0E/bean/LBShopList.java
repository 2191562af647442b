/*
 * Plain holder for one shop location: contact, distance, default flag and coordinates.
 */
package uni.UNI8AB9E0E.bean;

public class LBShopList {
   public String mobile;
   public String address;
   public String name;
   public Integer id;
   public String distance;
   public Integer is_default;
   /**
    * Coordinates are Strings and must be parsed before any math.
    */
   public String latitude;
   public String longitude;
}
