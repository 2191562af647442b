/*
 * Observer base for a request that yields one SelectOrderBean, with subclasses implementing only
 * onSuccess and onError(String). onNext maps codes 0 and 200 to success and 401 to a logout.
 * Stream errors become one message string chosen first by network state and then by exception
 * type, and the Disposable kept from onSubscribe is then released.
 */
package uni.UNI8AB9E0E.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

import uni.UNI8AB9E0E.BaseApplication;
import uni.UNI8AB9E0E.bean.SelectOrderBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.NetworkUtils;

public abstract class BaseSelectOrderResponse implements Observer<SelectOrderBean>{
    private Disposable mDisposable;

    public BaseSelectOrderResponse() {
    }

    public abstract void onSuccess(SelectOrderBean result);

    public abstract void onError(String msg);

    @Override
    public void onSubscribe(Disposable d) {
        // Stored for the error path, which is the only place that disposes it.
        mDisposable = d;
    }

    @Override
    public void onNext(SelectOrderBean result) {
        // Unlisted codes are reported to the caller through onError.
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
        if (!NetworkUtils.isAvailable(BaseApplication.getInstance())) {
            msg = "网络连接异常";
        } else if (e instanceof HttpException) {
            msg = "网络请求异常";
        } else if (e instanceof IOException) {
            msg = "处理数据异常";
        } else {
            // Only failures that are neither HttpException nor IOException, while the network is
            // up, pass their own message through.
            msg = e.getMessage();
        }
        onError(msg);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Nothing to do on completion, since results arrive through onNext.
     */
    @Override
    public void onComplete() {

    }
}
