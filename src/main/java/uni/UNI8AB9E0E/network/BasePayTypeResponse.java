/*
 * Observer base for a request that yields one PayTypeBean. The code in each bean picks onSuccess
 * for 0 or 200, a logout for 401, and onError(String) otherwise. Stream failures are mapped to a
 * short message for the same callback, after which the subscription stored by onSubscribe is
 * disposed.
 */
package uni.UNI8AB9E0E.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

import uni.UNI8AB9E0E.BaseApplication;
import uni.UNI8AB9E0E.bean.PayTypeBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.NetworkUtils;

public abstract class BasePayTypeResponse implements Observer<PayTypeBean>{

    private Disposable mDisposable;

    public BasePayTypeResponse() {
    }

    public abstract void onSuccess(PayTypeBean result);

    public abstract void onError(String msg);

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(PayTypeBean result) {
        // Codes other than 0, 200 and 401 are reported through onError.
        if(result.getCode() == 0 || result.getCode() == 200){
            onSuccess(result);
        } else if(result.getCode() == 401){//token失效重新登录
            // On 401 the subclass gets neither onSuccess nor onError; the only effect here is
            // AppUtils.exitLogin().
            AppUtils.exitLogin();
        } else {
            onError(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        if (!NetworkUtils.isAvailable(BaseApplication.getInstance())) {
            msg = "网络连接异常";
        } else if (e instanceof HttpException) {
            msg = "网络请求异常";
        } else if (e instanceof IOException) {
            msg = "处理数据异常";
        } else {
            msg = e.getMessage();
        }
        onError(msg);
        // Disposing after the callback cancels the upstream request; the null check covers a
        // failure delivered before onSubscribe.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onComplete() {

    }
}
