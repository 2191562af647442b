package uni.UNI8AB9E0E.fragment.lb_exchange;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBExchangeCat;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface LBExchangeView extends BaseView {
    /**
     * Receives the banners and the exchange categories parsed from the same response.
     */
    public void setBannerAndCat(List<LBBannerList> bannerlist,List<LBExchangeCat> catlist);

    /**
     * The request failed: the refresh ends and the message is shown.
     */
    void setBannerAndCatFail(String msg);
}
