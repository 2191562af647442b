/*
 * Turns a page number into a request for either list and passes the parsed result to the view.
 * Each method builds the common parameter map, adds page and limit, converts it to request-body
 * parts and hands it to the model with a callback that parses the response's "list" field into
 * SameCityCommentBean objects. The page is echoed back so the view can choose between replacing
 * and appending. Both methods report failure through postCommentListFail.
 */
package uni.UNI8AB9E0E.fragment.cang_list;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.SameCityCommentBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class CangListPresenter extends BasePresenter<CangListModel, CangListView> {
    public CangListPresenter(CangListModel model, CangListView view) {
        super(model, view);
    }

    void postCommentPingFen(final int page) {
        Map<String, String> params = AppUtils.paramsMap();
        params.put("page", String.valueOf(page));
        // PingFen asks for 15 items per page, PingCang for 20.
        params.put("limit", 15 + "");


        Map<String, RequestBody> body = AppUtils.generateRequestBody(params);
        getModel().postCommentPingFen(body, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {

                List<SameCityCommentBean> commentList = FastjsonUtils.toList(resultBean.getJSONObject().optString("list"), SameCityCommentBean.class);
                // The final page parameter captured here tells the view which page these items
                // belong to, even if the fragment's own page field has moved on since.
                getView().postCommentPingFenSuccess(page, commentList);
            }

            @Override
            public void onError(String message) {
                getView().postCommentListFail(message);
            }
        });
    }

    void postCommentPingCang(final int page) {
        Map<String, String> params = AppUtils.paramsMap();
        params.put("page", String.valueOf(page));
        params.put("limit", 20 + "");


        Map<String, RequestBody> body = AppUtils.generateRequestBody(params);
        getModel().postCommentPingCang(body, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {

                List<SameCityCommentBean> commentList = FastjsonUtils.toList(resultBean.getJSONObject().optString("list"), SameCityCommentBean.class);
                getView().postCommentPingCangSuccess(page, commentList);
            }

            @Override
            public void onError(String message) {
                getView().postCommentListFail(message);
            }
        });
    }
}
