/*
 * Plain holder for a product id with price and specification text.
 */
package uni.UNI8AB9E0E.bean;

public class Product {
    public long id;
    public String price;
    public String specificationValues;
}
