/*
 * Issues three network requests through the shared Retrofit service: banner and navigation data, a
 * version check, and the activity list. Each request runs on an io scheduler and delivers its
 * result on the Android main thread to the caller's BaseResponse, so those callbacks can update
 * views directly.
 */
package uni.UNI8AB9E0E.fragment.old_good;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class OldGoodsModel extends BaseModel {


    /**
     * 查询banner图和导航栏
     */
    void queryBannerAndNavList(Map<String, String> requestBodyMap, BaseResponse baseResponse) {
        // The method returns at once; the outcome arrives later through baseResponse's onSuccess
        // or onError.
        RetrofitManager.getInstance().mNetwrokService.queryBannerAndNavList(requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * 版本更新
     */
    public void getBan(Map<String, String> map, BaseResponse baseResponse) {
        // Unlike the activity list, this takes plain string parameters rather than RequestBody
        // parts.
        RetrofitManager.getInstance().mNetwrokService.getBan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * 活动列表
     */
    void activityList(Map<String, RequestBody> requestBodyMap, BaseResponse baseResponse) {
        // The map holds RequestBody parts that the caller has already built from string values.
        RetrofitManager.getInstance().mNetwrokService.activityList(requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
