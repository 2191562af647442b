/*
 * Issues the two network requests behind the starting-circle screen. Each method passes its
 * parameter map to the shared Retrofit service, runs the request on the RxJava IO scheduler, and
 * delivers the result to the given BaseResponse on the Android main thread.
 */
package uni.UNI8AB9E0E.fragment.starting_circle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class StartingCircleModel extends BaseModel {

    public void getCatList(Map<String, String> map, BaseResponse baseResponse) {

        RetrofitManager
                .getInstance()
                .mNetwrokService
                .getCatList(map)
                .subscribeOn(Schedulers.io())    //让Observable运行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //回调后执行在主线程
                .subscribe(baseResponse);
    }

    /**
     * Package-private, so only code in this package, such as the presenter, calls it; the map is
     * sent unchanged as the request parameters.
     */
    void recommendShopList(Map<String, String> map, BaseResponse baseResponse) {

        RetrofitManager
                .getInstance()
                .mNetwrokService
                .recommendShopList(map)
                .subscribeOn(Schedulers.io())    //让Observable运行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //回调后执行在主线程
                .subscribe(baseResponse);
    }
}
