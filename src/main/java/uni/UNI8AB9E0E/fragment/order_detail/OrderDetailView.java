/*
 * Callbacks the presenter uses to hand the fragment a loaded regular order, a 乐贝 order, or a
 * courier record that may be null.
 */
package uni.UNI8AB9E0E.fragment.order_detail;

import uni.UNI8AB9E0E.bean.LBEpressOrder;
import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.LBOrderlistDetail;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface OrderDetailView extends BaseView {
    public void setorderinfo(LBOrderlistDetail detail);
    public void setLBorderinfo(LBEpressOrder detail);
    public void setpressinfo(LBExpressDetail detail);
}
