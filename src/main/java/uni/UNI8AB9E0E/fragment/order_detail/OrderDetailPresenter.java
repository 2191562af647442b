/*
 * Turns the fragment's order id into request parameters and hands them to the model. It parses the
 * data string of each successful response with Fastjson into the bean the view expects. The
 * fragment chooses between the regular and the 乐贝 order lookup; the courier lookup follows only a
 * shipped regular order. The onError bodies are empty, so a failed request makes no view call.
 */
package uni.UNI8AB9E0E.fragment.order_detail;

import java.util.Map;

import uni.UNI8AB9E0E.bean.LBEpressOrder;
import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.LBOrderlistDetail;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailModel, OrderDetailView> {
    public OrderDetailPresenter(OrderDetailModel model,
                                OrderDetailView view) {
        super(model, view);
    }

    void getorderDetailinfo(String orderid) {
        Map<String, String> map = AppUtils.paramsMap();

        map.put("order_id", orderid);
        getModel().getorderDetailinfo(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean baseModel) {

                LBOrderlistDetail detail = FastjsonUtils.toObject(baseModel.getData(), LBOrderlistDetail.class);
                getView().setorderinfo(detail);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
    void getorderExpressDetailinfo(String orderid) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("id", orderid);
        // The 乐贝 lookup sends the id under the key id with a fixed type of 1, unlike the order_id
        // key used by the other two requests.
        map.put("type", "1");
        getModel().getorderExpressDetailinfo(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean baseModel) {

                LBEpressOrder detail = FastjsonUtils.toObject(baseModel.getData(), LBEpressOrder.class);
                getView().setLBorderinfo(detail);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
    void getExpressDetail(String orderid,String value){
        Map<String,String> map = AppUtils.paramsMap();
        map.put("order_id",orderid);
        map.put("type",value);
        getModel().getExpressDetail(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean baseModel) {
               String s = baseModel.getData();
                // Data of "[]" means no courier record and is passed on as null without parsing;
                // any other string is parsed as an LBExpressDetail.
                if (!s.equals("[]")){
                    LBExpressDetail detail = FastjsonUtils.toObject(s,LBExpressDetail.class);
                    getView().setpressinfo(detail);
                }else {
                    getView().setpressinfo(null);

                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
