/*
 * Sends the parameter map to the category list service, runs the request on the io scheduler and
 * delivers the result or error to the given BaseResponse on the Android main thread.
 */
package uni.UNI8AB9E0E.fragment.same_city_cat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SameCityCatModel extends BaseModel {

    void getSameCityCatList(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.getSameCityCatList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);

    }

}
