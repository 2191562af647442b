/*
 * Builds search parameters from the keyword and page, picks an endpoint by the mode string, and
 * hands the parsed list back to GoodselectView with the page it asked for. Both endpoints return
 * their items under a "list" field of a JSON object.
 */
package uni.UNI8AB9E0E.fragment.goods_select;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.Goods;
import uni.UNI8AB9E0E.bean.LBGoodselect;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class GoodselectPresenter extends BasePresenter<GoodselectModel, GoodselectView> {
    public GoodselectPresenter(GoodselectModel model, GoodselectView view) {
        super(model, view);
    }

    /**
     * A null finalText queries LBGoodselect items, and "LB" queries Goods items with different
     * keys. For keyword "tea" and page 2, the first case sends keyword=tea and page=2, and the
     * second sends keywords=tea, page=2 and type=1.
     */
    void defaultGoodsList(String keywords,Integer page,String finalText) {
        Map<String, String> map = AppUtils.paramsMap();
        if (finalText==null){
            map.put("page", page + "");
            map.put("keyword", keywords);
            getModel().defaultGoodsList(map, new BaseResponse() {
                @Override
                public void onSuccess(ResultBean bean) {
                    List<LBGoodselect> goodsItemList = FastjsonUtils.toList(bean.getJSONObject().optString("list"), LBGoodselect.class);
                    // The page passed in is echoed back so the view can tell replace from append.
                    getView().setGoodsList(page,goodsItemList);

                }
                @Override
                public void onError(String msg) {

                }
            });
        }else {
            if (finalText.equals("LB")){
                map.put("page", page + "");
                map.put("keywords", keywords);
                map.put("type", "1");
                getModel().defaultIntegralmallGoodsList(map, new BaseResponse() {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        List<Goods> goodsItemList = FastjsonUtils.toList(bean.getJSONObject().optString("list"), Goods.class);
                        getView().setLBGoodsList(page,goodsItemList);

                    }
                    @Override
                    public void onError(String msg) {

                    }
                });
            }

        }



    }
}
