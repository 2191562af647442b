/*
 * Drives the old-goods screen by asking the model for data and passing the parsed results to a
 * GoodsView. Each method starts from AppUtils.paramsMap, adds its own keys, and passes an
 * anonymous BaseResponse. That callback's onSuccess reads the response JSON and calls a view
 * setter. Banner failures are only logged, activity-list failures are shown as a toast, and
 * version-check failures are dropped.
 */
package uni.UNI8AB9E0E.fragment.old_good;

import android.util.Log;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.ActivityListBean;
import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBNavList;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.fragment.goods.GoodsView;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class OldGoodsPresenter extends BasePresenter<OldGoodsModel, GoodsView> {

    OldGoodsPresenter(OldGoodsModel goodsModel, GoodsView goodsView) {
        super(goodsModel, goodsView);
    }

    /**
     * 查询banner图和导航栏
     */
    void queryBannerAndNavList() {
        Map<String, String> map = AppUtils.paramsMap();
        getModel().queryBannerAndNavList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                Log.e("GoodsPresenter", "onSuccess: " + resultBean.getData());
                JSONObject jsonObject = resultBean.getJSONObject();
                // optString returns an empty string rather than null when banner_list is missing
                // from the response.
                List<LBBannerList> bannerLists = FastjsonUtils.toList(jsonObject.optString("banner_list"), LBBannerList.class);
                getView().setBannerList(bannerLists);
                // The navigation entries are read from the cart_list key, not from a key named
                // after navigation.
                List<LBNavList> navLists = FastjsonUtils.toList(jsonObject.optString("cart_list"), LBNavList.class);
                getView().setNavList(navLists);
            }

            @Override
            public void onError(String msg) {
                Log.e("GoodsPresenter", "onError: " + msg);
            }
        });
    }

    /**
     * 获取活动列表
     */
    void getActivityList(String longitude, String latitude, final int page) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The page number goes to the server as a string, for example 2 becomes "2".
        map.put("page", String.valueOf(page));
        // The activity-list endpoint takes RequestBody parts, so the string map is converted
        // before the call.
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(map);
        getModel().activityList(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject jsonObject = resultBean.getJSONObject();
                List<ActivityListBean> posts_list = FastjsonUtils.toList(jsonObject.optString("posts_list"), ActivityListBean.class);
                getView().setActivityList(page, posts_list);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 版本更新
     */
    void getBan(final String version) {
        Map<String, String> map = AppUtils.paramsMap();
        // type is always "android", and ban carries the version string the caller passed in.
        map.put("type", "android");
        map.put("ban", version);
        getModel().getBan(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject jsonObject = resultBean.getJSONObject();
                // Only when the reported andri_ban differs from the passed version is the download
                // address passed to the view. A missing key yields "", which also counts as different.
                if (!jsonObject.optString("andri_ban").equals(version)) {
                    String andri_url = jsonObject.optString("andri_url");
                    // andri_url is passed on as is; if the key is missing, the view receives an
                    // empty string.
                    getView().setBan(andri_url);
                }
            }

            @Override
            public void onError(String msg) {
                // errors are ignored for the version check
            }
        });
    }

}
