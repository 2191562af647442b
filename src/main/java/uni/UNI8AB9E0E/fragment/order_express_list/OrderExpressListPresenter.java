/*
 * Turns the fragment's requests into parameter maps and passes the model's results back to the
 * view. Each method starts from AppUtils.paramsMap, adds its own fields, calls the matching model
 * method and, on success, calls one view method. The onError bodies are empty, so a failed request
 * produces no view callback.
 */
package uni.UNI8AB9E0E.fragment.order_express_list;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.LBEpressOrder;
import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class OrderExpressListPresenter extends BasePresenter<OrderExpressListModel, OrderExpressListView> {
    public OrderExpressListPresenter(OrderExpressListModel model, OrderExpressListView view) {
        super(model, view);
    }

    /**
     * All values are sent as strings; for status 0, page 2 and size 20 the map gets status=0,
     * page=2 and page_size=20. The page is handed back unchanged so the view can tell whether to
     * replace or append.
     */
    void queryOrderExpressList(Integer status, Integer page, Integer pageSize) {
        Map<String, String> params = AppUtils.paramsMap();
        params.put("status", status + "");
        params.put("page", page + "");
        params.put("page_size", pageSize + "");
        getModel().queryOrderExpressList(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                // Only the list field of the response object holds the rows.
                String jsons=data.getJSONObject().optString("list");

                List<LBEpressOrder>items=FastjsonUtils.toList(jsons, LBEpressOrder.class);
                getView().setOrderList(page,items);

            }

            @Override
            public void onError(String msg) {

            }
        });

    }
    void orderConfirm(Integer orderId){
        Map<String,String>parms=AppUtils.paramsMap();
        parms.put("order_id",orderId+"");
        getModel().orderConfirm(parms, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                String s=data.getData();
                ToastUtils.showToast("已确认收货");
                getView().refresh();

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
    void getExpressDetail(String orderId,String type)
    {
        Map<String,String>params=AppUtils.paramsMap();
        params.put("order_id",orderId);
        params.put("type",type+"");
        getModel().getExpressDetail(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                String s=data.getData();
                // The server answers "[]" when there is no tracking data; that case reaches the
                // view as null, which opens nothing.
                if (!s.equals("[]")){
                    LBExpressDetail e=FastjsonUtils.toObject(s, LBExpressDetail.class);
                    getView().setpressinfo(e);
                }else
                {
                    getView().setpressinfo(null);
                }

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
