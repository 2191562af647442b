/*
 * Callback through which the header presenter delivers the parsed shop details to the screen.
 */
package uni.UNI8AB9E0E.fragment.business_online_detail;

import uni.UNI8AB9E0E.bean.LBBusinessOnlineDetail;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface BusinessOnlineDetailView extends BaseView {
    void setBusniessDetail(LBBusinessOnlineDetail lbBusinessDetail);
}
