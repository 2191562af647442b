/*
 * Sends the three password-reset requests through the shared Retrofit service and hands each
 * result to the caller's BaseResponse. Each call subscribes on the io scheduler and observes on
 * the Android main thread. The network work therefore stays off the UI thread, while the callbacks
 * can safely touch views; no subscription handle is kept or returned.
 */
package uni.UNI8AB9E0E.fragment.forgetpassword;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class ForgetModel extends BaseModel {
    void sendsms(Map<String, RequestBody> map, BaseResponse baseResponse) {
        // The three methods share the same chain and differ only in which service endpoint they
        // call.
        RetrofitManager.getInstance().mNetwrokService.sendsms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }
    void verifySmsCode(Map<String, RequestBody> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.verifySmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }
    void editPass(Map<String, RequestBody> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.editpass(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }

}
