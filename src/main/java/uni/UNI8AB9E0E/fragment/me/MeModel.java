/*
 * Sends the two profile-related network requests through the shared Retrofit service. Each request
 * runs on the IO scheduler and delivers its result to the given observer on the Android main
 * thread.
 */
package uni.UNI8AB9E0E.fragment.me;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class MeModel extends BaseModel {

    /**
     * Subscribes at once, so each call sends a new request; paramsMap is handed straight to the
     * service method.
     */
    void orderAndUserinfo(Map<String, String> paramsMap, BaseResponse observer) {
        RetrofitManager.getInstance().mNetwrokService.
                orderAndUserinfo(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same threading as orderAndUserinfo; only the service method called is different.
     */
    void getMoreUserInfo(Map<String, String> paramsMap, BaseResponse observer) {
        RetrofitManager.getInstance().mNetwrokService.
                getMoreUserInfo(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
