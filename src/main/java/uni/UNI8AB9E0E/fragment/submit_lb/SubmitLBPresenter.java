/*
 * Turns the fragment's requests into parameter maps, runs them through the model and reports
 * replies back to the view. getDefaultAddress and submitOrder end in setAddress and orderinfo, and
 * setAddress itself requests a new preview, so one address change leads to two round trips.
 * integralmallSubmit is the only call whose failures are shown to the user.
 */
package uni.UNI8AB9E0E.fragment.submit_lb;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBExpress;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SubmitLBPresenter extends BasePresenter<SubmitLBModel, SubmitLBView> {
    public SubmitLBPresenter(SubmitLBModel submitLBModel, SubmitLBView submitLBView) {
        super(submitLBModel, submitLBView);
    }


    void getDefaultAddress() {
        Map map = AppUtils.paramsMap();
        getModel().getDefaultAddress(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                String strlist = data.getJSONObject().optString("list");
                List<LBAddress> lbGoodsList = FastjsonUtils.toList(strlist, LBAddress.class);
                // Every entry with is_default equal to 1 is applied, so several defaults mean
                // several previews, and none leaves the address unset.
                for (LBAddress lbAddress : lbGoodsList) {
                    if (lbAddress.is_default == 1) {
                        getView().setAddress(lbAddress);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    void submitOrder(Integer address_id, LBMchList lbMchList) {
        Map map = AppUtils.paramsMap();
        // 0 means no address has been chosen yet, and the field is then left out of the request.
        if (address_id != 0) {
            map.put("address_id", "" + address_id);
        }
        map.put("goods_info", FastjsonUtils.toString(lbMchList.goods_info));
        getModel().submitOrder(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                // The whole data payload is parsed as the preview.
                LBExpress lbExpress = FastjsonUtils.toObject(data.getData(), LBExpress.class);
                getView().orderinfo(lbExpress);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    void integralmallSubmit(Integer address_id, LBExpress lbExpress) {
        Map map = AppUtils.paramsMap();
        map.put("address_id", "" + address_id);
        // type and offline are always sent as "1"; goods_info and attr are sent as JSON text, and
        // express_price as its string form.
        map.put("type", "1");
        map.put("offline", "1");
        map.put("goods_info", FastjsonUtils.toString(lbExpress.goods));
        map.put("express_price",""+lbExpress.express_price);
        map.put("attr", FastjsonUtils.toString(lbExpress.goods.attr));
        String json = FastjsonUtils.toString(map);
        // Every field is wrapped into a RequestBody for submitLBOrder.
        Map<String, RequestBody> requestBody = AppUtils.generateRequestBody(map);

        getModel().submitLBOrder(requestBody, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean data) {
                String order_id = data.getData();
                getView().paysuccess();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
