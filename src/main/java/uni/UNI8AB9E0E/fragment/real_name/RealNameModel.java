/*
 * Network layer for the real-name screen. Each method takes prepared parameters and a
 * BaseResponse, runs the service call on the io scheduler and delivers the result on the Android
 * main thread, so the presenter's callbacks can touch views.
 */
package uni.UNI8AB9E0E.fragment.real_name;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class RealNameModel extends BaseModel {

    public RealNameModel() {
    }

    /**
     * The map arrives already turned into RequestBody parts by the presenter.
     */
    void realName(Map<String, RequestBody> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.realName(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    //获取个人信息
    void orderAndUserinfo(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.orderAndUserinfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

}
