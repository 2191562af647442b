/*
 * Issues the three goods-detail network requests. Each method passes the parameter map to the
 * shared Retrofit service, runs the call on the RxJava io scheduler, and delivers the result on
 * the Android main thread to the given BaseResponse, which acts as the subscriber.
 */
package uni.UNI8AB9E0E.fragment.goods_detail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class GoodsDetailModel extends BaseModel {

    /**
     * Subscribing starts the request at once, and because the callback runs on the main thread it
     * may touch views directly.
     */
    void getGoodsDetail(Map<String, String> map, BaseResponse callback) {
        RetrofitManager.getInstance().mNetwrokService.getGoodsDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    void getMorePlay(Map<String, String> map, BaseResponse callback) {
        RetrofitManager.getInstance().mNetwrokService.getMorePlay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    void getIntegralmallDetail(Map<String, String> map, BaseResponse callback) {
        RetrofitManager.getInstance().mNetwrokService.getIntegralmallDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
