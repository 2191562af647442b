/*
 * Turns a page number, coordinates and keyword into request parameters and calls the model. The
 * list field of a successful reply, parsed into LBBusShop objects, goes to the fragment's
 * setBusShop.
 */
package uni.UNI8AB9E0E.fragment.business_select;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class BusinessSelectPresenter extends BasePresenter<BusinessSelectModel, BusinessSelectView> {
    public BusinessSelectPresenter(BusinessSelectModel m, BusinessSelectView v) {
        super(m, v);
    }
    /**
     * Values are sent as text; a null Integer or Double becomes the string "null", and the keyword
     * goes in as-is.
     */
    void getRecommendShopList(Integer page, Double longitude, Double latitude, String name) {
        Map<String,String> data = AppUtils.paramsMap();
        data.put("page",""+page);
        data.put("longitude",""+longitude);
        data.put("latitude",""+latitude);
        data.put("name",name);
        getModel().recommendShopList(data, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean result) {
                // The fragment decides from its own page counter whether these rows replace or
                // extend the list.
                List<LBBusShop> lists= FastjsonUtils.toList(result.getJSONObject().optString("list"), LBBusShop.class);
                getView().setBusShop(lists);
            }
            @Override
            public void onError(String error) {

            }
        });
    }
}
