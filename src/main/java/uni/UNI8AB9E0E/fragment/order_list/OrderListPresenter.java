/*
 * Each method starts from AppUtils.paramsMap, adds its own request fields and hands the map to the
 * model together with a BaseResponse. onSuccess turns the result into a value and passes it to one
 * view callback. onError is empty in all five, so a failed request produces no view call at all.
 */
package uni.UNI8AB9E0E.fragment.order_list;

import java.util.Map;

import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.LBOrder;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class OrderListPresenter extends BasePresenter<OrderListModel, OrderListView> {
    public OrderListPresenter(OrderListModel model, OrderListView view) {
        super(model, view);
    }

    /**
     * page is captured by the callback and handed back with the result, which lets the view decide
     * between replacing and appending.
     */
    void queryOrderList(Integer status, Integer page, Integer page_size) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("status", status + "");
        map.put("page", page + "");
        map.put("page_size", page_size + "");

        getModel().queryOrderList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The data payload is parsed into an LBOrder whose list field holds the orders of
                // this page.
                LBOrder lbResponse = FastjsonUtils.toObject(resultBean.getData(), LBOrder.class);
                getView().setOrderList(page, lbResponse);
            }

            @Override
            public void onError(String message) {

            }
        });
    }


    void orderConfirm(Integer orderId) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("order_id", orderId + "");
        getModel().orderConfirm(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                resultBean.getData();
                ToastUtils.showToast("已确认收货");
                // Reloads page 1 so the confirmed order is shown with its new state and buttons.
                getView().refresh();
            }

            @Override
            public void onError(String message) {

            }
        });
    }


    void getCha() {
        Map<String, String> map = AppUtils.paramsMap();
        getModel().getCha(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The "price" field of the response is what the view stores as cha.
                String cha = resultBean.getJSONObject().optString("price");
                getView().setCha(cha);
            }

            @Override
            public void onError(String message) {

            }
        });
    }


    void getQrCode(String order_no) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("order_no", order_no);
        getModel().getQrCode(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                String imageUrl = resultBean.getJSONObject().optString("url");
                getView().setQrcodeImageUrl(imageUrl);
            }

            @Override
            public void onError(String message) {

            }
        });
    }


    /**
     * order_mall is sent as the "type" parameter; the fragment always passes "mall".
     */
    void getExpressDetail(String order_id, String order_mall) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("order_id", order_id);
        map.put("type", order_mall);

        getModel().getExpressDetail(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                String data = resultBean.getData();
                // A literal "[]" payload means there is no express detail, and the view then
                // receives null and opens nothing.
                if (!data.equals("[]")) {
                    LBExpressDetail lbExpressDetail = FastjsonUtils.toObject(data, LBExpressDetail.class);
                    getView().setpressinfo(lbExpressDetail);
                } else {
                    getView().setpressinfo(null);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
