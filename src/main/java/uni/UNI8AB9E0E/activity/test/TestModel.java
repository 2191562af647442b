/*
 * Issues the login and password-edit requests through the shared Retrofit service. Each request
 * runs on the RxJava io scheduler and delivers its result to the given BaseResponse on the Android
 * main thread, so its callbacks may touch views directly.
 */
package uni.UNI8AB9E0E.activity.test;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class TestModel extends BaseModel {

    /**
     * body must already be a map of RequestBody parts, as AppUtils.generateRequestBody builds it.
     */
    void login(Map<String, RequestBody> body, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
    void editpass(Map<String, RequestBody> body, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.editpass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
