/*
 * Builds request parameters for submitting an order and for three payment routes, sends them
 * through the model, and turns each server reply into a call on the view. ordercommit produces the
 * order_id that alipay, wxpay and chapay each take as input. Its success hands that id back
 * together with the payment code it was called with, so the view can choose which route to call
 * next. All four methods share the parameter base from AppUtils.paramsMap().
 */
package uni.UNI8AB9E0E.activity.select_pay;

import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SelectPayPresenter extends BasePresenter<SelectPayModel, SelectPayView> {
    public SelectPayPresenter(SelectPayModel model, SelectPayView view) {
        super(model, view);
    }

    /**
     * Each Integer argument becomes a string by concatenation, so a null argument is sent as the
     * text "null" and is not left out.
     */
    void ordercommit(String mch_list, Integer payment, Integer address_id, Integer use_integral) {

        Map<String, String> params = AppUtils.paramsMap();
        params.put("mch_list", mch_list);
        params.put("payment", payment + "");
        params.put("address_id", address_id + "");
        params.put("use_integral", use_integral + "");

        // Only this request turns the map into RequestBody parts; the payment requests pass the
        // plain string map.
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(params);

        getModel().ordercommit(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {

                JSONObject json = resultBean.getJSONObject();

                Log.e("order_id", json.optString("order_id"));
                // payment is the argument captured by this callback, so the view gets back the
                // same code it submitted, paired with the new id.
                getView().orderinfo(json.optString("order_id"), payment);

            }

            @Override
            public void onError(String e) {
                getView().chapayResultFail(e);
            }
        });
    }

    /**
     * Sends pay_type ALIPAY and passes the reply's data field to the view as an unparsed string.
     */
    void alipay(String order_id) {
        Map<String, String> params = AppUtils.paramsMap();

        params.put("order_id", order_id);
        params.put("pay_type","ALIPAY");
        params.put("_platform","android");

        getModel().alipay(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                String s = resultBean.getData();
                getView().alipayResult(s);
            }

            @Override
            public void onError(String e) {
                getView().chapayResultFail(e);
            }
        });
    }

    void wxpay(String order_id) {
        Map<String, String> params = AppUtils.paramsMap();

        params.put("order_id", order_id);
        params.put("pay_type","WECHAT_PAY");
        params.put("_platform","android");

        getModel().wxpay(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The reply's lower-case keys map onto PayReq's camel-case fields. packageValue is
                // read from "package", and each of the seven fields is copied as it stands.
                JSONObject json = resultBean.getJSONObject();

                PayReq request = new PayReq();
                request.appId = json.optString("appid");
                request.partnerId = json.optString("partnerid");
                request.prepayId = json.optString("prepayid");
                request.packageValue = json.optString("package");
                request.nonceStr = json.optString("noncestr");
                request.timeStamp = json.optString("timestamp");
                request.sign = json.optString("sign");

                getView().wxpayResult(request);
            }

            @Override
            public void onError(String e) {
                getView().chapayResultFail(e);
            }
        });
    }

    /**
     * Balance payment has no SDK step on the client.
     */
    void chapay(String order_id) {
        Map<String, String> params = AppUtils.paramsMap();

        params.put("order_id", order_id);
        params.put("pay_type","BALANCE_PAY");
        params.put("_platform","android");

        getModel().chapay(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // On success the view shows the message and then moves straight to the order list.
                getView().chapayResult("支付成功");
                getView().gotoOrderList();
            }

            @Override
            public void onError(String e) {
                // Each of these calls reports its error to the view through the same callback.
                getView().chapayResultFail(e);
            }
        });
    }
}
