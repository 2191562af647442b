/*
 * Fetches the more-play listing through the shared Retrofit service. The request runs on the IO
 * scheduler, and the result goes to the given BaseResponse on the Android main thread.
 */
package uni.UNI8AB9E0E.activity.more_play;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class MorePlayModel extends BaseModel {
    /**
     * Subscribing here starts the request at once, and the callback never runs synchronously
     * inside this call.
     */
    void getMorePlay(Map<String, String> getMorePlay, BaseResponse getMorePlayResponse){
        RetrofitManager.getInstance().mNetwrokService.getMorePlay(getMorePlay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMorePlayResponse);
    }
}
