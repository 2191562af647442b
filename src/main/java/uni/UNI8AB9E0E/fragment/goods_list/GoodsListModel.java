/*
 * Issues the two paged goods-list requests and hands each reply to the caller's BaseResponse. Each
 * call runs the network work on the RxJava io scheduler and delivers the result on the Android
 * main thread, so the presenter's callbacks can touch views directly.
 */
package uni.UNI8AB9E0E.fragment.goods_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class GoodsListModel extends BaseModel {
    /**
     * 通过商品分类分页查询商品
     *
     * @param options  请求参数
     * @param response 回调类
     */
    void queryGoodsByCategory(Map<String, RequestBody> options, BaseResponse response) {
        // This request goes through RetrofitManager_BFB with RequestBody parts, unlike the second
        // query, which uses RetrofitManager and plain string parameters.
        RetrofitManager_BFB.getInstance().mNetwrokService.queryGoodsByCategory(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }


    /**
     * 通过LB商品分类分页查询商品
     *
     * @param options  请求参数
     * @param response 回调类
     */
    void queryIntegralmallGoodsList(Map<String, String> options, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService
                . queryIntegralmallGoodsList(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);

    }

}
