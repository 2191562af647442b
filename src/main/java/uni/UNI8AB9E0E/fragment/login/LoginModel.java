/*
 * Sends the login and SMS-code requests through the shared network service. Each call runs on an
 * IO thread and delivers its reply to the given BaseResponse on the Android main thread, so
 * callbacks can update views directly.
 */
package uni.UNI8AB9E0E.fragment.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class LoginModel extends BaseModel {

    void login(Map<String, RequestBody> info, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.login(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    void sendsms(Map<String, RequestBody> info, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.sendsms(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
