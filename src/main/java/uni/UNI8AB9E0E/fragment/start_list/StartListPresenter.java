/*
 * Sends the start-list screen's network requests through StartListModel and hands the results to
 * StartListView. getStartList asks for one page of orders filtered by status and passes the parsed
 * list back with the same page number, so the view can choose between replacing and appending. The
 * four remove methods differ only in which model endpoint they call. Each sends order_id as a map
 * of OkHttp RequestBody values, reports success through the same removeOrderSuccess callback, and
 * shows a toast on failure.
 */
package uni.UNI8AB9E0E.fragment.start_list;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.StartListBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class StartListPresenter extends BasePresenter<StartListModel, StartListView> {

    public StartListPresenter(StartListModel model, StartListView view) {
        super(model, view);
    }

    /**
     * 获取我发起的订单列表
     */
    void getStartList(int page, String status) {
        // Both values travel as text: page 3 is sent as "3", and status goes in unchanged.
        Map<String, String> params = AppUtils.paramsMap();
        params.put("page", String.valueOf(page));
        params.put("status", status);
        getModel().getStartList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                // The response's "list" field is read as a JSON string and mapped to StartListBean
                // items. The page handed to the view is the value captured when the request was
                // made.
                List<StartListBean> list = FastjsonUtils.toList(data.getJSONObject().optString("list"), StartListBean.class);
                getView().setStartList(page, list);
            }

            // The list stays as it was, and the view steps its page back.
            @Override
            public void onError(String msg) {
                getView().setStartListFail(msg);
            }
        });
    }

    /**
     * Unlike the list query, which sends plain strings, removal posts a map of RequestBody values
     * built from the params map.
     */
    void postRemoveOrder(String order_id) {
        Map<String, Object> params = AppUtils.paramsMap();
        params.put("order_id", order_id);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(params);
        getModel().postRemoveOrder(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                // The callback carries no order id, so the view cannot tell from it which order or
                // endpoint succeeded.
                getView().removeOrderSuccess();
            }

            @Override
            public void onError(String msg) {
                // The view gets no callback on failure; the message appears only as a toast.
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Same flow as postRemoveOrder, sent to the model's pay-order removal endpoint.
     */
    void postRemovePayOrder(String order_id) {
        Map<String, Object> params = AppUtils.paramsMap();
        params.put("order_id", order_id);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(params);
        getModel().postRemovePayOrder(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                getView().removeOrderSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Same flow as postRemoveOrder, sent to the model's publish-order removal endpoint.
     */
    void postRemovePublishOrder(String order_id) {
        Map<String, Object> params = AppUtils.paramsMap();
        params.put("order_id", order_id);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(params);
        getModel().postRemovePublishOrder(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                getView().removeOrderSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Same flow as postRemoveOrder, sent to the model's publish pay-order removal endpoint.
     */
    void postRemovePublishPayOrder(String order_id) {
        Map<String, Object> params = AppUtils.paramsMap();
        params.put("order_id", order_id);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(params);
        getModel().postRemovePublishPayOrder(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                getView().removeOrderSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
