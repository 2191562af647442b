/*
 * Sends the screen's two network requests through the shared Retrofit service. Each runs on the io
 * scheduler and delivers its result on the main thread, so the BaseResponse callbacks can update
 * views and show toasts directly.
 */
package uni.UNI8AB9E0E.fragment.make_play_order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class MakePlayOrderModel extends BaseModel {



    /**
     * The apply request takes RequestBody parts, while the details request takes plain string
     * parameters.
     */
    void postApply(Map<String, RequestBody> params, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.postApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }
    void getActivityDetails(Map<String, String> params, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.getActivityDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }



}
