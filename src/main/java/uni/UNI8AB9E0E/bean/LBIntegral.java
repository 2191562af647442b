/*
 * Plain holder pairing an Integer forehead with its text form forehead_integral.
 */
package uni.UNI8AB9E0E.bean;

public class LBIntegral {
   public Integer forehead;
   public String forehead_integral;
}
