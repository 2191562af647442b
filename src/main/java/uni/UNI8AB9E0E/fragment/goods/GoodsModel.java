/*
 * Sends the goods screen's three network requests. Each one is an Rx chain that subscribes on the
 * io scheduler and observes on the Android main thread, so the BaseResponse callbacks can update
 * views directly. The caller supplies both the parameters and the callback, and the model keeps no
 * state between calls.
 */
package uni.UNI8AB9E0E.fragment.goods;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class GoodsModel extends BaseModel {

    /**
     * 获取广告和导航标签
     */
    void queryBannerAndNavList(Map<String,String> requestBodyMap,BaseResponse baseResponse){
        // The banner and navigation endpoint takes a plain string map, so callers pass the output
        // of AppUtils.paramsMap without any conversion.
        RetrofitManager.getInstance().mNetwrokService.queryBannerAndNavList(requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * Unlike the other two requests, this one goes through RetrofitManager_BFB. Like the banner
     * request, it takes plain string parameters instead of RequestBody parts.
     */
    public void getBan(Map<String, String> map, BaseResponse baseResponse){
        RetrofitManager_BFB.getInstance().mNetwrokService.getBan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * This endpoint expects RequestBody parts, so callers must convert their string parameters
     * first, as GoodsPresenter does with AppUtils.generateRequestBody.
     */
    void activityList(Map<String,RequestBody> requestBodyMap, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.activityList(requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
