/*
 * Callback contract that the goods-detail presenter reports to: the presenter calls
 * getGoodsDetail, getIntegralmallDetail and getMorePlaySuccess on the main thread once a response
 * is parsed.
 */
package uni.UNI8AB9E0E.fragment.goods_detail;

import java.util.List;

import uni.UNI8AB9E0E.bean.GoodDetailMorePlayBean;
import uni.UNI8AB9E0E.bean.LBGoodsDetail;
import uni.UNI8AB9E0E.bean.LBIntegralmall;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface GoodsDetailView extends BaseView {

    /**
     * 获取商品详情
     */
    void getGoodsDetail(LBGoodsDetail data);
    void getIntegralmallDetail(LBIntegralmall data);

    /**
     * 更新购物车消息数量
     */
    void setBadgeCount(int count);
    /**
     * page echoes the page number that was passed to the presenter's getMorePlay.
     */
    void getMorePlaySuccess(int page, List<GoodDetailMorePlayBean> data);
}
