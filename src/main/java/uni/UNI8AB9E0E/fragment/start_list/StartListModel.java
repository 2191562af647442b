/*
 * Sends the order-list request and four cancel requests through the shared Retrofit service, and
 * handles threading the same way for each one. The call runs on RxJava's io scheduler, and its
 * result reaches the given BaseResponse on the Android main thread. The list request takes a plain
 * string map, while each cancel request takes RequestBody parts. The model only starts each
 * request; turning the result into view updates is left to the BaseResponse it is handed.
 */
package uni.UNI8AB9E0E.fragment.start_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class StartListModel extends BaseModel {

    /**
     * Adds and checks no keys; the caller must put the page and status parameters into map.
     */
    void getStartList(Map<String, String> map, BaseResponse prcResponse) {
        RetrofitManager.getInstance().mNetwrokService.getStartList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prcResponse);
    }

    /**
     * The four cancel methods differ only in which service endpoint they call. StartListFragment
     * picks one by its list kind and the order's isPay flag.
     */
    void postRemoveOrder(Map<String, RequestBody> map, BaseResponse prcResponse) {
        RetrofitManager.getInstance().mNetwrokService.postRemoveOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prcResponse);
    }

    void postRemovePayOrder(Map<String, RequestBody> map, BaseResponse prcResponse) {
        RetrofitManager.getInstance().mNetwrokService.postRemovePayOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prcResponse);
    }

    void postRemovePublishOrder(Map<String, RequestBody> map, BaseResponse prcResponse) {
        RetrofitManager.getInstance().mNetwrokService.postRemovePublishOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prcResponse);
    }

    void postRemovePublishPayOrder(Map<String, RequestBody> map, BaseResponse prcResponse) {
        RetrofitManager.getInstance().mNetwrokService.postRemovePublishPayOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prcResponse);
    }
}
