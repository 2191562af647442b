/*
 * Plain holder for one order line; orderId links it to an Order id.
 */
package uni.UNI8AB9E0E.bean;

import java.util.Date;

public class OrderItem {

    public Long id;
    public String name;
    public String sn;
    public Long productId;
    public String isComment;
    /**
     * Price and weight are Strings, so totals must parse them.
     */
    public String price;
    public String specificationValues;
    public String weight;
    public String image;
    public Integer quantity;
    public Long orderId;
    public Date createTime;

}
