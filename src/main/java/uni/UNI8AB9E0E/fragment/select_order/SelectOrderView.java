/*
 * Contract through which the presenter hands one fetched page of orders, together with its page
 * number, to the screen.
 */
package uni.UNI8AB9E0E.fragment.select_order;

import uni.UNI8AB9E0E.bean.SelectOrderBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SelectOrderView extends BaseView {
    void getMyOrderSuccess(int selectPage,SelectOrderBean selectOrderBean);
}
