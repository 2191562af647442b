/*
 * Fetches the fan list or the follow list from the shared network service, using a query map
 * supplied by the presenter. Each request runs on the io scheduler and delivers its result to the
 * BaseResponse on the Android main thread. The model holds no state.
 */
package uni.UNI8AB9E0E.fragment.fan_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class FanAndConcernModel extends BaseModel {
   void getFanList(Map<String,String> map, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.getFanList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void getFollowList(Map<String,String> map, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.getFollowList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
