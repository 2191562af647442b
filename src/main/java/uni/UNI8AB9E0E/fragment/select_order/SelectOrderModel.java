/*
 * Sends the order-list request through the shared Retrofit service. The call runs on RxJava's io
 * scheduler and delivers its result to the given BaseSelectOrderResponse on the Android main
 * thread, so the callback can update views.
 */
package uni.UNI8AB9E0E.fragment.select_order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseSelectOrderResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SelectOrderModel extends BaseModel {
    void postMyOrder(Map<String, RequestBody> map, BaseSelectOrderResponse response) {
        RetrofitManager.getInstance().mNetwrokService
                .postMyOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
