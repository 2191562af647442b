/*
 * Runs the integral-mall request from the shared Retrofit service on an IO thread and delivers the
 * result to the given BaseResponse on the main thread, where its callbacks may update views.
 */
package uni.UNI8AB9E0E.fragment.lb_exchange;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class LBExchangeModel extends BaseModel {
 void getIntegralmall(Map<String, String> param, BaseResponse response){
     RetrofitManager.getInstance().mNetwrokService.getIntegralmall(param).
             subscribeOn(Schedulers.io()).
             observeOn(AndroidSchedulers.mainThread()).
             subscribe(response);
 }

}
