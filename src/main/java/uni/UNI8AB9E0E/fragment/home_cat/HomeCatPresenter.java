/*
 * Turns list requests from HomeCatFragment into form fields, sends them through HomeCatModel and
 * hands the parsed rows back to HomeCatView. Both methods use the same activityList call and
 * differ only by the extra keyword field. A successful reply is parsed from its posts_list entry
 * into ActivityListBean objects. On error only a toast is shown and setActivityList is not called,
 * so the view gets no callback for that request.
 */
package uni.UNI8AB9E0E.fragment.home_cat;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.ActivityListBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class HomeCatPresenter extends BasePresenter<HomeCatModel, HomeCatView> {

    public HomeCatPresenter(HomeCatModel mModel, HomeCatView mView) {
        super(mModel, mView);
    }

    /**
     * 获取活动列表
     */
    void getActivityList(String cartId, String longitude,String latitude,String page) {
        // Starts from AppUtils.paramsMap() and adds the category id, coordinates and page as
        // strings; generateRequestBody then turns the map into RequestBody values.
        Map<String, String> m = AppUtils.paramsMap();
        m.put("cart_id", cartId);
        m.put("longitude", longitude);
        m.put("latitude", latitude);
        m.put("page", page);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(m);
        getModel().activityList(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                List<ActivityListBean> activityListBeans = FastjsonUtils.toList(data.getJSONObject().optString("posts_list"), ActivityListBean.class);
                getView().setActivityList(activityListBeans);
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(errMsg);
            }
        });
    }

    /**
     * 按关键词获取活动列表
     */
    void getActivitySelectList(String cartId, String longitude,String latitude,String page,String keyword) {
        Map<String, String> m = AppUtils.paramsMap();
        m.put("cart_id", cartId);
        m.put("longitude", longitude);
        m.put("latitude", latitude);
        m.put("page", page);
        // This field is the only difference from getActivityList, and it is sent even when empty.
        m.put("keyword", keyword);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(m);
        getModel().activityList(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                List<ActivityListBean> activityListBeans = FastjsonUtils.toList(data.getJSONObject().optString("posts_list"), ActivityListBean.class);
                getView().setActivityList(activityListBeans);
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(errMsg);
            }
        });
    }

}
