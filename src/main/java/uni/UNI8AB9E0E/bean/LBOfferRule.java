/*
 * Plain holder for a total, a message and an is_allowed flag.
 */
package uni.UNI8AB9E0E.bean;

public class LBOfferRule {
    public Double total_price;
    public String msg;
    public Integer is_allowed;
}
