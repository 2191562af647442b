/*
 * Single callback through which BusinessDetailPresenter delivers the loaded merchant detail.
 */
package uni.UNI8AB9E0E.fragment.business_detail;

import uni.UNI8AB9E0E.bean.LBBusinessDetail;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface BusinessDetailView  extends BaseView {
    void setBusniessDetail(LBBusinessDetail lbBusinessDetail);
}
