/*
 * Callback through which the presenter hands a parsed page of shops to the fragment.
 */
package uni.UNI8AB9E0E.fragment.business_select;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface BusinessSelectView extends BaseView {
    void setBusShop(List<LBBusShop> list);
}
