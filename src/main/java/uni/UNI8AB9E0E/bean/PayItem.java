/*
 * Plain holder for one payment choice: title, icon, selected flag, mode and payment code.
 */
package uni.UNI8AB9E0E.bean;

public class PayItem {
    public String title;
    public String icon;
    public boolean isSelect;
    public int mode;
    public Integer payment;
}
