/*
 * Runs the spec lookup and add-to-cart requests through the shared Retrofit service. Each request
 * subscribes on the IO scheduler and delivers its result to the given callback on the Android main
 * thread, so the callback can update views.
 */
package uni.UNI8AB9E0E.activity.select_spec;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SelectSpecModel extends BaseModel {

    void getProductBySpec(Map<String,String> map, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.getProductBySpec(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * Cart parameters are sent as RequestBody values rather than plain strings.
     */
    void saveCart(Map<String, RequestBody> params, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.saveCart(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
