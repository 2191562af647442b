/*
 * RxJava Observer base for a request that yields one AreaBean. onNext sorts the bean's code into
 * onSuccess, a logout, or onError(String). onError(Throwable) turns a stream failure into a
 * message for that same string callback. onSubscribe keeps the Disposable so that the failure path
 * can cancel the subscription; subclasses supply only the two abstract callbacks.
 */
package uni.UNI8AB9E0E.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

import uni.UNI8AB9E0E.BaseApplication;
import uni.UNI8AB9E0E.bean.AreaBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.NetworkUtils;

public abstract class AreaResponse implements Observer<AreaBean>{

    private Disposable mDisposable;

    public AreaResponse() {
    }

    public abstract void onSuccess(AreaBean result);

    public abstract void onError(String msg);

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so onError(Throwable) can dispose this subscription; it stays null if onSubscribe
        // never ran.
        mDisposable = d;
    }

    @Override
    public void onNext(AreaBean result) {
        // Any other code except 401 is reported through onError(String).
        if(result.getCode() == 0 || result.getCode() == 200){
            onSuccess(result);
        } else if(result.getCode() == 401){//token失效重新登录
            AppUtils.exitLogin();
        } else {
            onError(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        // The network check comes before the exception type, so with no connection any failure,
        // HTTP or not, gets the connection message.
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
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onComplete() {

    }
}
