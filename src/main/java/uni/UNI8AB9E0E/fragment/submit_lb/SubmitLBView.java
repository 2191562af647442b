/*
 * Callbacks through which the presenter hands the chosen address, the order preview and a
 * successful exchange to the fragment.
 */
package uni.UNI8AB9E0E.fragment.submit_lb;

import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBExpress;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SubmitLBView extends BaseView {
    void setAddress(LBAddress address);

    void paysuccess();

    void orderinfo(LBExpress lbExpress);
}
