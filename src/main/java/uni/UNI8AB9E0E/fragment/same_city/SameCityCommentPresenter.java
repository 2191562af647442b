/*
 * Builds the request parameters for one page of posts, passes them to the model, and turns the
 * response into SameCityCommentBean objects for the view. The page number goes back with the
 * results so the view can tell a first load from an append. Errors go to getCommentListFail with
 * their message.
 */
package uni.UNI8AB9E0E.fragment.same_city;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.SameCityCommentBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SameCityCommentPresenter extends BasePresenter<SameCityCommentModel, SameCityCommentView> {

    public SameCityCommentPresenter(SameCityCommentModel model, SameCityCommentView view) {
        super(model, view);
    }


    void getStartCommentList( final int page, int is_hot, int is_near, String latitude, String longitude) {
        Map<String, String> paramsMap = AppUtils.paramsMap();
        paramsMap.put("page", String.valueOf(page));
        // Pages hold 20 posts, and classify is always sent as 1 for this list.
        paramsMap.put("limit", "20");
        paramsMap.put("is_hot", String.valueOf(is_hot));
        paramsMap.put("is_near", String.valueOf(is_near));
        paramsMap.put("latitude", latitude);
        paramsMap.put("longitude", longitude);
        paramsMap.put("classify", "1");
        getModel().getStartCommentList(paramsMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean responseString) {
                // Only the "list" field of the response's JSON object is parsed into beans.
                List<SameCityCommentBean> list =FastjsonUtils.toList(responseString.getJSONObject().optString("list"), SameCityCommentBean.class);
                getView().getCommentList(page,list);
            }

            @Override
            public void onError(String throwable) {
                getView().getCommentListFail(throwable);
            }
        });
    }

}
