/*
 * Runs the three requests of the 乐贝 checkout through the shared Retrofit service. Each runs on the
 * RxJava IO scheduler, and its result is delivered to the caller's BaseResponse on the main
 * thread.
 */
package uni.UNI8AB9E0E.fragment.submit_lb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SubmitLBModel extends BaseModel {
    /**
     * Fetches the address list; the presenter picks the default entry out of it.
     */
    void getDefaultAddress(Map<String, Object> map, BaseResponse baseResponse) {
        RetrofitManager
                .getInstance()
                .mNetwrokService
                .queryAddressList(map)
                .subscribeOn(Schedulers.io())    //让Observable运行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //回调后执行在主线程
                .subscribe(baseResponse);
    }

    /**
     * Requests the order preview from plain string fields.
     */
    void submitOrder(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager
                .getInstance()
                .mNetwrokService
                .submitintegralmallOrder(map)
                .subscribeOn(Schedulers.io())    //让Observable运行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //回调后执行在主线程
                .subscribe(baseResponse);
    }


    /**
     * Places the order; the values arrive already wrapped as RequestBody parts.
     */
    void submitLBOrder(Map<String, RequestBody> map, BaseResponse baseResponse) {
        RetrofitManager
                .getInstance()
                .mNetwrokService
                .submitLBOrder(map)
                .subscribeOn(Schedulers.io())    //让Observable运行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //回调后执行在主线程
                .subscribe(baseResponse);
    }

}
