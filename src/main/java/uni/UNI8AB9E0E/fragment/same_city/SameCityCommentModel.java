/*
 * Sends the post-list request with the given parameters through the shared Retrofit service. The
 * network call runs on the io scheduler, and the result is delivered to the BaseResponse on the
 * Android main thread.
 */
package uni.UNI8AB9E0E.fragment.same_city;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SameCityCommentModel extends BaseModel {


    void getStartCommentList(Map<String, String> map, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService
                .getStartCommentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }



}
