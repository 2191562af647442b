/*
 * Turns a category and page into request parameters, asks GoodsListModel to fetch them, and parses
 * the reply into Goods for GoodsListView. Both queries report back on success and on error. An
 * error delivers an empty list with the same page, so the view still gets a call for every
 * request.
 */
package uni.UNI8AB9E0E.fragment.goods_list;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class GoodsListPresenter extends BasePresenter<GoodsListModel, GoodsListView> {

    GoodsListPresenter(GoodsListModel model, GoodsListView view) {
        super(model, view);
    }

    /**
     * 通过商品分类分页查询商品
     *
     * @param catId 分类ID
     * @param page  页码
     * @param limit 每页数
     */
    void queryGoodsByCategory(Integer catId, int page, int limit) {
        // For catId 5, page 2 and limit 20, the map gains cat_id "5", page "2" and page_size "20"
        // alongside whatever paramsMap already holds.
        Map<String, String> map = AppUtils.paramsMap();
        map.put("cat_id", catId + "");
        map.put("page", page + "");
        map.put("page_size", limit + "");

        Map<String, RequestBody> options = AppUtils.generateRequestBody(map);
        getModel().queryGoodsByCategory(options, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {
                // This endpoint's items arrive as the top-level JSON array of the result.
                List<Goods> goodsItemList = FastjsonUtils.toList(bean.getJSONArray().toString(), Goods.class);
                getView().setGoodsList(page, limit, goodsItemList);
            }

            @Override
            public void onError(String msg) {
                getView().setGoodsList(page, limit, new ArrayList<Goods>());
            }
        });
    }


    /**
     * 通过LB商品分类分页查询商品
     *
     * @param catId 分类ID
     * @param page  页码
     */
    void queryIntegralmallGoodsList(Integer catId, int page) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("cat_id", catId + "");
        map.put("page", page + "");


        getModel().queryIntegralmallGoodsList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {
                // Here the items sit under the "list" field of a JSON object, and no page size is
                // sent or echoed back to the view.
                List<Goods> goodsItemList = FastjsonUtils.toList(bean.getJSONObject().optString("list"), Goods.class);
                getView().setGoodsList(page, goodsItemList);
            }

            @Override
            public void onError(String msg) {
                getView().setGoodsList(page, new ArrayList<Goods>());
            }
        });
    }

}
