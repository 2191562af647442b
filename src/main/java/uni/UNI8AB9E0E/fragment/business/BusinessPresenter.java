/*
 * Loads the business screen's banner, category list and recommended shops through BusinessModel
 * and passes each parsed list to BusinessView. Each method starts from the map
 * AppUtils.paramsMap() returns and makes one model request with a BaseResponse callback. On
 * success it turns one field of the response JSON into a bean list. The three requests do not
 * depend on each other. On failure the callbacks do nothing, so the view is not called.
 */
package uni.UNI8AB9E0E.fragment.business;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.LBBanner;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBCatList;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class BusinessPresenter extends BasePresenter<BusinessModel, BusinessView> {
    public BusinessPresenter(BusinessModel model, BusinessView view) {
        super(model, view);
    }


    void getZyNavList() {
        Map<String, String> params = AppUtils.paramsMap();
        getModel().getZyNavList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The banner array is read as text from the response's "banner" key and parsed
                // into LBBanner beans.
                List<LBBanner> list = FastjsonUtils.toList(resultBean.getJSONObject().optString("banner"), LBBanner.class);
                getView().setBanner(list);
            }

            @Override
            public void onError(String errorMes) {
            }
        });
    }


    void getCatList() {
        Map<String, String> params = AppUtils.paramsMap();
        getModel().getCatList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // Categories sit one level deeper. The "pagination" value is parsed as its own
                // object, and its "cat_list" field becomes the LBCatList list.
                JSONObject item = JSON.parseObject(resultBean.getJSONObject().optString("pagination"));
                List<LBCatList> list = FastjsonUtils.toList(item.getString("cat_list"), LBCatList.class);
                getView().setCat(list);
            }

            @Override
            public void onError(String errorMes) {
            }
        });
    }

    void getRecommendShopList(Integer page, Double longitude, Double latitude) {
        Map<String, String> params = AppUtils.paramsMap();
        // Numbers are put into the string map by concatenation, so page 2 is sent as "2" and a
        // longitude of 116.4 as "116.4". A null Integer or Double would be sent as the text
        // "null". Unlike the list screen's request, no category is sent here.
        params.put("page", page + "");
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        getModel().recommendShopList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                List<LBBusShop> list = FastjsonUtils.toList(resultBean.getJSONObject().optString("list"), LBBusShop.class);
                getView().setBusShop(list);
            }

            @Override
            public void onError(String errorMes) {
            }
        });
    }

}
