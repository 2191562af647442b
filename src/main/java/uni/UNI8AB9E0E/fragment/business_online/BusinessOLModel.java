/*
 * Sends the screen's three network requests through the shared RetrofitManager_BFB service, each
 * with a parameter map built by the caller. Every call subscribes on the IO scheduler and delivers
 * to the given BaseResponse on the Android main thread, so the callback may touch views directly.
 * Nothing is returned; results arrive only through the callback.
 */
package uni.UNI8AB9E0E.fragment.business_online;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class BusinessOLModel extends BaseModel {


    /**
     * 直营轮播图
     */
     public void getZyNavList(Map<String, String> params, BaseResponse baseResponse){

        // Work runs on the IO scheduler and the callback runs on the main thread.
        RetrofitManager_BFB.getInstance()
                .mNetwrokService
                .getZyNavList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }

    /**
     * 直营分类
     */

    public void getCatList(Map<String, String> params, BaseResponse baseResponse){

        RetrofitManager_BFB.getInstance()
                .mNetwrokService
                .getCatList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }

    /**
     * 推荐商家列表
     */

    void recommendMchList(Map<String, String> params, BaseResponse baseResponse){

        // Package-private, unlike the other two methods; the presenter in this package calls it.
        RetrofitManager_BFB.getInstance()
                .mNetwrokService
                .recommendMchList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }

}
