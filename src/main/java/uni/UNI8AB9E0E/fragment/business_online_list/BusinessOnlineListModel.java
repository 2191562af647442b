/*
 * Sends the recommended-shop query to the network service on the RxJava io scheduler and delivers
 * the result to the given BaseResponse on the Android main thread, so its callbacks may update
 * views directly.
 */
package uni.UNI8AB9E0E.fragment.business_online_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class BusinessOnlineListModel extends BaseModel {

    void recommendShopList(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager_BFB.getInstance().mNetwrokService
                .recommendMchList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
