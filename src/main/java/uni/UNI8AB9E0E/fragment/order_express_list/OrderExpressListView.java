/*
 * Callbacks the presenter uses to update the fragment: show a page of orders, reload from page
 * one, and open tracking details.
 */
package uni.UNI8AB9E0E.fragment.order_express_list;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBEpressOrder;
import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface OrderExpressListView extends BaseView {
    void setOrderList(Integer page,List<LBEpressOrder>items);
    void refresh();
    void setpressinfo(LBExpressDetail expressDetail);
}
