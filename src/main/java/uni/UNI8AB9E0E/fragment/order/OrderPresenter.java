/*
 * Presenter for the order screen that only hands its model and view to BasePresenter and adds no
 * behaviour of its own.
 */
package uni.UNI8AB9E0E.fragment.order;

import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderModel, OrderView> {

    public OrderPresenter(OrderModel orderModel, OrderView orderView) {
        super(orderModel, orderView);
    }
}
