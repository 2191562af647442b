/*
 * Groups a cart entry id, product id and quantity as nullable boxed fields.
 */
package uni.UNI8AB9E0E.bean;

public class BuyItem {
    public Long cartItemId;
    public Long productId;
    public Integer quantity;
}
