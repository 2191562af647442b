/*
 * Sends the activity-list request through the shared RetrofitManager service. The network work
 * runs on an IO thread, and the result reaches the callback on the Android main thread.
 */
package uni.UNI8AB9E0E.fragment.home_cat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class HomeCatModel extends BaseModel {

    /**
     * 得到活动列表
     */
    void activityList(Map<String, RequestBody> map, BaseResponse mCallBack) {
        RetrofitManager.getInstance().mNetwrokService.activityList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mCallBack);
    }
}
