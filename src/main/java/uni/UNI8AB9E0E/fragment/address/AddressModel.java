/*
 * Wraps three address endpoints (list, set default and delete) so that each runs on the RxJava IO
 * scheduler and reports to the passed BaseResponse on the Android main thread. Each call returns
 * at once, and the result arrives later through the callback.
 */
package uni.UNI8AB9E0E.fragment.address;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class AddressModel extends BaseModel {


    /**
     * Unlike the other two methods, this one takes an Object-valued map, matching its service
     * method.
     */
    void queryAddressList(Map<String, Object> maps, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.queryAddressList(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }


    void addressSetDefault(Map<String, String> maps, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.addressSetDefault(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    void deleteAddress(Map<String, String> maps, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.deleteAddress(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }


}
