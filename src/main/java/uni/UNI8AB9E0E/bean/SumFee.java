/*
 * Holds goods total and freight as Strings; the constructor sets nothing.
 */
package uni.UNI8AB9E0E.bean;

public class SumFee {
    public String goodsTotal;
    public String freight;

    public SumFee() {
    }
}
