/*
 * Wraps three cart and goods calls on the shared RetrofitManager service. Each method passes the
 * caller's parameter map to the matching service call, runs the request on the RxJava io scheduler
 * and delivers the result on the Android main thread. Nothing is returned; results arrive only
 * through the BaseResponse subscriber passed in.
 */
package uni.UNI8AB9E0E.fragment.cart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class CartModel extends BaseModel implements IPresenter{

    void queryGoodsByLike(Map<String,Object> params, BaseResponse baseResponse){
        // observeOn moves the callbacks onto the UI thread, so handlers may touch views directly.
        RetrofitManager.getInstance().mNetwrokService.queryGoodsByLike(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse);
    }
    void queryAllCart(Map<String,Object> params, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.queryAllCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse);
    }

    void deleteorder(Map<String,Object> params, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.deleteorder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse);
    }



}
