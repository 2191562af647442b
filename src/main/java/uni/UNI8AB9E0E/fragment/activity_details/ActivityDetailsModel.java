/*
 * Runs the activity-details request on RxJava's IO scheduler and delivers the result to the given
 * BaseResponse on the Android main thread; the call itself returns at once.
 */
package uni.UNI8AB9E0E.fragment.activity_details;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class ActivityDetailsModel extends BaseModel {

    void getActivityDetails(Map<String, String> maps, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.getActivityDetails(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
