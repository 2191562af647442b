/*
 * Builds request parameters from AppUtils.paramsMap, calls the model and turns each successful
 * JSON reply into bean lists with fastjson before handing them to the view. Banners come from
 * "banner", categories from "cat_list" inside "pagination", and shops from "list". The onError
 * bodies are empty, so a failed request leaves the view unchanged.
 */
package uni.UNI8AB9E0E.fragment.business_online;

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

public class BusinessOLPresenter extends BasePresenter<BusinessOLModel, BusinessOLView> {

    public BusinessOLPresenter(BusinessOLModel model, BusinessOLView view) {
        super(model, view);
    }


    //ad：获取广告

    void getZyNavList() {

        // The raw cast lets the map be treated as String to String.
        Map<String, String> params = (Map) AppUtils.paramsMap();

        getModel().getZyNavList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {

                List<LBBanner> carouselBeans = FastjsonUtils.toList(resultBean.getJSONObject().optString("banner"), LBBanner.class);
                getView().setBanner(carouselBeans);

            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    void getCatList() {

        Map<String, String> params = (Map) AppUtils.paramsMap();

        getModel().getCatList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {

                List<LBCatList> carouselBeans = null;
                // Categories sit one level down: the "pagination" object is parsed first, then its
                // "cat_list" is read.
                JSONObject jsonObject = JSON.parseObject(resultBean.getJSONObject().optString("pagination"));
                carouselBeans= FastjsonUtils.toList(jsonObject.getString("cat_list"),LBCatList.class);

                getView().setCat(carouselBeans);

            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    void getRecommendShopList(Integer page,Double longitude,Double latitude) {

        Map<String, String> params = (Map) AppUtils.paramsMap();
        // All values go as strings, e.g. page 2 at longitude 116.4 becomes "2" and "116.4"; a null
        // value would be sent as "null".
        params.put("page",""+page);
        params.put("longitude",""+longitude);
        params.put("latitude",""+latitude);
        getModel().recommendMchList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {

                // The shops are read from the "list" key of the reply.
                List<LBBusShop> carouselBeans = FastjsonUtils.toList(resultBean.getJSONObject().optString("list"), LBBusShop.class);
                getView().setBusShop(carouselBeans);

            }

            @Override
            public void onError(String msg) {

            }
        });

    }


}
