/*
 * Holds an LBStatus text and icon for each key status_0 through status_4, the same keys
 * LBOrderCount uses.
 */
package uni.UNI8AB9E0E.bean;

public class LBOrderStatus {
  public LBStatus status_0;
  public LBStatus status_1;
  public LBStatus status_2;
  public LBStatus status_3;
  public LBStatus status_4;
}
