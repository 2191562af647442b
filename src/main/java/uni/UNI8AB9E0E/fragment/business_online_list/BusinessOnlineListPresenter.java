/*
 * Turns a page request from the fragment into form parameters for BusinessOnlineListModel, then
 * passes the parsed shop list or the error message back to the view.
 */
package uni.UNI8AB9E0E.fragment.business_online_list;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class BusinessOnlineListPresenter extends BasePresenter<BusinessOnlineListModel, BusinessOnlineListView> {

    public BusinessOnlineListPresenter(BusinessOnlineListModel model, BusinessOnlineListView view) {
        super(model, view);
    }

    void getRecommendShopList(Integer page,Double longitude, Double latitude,String cat_id) {
        Map<String, String> map = AppUtils.paramsMap();
        // Values become strings through concatenation: page 3 becomes "3" and a longitude of
        // 104.06 becomes "104.06". The category is sent under the key cate_id.
        map.put("page",   page+"");
        map.put("longitude",   longitude+"");
        map.put("latitude",   latitude+"");
        map.put("cate_id",   cat_id);
        getModel().recommendShopList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean retBean) {
                // Rows are read from the list field of the response's JSON object and converted to
                // LBBusShop items before the view gets them.
                List<LBBusShop> lbGoodsList = FastjsonUtils.toList(retBean.getJSONObject().optString("list"), LBBusShop.class);
                getView().setBusShop(lbGoodsList);
            }

            @Override
            public void onError(String errMsg) {
                getView().setBusShopFail(errMsg);
            }
        });
    }
}
