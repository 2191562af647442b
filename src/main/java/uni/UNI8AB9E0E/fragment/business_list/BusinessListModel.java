/*
 * Sends the recommended-shop request through the shared RetrofitManager_BFB service. The call runs
 * on the IO scheduler, and the result goes to the given BaseResponse on the Android main thread,
 * where the presenter's callbacks update views.
 */
package uni.UNI8AB9E0E.fragment.business_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class BusinessListModel extends BaseModel {

    void recommendShopList(Map<String, String> params, BaseResponse response) {
        RetrofitManager_BFB.getInstance().mNetwrokService.recommendShopList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
