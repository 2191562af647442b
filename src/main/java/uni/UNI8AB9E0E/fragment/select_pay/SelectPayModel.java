/*
 * Issues the alipay request with the given string parameters through the shared Retrofit service,
 * running it on the io scheduler and delivering the response to the BaseResponse on the main
 * thread.
 */
package uni.UNI8AB9E0E.fragment.select_pay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SelectPayModel extends BaseModel {
    void alipay(Map<String, String> params, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService
                .alipay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
