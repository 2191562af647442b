/*
 * Runs the coupon screen's two network calls through the shared Retrofit service. Each method
 * takes ready-made parameters and subscribes the presenter's BaseResponse. The work runs on the io
 * scheduler and results come back on the Android main thread.
 */
package uni.UNI8AB9E0E.fragment.mch_coupon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class MchCouponModel extends BaseModel {

    /**
     * Takes plain string parameters, while submitOrder takes a map of RequestBody parts built by
     * the presenter.
     */
    void getCoupon(Map<String, String> params, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService
                .getCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void submitOrder(Map<String, RequestBody> params, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService
                .submitOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
