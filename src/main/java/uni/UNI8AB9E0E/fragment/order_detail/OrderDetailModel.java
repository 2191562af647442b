/*
 * Issues the three order-detail requests through the shared Retrofit service. Each method runs the
 * call on the io scheduler and delivers the result to the caller's BaseResponse on the Android
 * main thread, so callbacks can update views directly. The methods keep no state and build no
 * parameters; the presenter supplies the map.
 */
package uni.UNI8AB9E0E.fragment.order_detail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class OrderDetailModel extends BaseModel {
    void getorderDetailinfo(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.getorderDetailinfo(map)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(baseResponse);
    }
    void getorderExpressDetailinfo(Map<String, String> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.getorderExpressDetailinfo(map)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(baseResponse);
    }
    void getExpressDetail(Map<String,String> map, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.getExpressDetail(map)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(baseResponse);
    }
}
