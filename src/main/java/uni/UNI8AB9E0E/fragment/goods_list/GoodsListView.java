package uni.UNI8AB9E0E.fragment.goods_list;

import java.util.List;

import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface GoodsListView extends BaseView {
    /**
     * 查询商品列表
     *
     * @param page          开始页
     * @param limit         每页数量
     * @param goodsItemList 商品列表
     */
    void setGoodsList(long page, long limit, List<Goods> goodsItemList);

    /**
     * Variant without a page size, for the LB query, which sends none.
     */
    void setGoodsList(int page, List<Goods> goodsItemList);

}
