/*
 * Runs the shop-info request through the shared RetrofitManager_BFB service. The call is
 * subscribed on the IO scheduler, and its result is delivered on the Android main thread to the
 * BaseResponse, so its callbacks may update views directly.
 */
package uni.UNI8AB9E0E.fragment.business_detail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class BusinessDetailModel extends BaseModel {

    void getShopInfo(Map<String, String> params, BaseResponse response) {
        RetrofitManager_BFB.getInstance().mNetwrokService.getShopInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
