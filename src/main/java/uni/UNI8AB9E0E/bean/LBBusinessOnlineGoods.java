/*
 * One goods entry; id is a String while the prices are Double.
 */
package uni.UNI8AB9E0E.bean;

public class LBBusinessOnlineGoods {
    public String id;
    public String name;
    public String cover_pic;
    public Double price;
    public Double original_price;
    public Integer song;
    public Double repayment;
}
