/*
 * Wraps calls to RetrofitManager's network service for the address screen. Each call subscribes on
 * the IO scheduler and delivers to the given BaseResponse on the Android main thread, so the
 * presenter's callbacks may touch views directly.
 */
package uni.UNI8AB9E0E.fragment.address_edit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class AddressEditModel extends BaseModel {


    /**
     * Takes the form as RequestBody parts; the presenter uses it for both new and edited
     * addresses.
     */
    void saveAddress(Map<String, RequestBody> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.saveAddress(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponse);
    }

    void queryCurrentLevelAreaById(Map<String, Object> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.queryCurrentLevelAreaById(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * Query values are plain strings, here the address id.
     */
    void getAddressDetail(Map<String,String> map,BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.getAddressDetail(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse);
    }
}
