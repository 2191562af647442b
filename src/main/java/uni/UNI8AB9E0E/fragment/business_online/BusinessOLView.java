/*
 * Contract through which the presenter hands parsed lists to the screen: banner entries,
 * categories and one page of shops. BusinessOLFragment implements it.
 */
package uni.UNI8AB9E0E.fragment.business_online;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBBanner;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBCatList;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface BusinessOLView extends BaseView {


    void setBanner(List<LBBanner> carouselBeans);

    void setCat(List<LBCatList> carouselBeans);

    void setBusShop(List<LBBusShop> carouselBeans);


}
