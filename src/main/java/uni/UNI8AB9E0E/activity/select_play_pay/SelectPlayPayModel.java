/*
 * Forwards each payment-related parameter map unchanged to the shared Retrofit service. Each call
 * subscribes on the io scheduler and delivers the reply to the caller's response object on the
 * main thread, where the callbacks can update views. The methods return nothing, so results reach
 * the caller only through that object.
 */
package uni.UNI8AB9E0E.activity.select_play_pay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BasePayTypeResponse;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SelectPlayPayModel extends BaseModel {
    void getOrderPay(Map<String, String> params, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService
                .getOrderPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
    void getEnrollPay(Map<String, String> params, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService
                .getEnrollPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void alipay(Map<String, String> params, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService
                .alipay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void wxpay(Map<String, String> params, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService
                .wxpay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * Unlike the other four methods, this one takes a BasePayTypeResponse rather than a
     * BaseResponse.
     */
    void getPayType(Map<String, String> params, BasePayTypeResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService
                .getPayType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

}
