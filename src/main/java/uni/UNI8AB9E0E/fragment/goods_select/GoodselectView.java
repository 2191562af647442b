/*
 * Receives each page of search results, one method per item type, together with the page number
 * that was requested.
 */
package uni.UNI8AB9E0E.fragment.goods_select;

import java.util.List;

import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.bean.LBGoodselect;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface GoodselectView extends BaseView {
    void setGoodsList(long page, List<LBGoodselect> goodsItemList);
    void setLBGoodsList(long page, List<Goods> goodsItemList);

}
