package uni.UNI8AB9E0E.fragment.business_online_detail_list;

import uni.UNI8AB9E0E.bean.LBBusinessOnlineDetail;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface GoodsOLListView extends BaseView {
    /**
     * page is the 1-based page that was requested. detail holds that page's goods_list.
     */
    void setGoodsList(long page, LBBusinessOnlineDetail detail);

    /**
     * The page's request failed: the page counter steps back, so load-more asks for it again.
     */
    void setGoodsListFail(String msg);
}
