/*
 * Sends the mark-list request with the given parameter map, runs it on the io scheduler and
 * delivers the result on the main thread to the passed SelectBaseResponse.
 */
package uni.UNI8AB9E0E.activity.select_hobby_sort;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;


import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class SelectHobbySortModel extends BaseModel {

    void getMarkList(Map<String, String> map,SelectBaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.getMarkList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
