/*
 * Sends the shop-recommendation request through the shared Retrofit service's recommendMchList
 * call and hands the reply to the caller's BaseResponse callback.
 */
package uni.UNI8AB9E0E.fragment.business_online_select;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class BusinessOnlineSelectModel extends BaseModel {
    void recommendShopList(Map<String,String> data, BaseResponse response) {
        // The request runs on RxJava's IO scheduler, and the callback is delivered on the Android
        // main thread, so it may touch views.
        RetrofitManager_BFB.getInstance().mNetwrokService.recommendMchList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
