/*
 * Sends the three order requests through the shared Retrofit service. Each call runs on the io
 * scheduler and delivers its result on the Android main thread, so the BaseResponse callbacks can
 * update views directly.
 */
package uni.UNI8AB9E0E.fragment.order_express_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class OrderExpressListModel extends BaseModel {
    void queryOrderExpressList(Map<String,String>params,BaseResponse response)
    {
        RetrofitManager.getInstance().mNetwrokService.queryOrderExpressList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
    /**
     * Posts the order_id map built by the presenter to the receipt-confirmation endpoint.
     */
    void orderConfirm(Map<String,String>params,BaseResponse response){

        RetrofitManager.getInstance().mNetwrokService.orderExpressConfirm(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    /**
     * Fetches tracking data for the given order_id and type.
     */
    void getExpressDetail(Map<String,String>params,BaseResponse response){
        RetrofitManager.getInstance().mNetwrokService.getExpressDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

}
