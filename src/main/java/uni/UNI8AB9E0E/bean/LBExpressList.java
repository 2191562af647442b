/*
 * Plain holder for one tracking step: a memo, its datetime text and detail text.
 */
package uni.UNI8AB9E0E.bean;

public class LBExpressList {
    public String memo;
    public String datetime;
    public String detail;
}
