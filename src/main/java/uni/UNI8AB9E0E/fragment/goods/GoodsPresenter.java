/*
 * Builds request parameters for the goods screen, calls GoodsModel, and hands the parsed results
 * to GoodsView. On success, each callback reads fields from resultBean.getJSONObject() and uses
 * FastjsonUtils to turn them into bean lists. Activity-list failures reach the view. Banner,
 * navigation and version failures are only logged.
 */
package uni.UNI8AB9E0E.fragment.goods;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.ActivityListBean;
import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBNavList;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class GoodsPresenter extends BasePresenter<GoodsModel,GoodsView> {
    GoodsPresenter(GoodsModel m, GoodsView v) {
        super(m, v);
    }
    void queryBannerAndNavList(){
        // Starts from the shared parameter map from AppUtils and adds nothing, so the request
        // carries only the common parameters.
        Map<String,String> requestBodyMap = AppUtils.paramsMap();
        getModel().queryBannerAndNavList(requestBodyMap, new BaseResponse(){
            @Override
            public void onSuccess(ResultBean resultBean) {
                    Log.e("GoodsPresenter","onSuccess: "+resultBean.getData());
                JSONObject jsonObject = resultBean.getJSONObject();
                // One response fills two lists: banners come from the "banner_list" key and
                // navigation items from "cart_list".
                List<LBBannerList> bannerLists = FastjsonUtils.toList(jsonObject.optString("banner_list"), LBBannerList.class);
                    getView().setBannerList(bannerLists);

                    List<LBNavList> navLists = FastjsonUtils.toList(jsonObject.optString("cart_list"), LBNavList.class);
                    getView().setNavList(navLists);
            }

            @Override
            public void onError(String s) {
                    Log.e("GoodsPresenter","onError: "+s);
            }
        });
    }

    /**
     * page is final so the callback can pass the same page number back to the view with its
     * results.
     */
    void getActivityList(String longitude, String latitude, final int page){
        Map<String,String> map = AppUtils.paramsMap();
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        map.put("page",String.valueOf(page));
        // The string map is converted to RequestBody parts because GoodsModel.activityList accepts
        // only that type.
        Map<String,RequestBody> requestBodyMap = AppUtils.generateRequestBody(map);

        getModel().activityList(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject jsonObject = resultBean.getJSONObject();
                List<ActivityListBean> activityList = FastjsonUtils.toList(jsonObject.optString("posts_list"),ActivityListBean.class);
                getView().setActivityList(page,activityList);
            }

            @Override
            public void onError(String s) {
                // Of the three requests, only this failure is passed on to the view. The others
                // are only logged.
                getView().setActivityListFail(s);
            }
        });
    }

    void getBan(final String ban){
        // This is a plain HashMap rather than AppUtils.paramsMap, so the request sends only the
        // "type" and "ban" entries.
        Map<String,String> map = new HashMap<>();
        map.put("type","android");
        map.put("ban",ban);
        getModel().getBan(map, new BaseResponse(){
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject jsonObject = resultBean.getJSONObject();
                // setBan is called only when andri_ban differs from the passed version. When they
                // match, the view hears nothing.
                if (!jsonObject.optString("andri_ban").equals(ban)){
                    String url = jsonObject.optString("andri_url");
                    getView().setBan(url);
                }
            }

            @Override
            public void onError(String s) {
                // A failed version check is only logged, and the view is not told.
                Log.e("GoodsBan","onError: "+s);
            }
        });
    }
}
