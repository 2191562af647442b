/*
 * Sends the business screen's three network requests through the service held by
 * RetrofitManager_BFB.getInstance(). Each method passes its query map to one service call, runs
 * the request on the RxJava IO scheduler, delivers the result on the Android main thread and hands
 * it to the given BaseResponse subscriber.
 */
package uni.UNI8AB9E0E.fragment.business;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class BusinessModel extends BaseModel {


    /**
     * 获取导航列表
     */
   public void getZyNavList(Map<String, String> map, BaseResponse resulModelCallBack) {
        RetrofitManager_BFB.getInstance().mNetwrokService.getZyNavList(map)
                .subscribeOn(Schedulers.io())   //在子线程访问网络
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中更新ui
                .subscribe(resulModelCallBack);
    }

    /**
     * 获取分类列表
     */
    public  void getCatList(Map<String, String> map, BaseResponse resulModelCallBack) {
        RetrofitManager_BFB.getInstance().mNetwrokService.getCatList(map)
                .subscribeOn(Schedulers.io())   //在子线程访问网络
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中更新ui
                .subscribe(resulModelCallBack);

    }

    /**
     * 获取推荐商家列表
     */
    void recommendShopList(Map<String, String> map, BaseResponse resulModelCallBack) {
        RetrofitManager_BFB.getInstance().mNetwrokService.recommendShopList(map)
                .subscribeOn(Schedulers.io())   //在子线程访问网络
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中更新ui
                .subscribe(resulModelCallBack);

    }
}
