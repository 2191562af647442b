/*
 * Callbacks through which the payment-selection presenter returns the pay-type list, the order and
 * enroll payment outcomes, the Alipay order string and the prepared WeChat PayReq.
 */
package uni.UNI8AB9E0E.activity.select_play_pay;

import com.tencent.mm.opensdk.modelpay.PayReq;

import uni.UNI8AB9E0E.bean.PayTypeBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SelectPlayPayView extends BaseView{

    void gotoOrderList();
    void getPayTypeSuccess(PayTypeBean payTypeBean);
    void getOrderPaySuccess(ResultBean resultBean);
    void getOrderPayFail(String msg);
    void getEnrollPaySuccess(ResultBean resultBean);
    void getEnrollPayFail(String msg);
    void alipayResult(String orderInfo);
    void wxpayResult(PayReq req);

}
