/*
 * Sends the SMS-code request for the registration screen.
 */
package uni.UNI8AB9E0E.fragment.register;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class RegisterModel extends BaseModel {


    /**
     * Runs the call on an io scheduler and delivers the result on the Android main thread, so
     * baseResponse may update views.
     */
    void sendsms(Map<String, RequestBody> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.sendsms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }



}
