/*
 * Routes the outcome of an RxJava request for SelectHobbyBean to two abstract callbacks: a
 * response with code 0 or 200 goes to onSuccess, a 401 logs the user out, and a failure becomes a
 * short message passed to onError(String). onSubscribe keeps the Disposable so the error path can
 * dispose it once the message has been delivered.
 */
package uni.UNI8AB9E0E.activity.select_hobby_sort;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

import uni.UNI8AB9E0E.BaseApplication;
import uni.UNI8AB9E0E.bean.SelectHobbyBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.NetworkUtils;

public abstract class SelectBaseResponse implements Observer<SelectHobbyBean> {
    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable mDisposable) {
        this.mDisposable = mDisposable;
    }

    @Override
    public void onNext(SelectHobbyBean baseResponse) {
        // Other codes, such as 500, reach neither callback.
        if (baseResponse.getCode() == 0 || baseResponse.getCode() == 200) {
            onSuccess(baseResponse);
        } else if (baseResponse.getCode() == 401) {
            AppUtils.exitLogin();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg;
        // Connectivity is checked first, so when offline even an HttpException gets the connection
        // message.
        if (!NetworkUtils.isAvailable(BaseApplication.getInstance())) {
            errorMsg = "网络连接异常";
        } else if (throwable instanceof HttpException) {
            errorMsg = "网络请求异常";
        } else if (throwable instanceof IOException) {
            errorMsg = "处理数据异常";
        } else {
            errorMsg = throwable.getMessage();
        }
        onError(errorMsg);
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onError(String errorMsg);

    public abstract void onSuccess(SelectHobbyBean response);
}
