package uni.UNI8AB9E0E.fragment.business_online_list;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface BusinessOnlineListView extends BaseView {

    /**
     * Receives one page of shops. The view decides whether to replace the list or append to it.
     */
    void setBusShop(List<LBBusShop> list);

    /**
     * The page's request failed: the page counter steps back, so load-more asks for it again.
     */
    void setBusShopFail(String msg);
}
