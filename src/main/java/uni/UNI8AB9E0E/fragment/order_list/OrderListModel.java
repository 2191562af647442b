/*
 * Each method sends one request with the given parameter map and subscribes the caller's observer.
 * The request runs on the IO scheduler and delivers its result on the Android main thread, so
 * presenter callbacks may touch views directly. getCha goes through RetrofitManager_BFB, and the
 * other four calls go through RetrofitManager.
 */
package uni.UNI8AB9E0E.fragment.order_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class OrderListModel extends BaseModel {
    void queryOrderList(Map<String, String> map, BaseResponse observer) {
        RetrofitManager.getInstance().mNetwrokService.queryOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void orderConfirm(Map<String, String> map, BaseResponse observer) {
        RetrofitManager.getInstance().mNetwrokService.orderConfirm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The only call here that goes through the RetrofitManager_BFB service instead of
     * RetrofitManager.
     */
    void getCha(Map<String, String> map, BaseResponse observer) {
        RetrofitManager_BFB.getInstance().mNetwrokService.getCha(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void getQrCode(Map<String, String> map, BaseResponse observer) {
        RetrofitManager.getInstance().mNetwrokService.getQrCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    void getExpressDetail(Map<String, String> map, BaseResponse observer) {
        RetrofitManager.getInstance().mNetwrokService.getExpressDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
