/*
 * Callbacks through which BusinessPresenter delivers the parsed banner, recommended-shop and
 * category lists to the business screen.
 */
package uni.UNI8AB9E0E.fragment.business;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBBanner;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBCatList;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface BusinessView  extends BaseView {
    void setBanner(List<LBBanner> list);

    void setBusShop(List<LBBusShop> bannerlist);

    void setCat(List<LBCatList> list);
}
