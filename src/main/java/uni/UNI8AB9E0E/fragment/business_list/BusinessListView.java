/*
 * Callback through which BusinessListPresenter hands each loaded page of shops to the list screen.
 */
package uni.UNI8AB9E0E.fragment.business_list;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface BusinessListView  extends BaseView {
    void setBusShop(List<LBBusShop> bannerlist);
}
