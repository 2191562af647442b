/*
 * Builds the paged goods query and reports the outcome to the list view. On success the data is
 * parsed into LBBusinessOnlineDetail and setGoodsList is called with the requested page; on
 * failure the reason is passed to setGoodsListFail.
 */
package uni.UNI8AB9E0E.fragment.business_online_detail_list;

import java.util.Map;

import uni.UNI8AB9E0E.bean.LBBusinessOnlineDetail;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class GoodsOLListPresenter extends BasePresenter<GoodsOLListModel,GoodsOLListView>{

    GoodsOLListPresenter(GoodsOLListModel model, GoodsOLListView view) {
        super(model, view);
    }
    void queryGoodsByCategory(String mch_id, String sort, Integer page) {
        Map<String,String> maps = AppUtils.paramsMap();
        // The category id is sent as mch_id and its name as sort. Example: id 25, name "3" and
        // page 2 send mch_id=25, sort=3, tab=1, page_size=10, page=2 on top of the paramsMap()
        // entries.
        maps.put("mch_id",mch_id);
        maps.put("sort",sort);
        maps.put("tab","1");
        maps.put("page_size","10");
        maps.put("page",page+"");
        getModel().getMchShopInfo(maps, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                LBBusinessOnlineDetail bean = FastjsonUtils.toObject(resultBean.getData(),LBBusinessOnlineDetail.class);
                // The page captured from the call is passed back, unboxed and widened to long, so
                // the fragment can tell a first page from a later one.
                getView().setGoodsList(page,bean);
            }
            @Override
            public void onError(String reason) {
                getView().setGoodsListFail(reason);
            }
        });
    }
}
