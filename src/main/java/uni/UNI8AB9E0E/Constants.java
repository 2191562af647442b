package uni.UNI8AB9E0E;

/**
 * What SelectSpecActivity does with the chosen spec (its INTENT_KEY2): 1 adds to the cart.
 */
public final class Constants {
    public static final int DETAIL_CART = 1;
    public static final int DETAIL_BUY = 2;

    private Constants() {
    }
}
