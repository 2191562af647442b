/*
 * Issues the same shop-info request as the header screen's model, so the list pages and the header
 * data come from one endpoint. The call runs on the IO scheduler, and results reach the
 * BaseResponse on the main thread, where view updates are allowed.
 */
package uni.UNI8AB9E0E.fragment.business_online_detail_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class GoodsOLListModel extends BaseModel {
    void getMchShopInfo(Map<String, String> maps, BaseResponse baseResponse)
    {
        RetrofitManager.getInstance().mNetwrokService.getMchShopInfo(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
