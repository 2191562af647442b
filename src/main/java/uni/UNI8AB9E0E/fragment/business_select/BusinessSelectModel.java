/*
 * Sends the shop-list request through the shared Retrofit service's recommendShopList call. The
 * work runs on the IO scheduler, and the BaseResponse callback is delivered on the Android main
 * thread.
 */
package uni.UNI8AB9E0E.fragment.business_select;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class BusinessSelectModel extends BaseModel {
    void recommendShopList(Map<String,String> data, BaseResponse response) {
        RetrofitManager_BFB.getInstance().mNetwrokService.recommendShopList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
