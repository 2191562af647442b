/*
 * Tags an entry as either ItemTypeEmpty or ItemTypeCart, and carries a cart only in the cart case.
 * The cart constructor always sets the type to ItemTypeCart. The type-only constructor leaves cart
 * null until setCart is called.
 */
package uni.UNI8AB9E0E.bean;

public class CartItemType {
    private ItemType itemType;
    private LBCartMch cart;

    public CartItemType(LBCartMch cart) {
        this.cart = cart;
        this.itemType = ItemType.ItemTypeCart;
    }
    public CartItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public LBCartMch getCart() {
        return cart;
    }

    public void setCart(LBCartMch cart) {
        this.cart = cart;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public enum ItemType {
        /**
         * getValue yields 1 for ItemTypeEmpty and 2 for ItemTypeCart.
         */
        ItemTypeEmpty(1),
        ItemTypeCart(2);

        int value;

        ItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
