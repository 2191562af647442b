/*
 * Issues the three requests of the order-submission screen: the address list, the order itself and
 * getCha. The first two go through RetrofitManager's service and getCha through
 * RetrofitManager_BFB's. The caller's BaseResponse receives each outcome.
 */
package uni.UNI8AB9E0E.fragment.submit_order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

/**
 * Each call runs on the io scheduler and reports to the given BaseResponse on the main thread.
 */
public class SubmitOrderModel extends BaseModel {

    /**
     * The address list; the presenter picks the default one.
     */
    void getDefaultAddress(Map<String, String> params, BaseResponse baseResponse) {
        // The params are copied into a new HashMap, so the request holds its own map rather than
        // the caller's.
        RetrofitManager.getInstance().mNetwrokService.queryAddressList(new HashMap<>(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * The parts are sent exactly as the caller built them, for example as text parts from
     * AppUtils.generateRequestBody.
     */
    void submitOrder(Map<String, RequestBody> params, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.submitOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    /**
     * Unlike the other two calls, this one uses RetrofitManager_BFB's service.
     */
    void getCha(Map<String, String> params, BaseResponse baseResponse) {
        RetrofitManager_BFB.getInstance().mNetwrokService.getCha(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
