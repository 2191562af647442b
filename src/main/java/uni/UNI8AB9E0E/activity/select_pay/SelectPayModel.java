/*
 * Wraps the four order and payment requests of the pay screen. Each method starts its call right
 * away on the io scheduler and delivers the reply on the Android main thread to the BaseResponse
 * passed in, so callers get results only through that observer.
 */
package uni.UNI8AB9E0E.activity.select_pay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SelectPayModel extends BaseModel {
    /**
     * Only the commit takes RequestBody values; the three payment calls send plain string maps.
     */
    void ordercommit(Map<String, RequestBody> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.ordercommit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * alipay, wxpay and chapay differ only in the service method they call.
     */
    void alipay(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.alipay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void wxpay(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.wxpay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }


    void chapay(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.chapay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }

}
