/*
 * Builds the request parameters for order payments, sends them through the model, and passes each
 * response to the view. Each call starts from AppUtils.paramsMap() and adds the order and the pay
 * type. For Alipay, the order string is forwarded unchanged. For WeChat Pay, the response JSON is
 * unpacked into a PayReq before it is handed on. getOrderPay and getEnrollPay send success and
 * failure to separate view callbacks, and getPayType sends the pay-type list to getPayTypeSuccess.
 */
package uni.UNI8AB9E0E.activity.select_play_pay;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.PayTypeBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BasePayTypeResponse;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SelectPlayPayPresenter extends BasePresenter<SelectPlayPayModel, SelectPlayPayView> {

    public SelectPlayPayPresenter(SelectPlayPayModel selectPlayPayModel, SelectPlayPayView selectPlayPayView) {
        super(selectPlayPayModel, selectPlayPayView);
    }

    /**
     * Requests an Alipay payment for orderId, marked as coming from the android platform; the data
     * field of a successful response is passed unchanged to alipayResult.
     */
    void alipay(String orderId) {
        Map map = AppUtils.paramsMap();
        map.put("order_id", orderId);
        map.put("pay_type", "ALIPAY");
        map.put("_platform", "android");
        getModel().alipay(map, new BaseResponse(){
            @Override
            public void onSuccess(ResultBean resultBean) {
                final String orderInfo = resultBean.getData();   // 订单信息
                getView().alipayResult(orderInfo);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Same request as alipay but with WECHAT_PAY; the response object is converted into the fields
     * of a WeChat PayReq.
     */
    void wxpay(String orderId) {
        Map map = AppUtils.paramsMap();
        map.put("order_id", orderId);
        map.put("pay_type", "WECHAT_PAY");
        map.put("_platform", "android");
        getModel().wxpay(map, new BaseResponse(){
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject data = resultBean.getJSONObject();
                PayReq req = new PayReq();
                // optString does not throw on a missing key, so an absent field still yields a
                // PayReq rather than an exception here.
                req.appId = data.optString("appid");
                req.partnerId = data.optString("partnerid");
                req.prepayId = data.optString("prepayid");
                req.packageValue = data.optString("package");
                req.nonceStr = data.optString("noncestr");
                req.timeStamp = data.optString("timestamp");
                req.sign = data.optString("sign");
                getView().wxpayResult(req);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    /**
     * Sends only the base parameters. Errors are shown as a toast.
     */
    void getPayType() {
        Map map = AppUtils.paramsMap();
        getModel().getPayType(map, new BasePayTypeResponse(){
            @Override
            public void onSuccess(PayTypeBean data) {
                getView().getPayTypeSuccess(data);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Unlike alipay and wxpay, the pay type comes from the caller and no _platform entry is added;
     * success and failure each go to their own view callback.
     */
    void getOrderPay(String orderId, String payType) {
        Map map = AppUtils.paramsMap();
        map.put("order_id", orderId);
        map.put("pay_type", payType);
        getModel().getOrderPay(map, new BaseResponse(){
            @Override
            public void onSuccess(ResultBean data) {
                getView().getOrderPaySuccess(data);
            }

            @Override
            public void onError(String msg) {
                getView().getOrderPayFail(msg);
            }
        });

    }

    /**
     * Same as getOrderPay, but it calls the model's enroll-payment request and reports through the
     * enroll callbacks.
     */
    void getEnrollPay(String orderId, String payType) {
        Map map = AppUtils.paramsMap();
        map.put("order_id", orderId);
        map.put("pay_type", payType);
        getModel().getEnrollPay(map, new BaseResponse(){
            @Override
            public void onSuccess(ResultBean data) {
                getView().getEnrollPaySuccess(data);
            }

            @Override
            public void onError(String msg) {
                getView().getEnrollPayFail(msg);
            }
        });

    }
}
