/*
 * Sends the two search requests for the goods-select screen through RetrofitManager. Each request
 * runs on the RxJava io scheduler and reports to the given BaseResponse on the Android main
 * thread, so callbacks can update views.
 */
package uni.UNI8AB9E0E.fragment.goods_select;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class GoodselectModel extends BaseModel {
    void defaultGoodsList(Map<String, String> options, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.defaultGoodsList(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);

    }

    /**
     * Used for the "LB" mode; its parameters differ from defaultGoodsList's only as
     * GoodselectPresenter builds them.
     */
    void defaultIntegralmallGoodsList(Map<String, String> options, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.defaultIntegralmallGoodsList(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);

    }
}
