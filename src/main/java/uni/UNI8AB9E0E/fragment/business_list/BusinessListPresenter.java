/*
 * Fetches one page of shops for BusinessListFragment. The page, coordinates and category go into
 * the parameter map, and BusinessListModel performs the request. The response's "list" field is
 * parsed into LBBusShop beans and passed to setBusShop.
 */
package uni.UNI8AB9E0E.fragment.business_list;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class BusinessListPresenter extends BasePresenter<BusinessListModel, BusinessListView> {
    public BusinessListPresenter(BusinessListModel model, BusinessListView view) {
        super(model, view);
    }


    void getRecommendShopList(Integer page, Double longitude, Double latitude,String cad_id) {
        Map<String, String> params = AppUtils.paramsMap();
        params.put("page", page + "");
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
// The category is sent under the key "cate_id", and an empty id is sent as an empty string.
params.put("cate_id",cad_id);
        getModel().recommendShopList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                List<LBBusShop> list = FastjsonUtils.toList(resultBean.getJSONObject().optString("list"), LBBusShop.class);
                getView().setBusShop(list);
            }

            @Override
            public void onError(String errorMes) {
                // On failure the view still receives a list, an empty one, so its refresh or
                // load-more animation is finished. On a later page this also turns off load-more;
                // on page 1 it clears the list.
                getView().setBusShop(new ArrayList<LBBusShop>());
            }
        });
    }

}
