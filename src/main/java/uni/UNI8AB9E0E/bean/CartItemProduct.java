/*
 * Flat cart line record; price and specificationValues stay strings, while quantity is a primitive
 * int.
 */
package uni.UNI8AB9E0E.bean;

public class CartItemProduct {
    public Long id;
    public Long cartId;
    public Long productId;
    public int quantity;
    public String price;
    public String specificationValues;
    public String name;
    public String image;
}
