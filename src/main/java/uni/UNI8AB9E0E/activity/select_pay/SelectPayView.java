/*
 * Callbacks through which the select-pay presenter delivers the new order id, payment data for
 * each method, and success or failure messages to the screen.
 */
package uni.UNI8AB9E0E.activity.select_pay;

import com.tencent.mm.opensdk.modelpay.PayReq;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SelectPayView extends BaseView{

    void orderinfo(String order_id,Integer payment);

    void alipayResult(String s);

    void wxpayResult(PayReq request);

    void gotoOrderList();

    void chapayResult(String result);

    void chapayResultFail(String msg);

}
