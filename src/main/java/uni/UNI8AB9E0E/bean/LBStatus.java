/*
 * Plain holder for a status label: text and icon.
 */
package uni.UNI8AB9E0E.bean;

public class LBStatus {
  public String text;
  public String icon;
}
