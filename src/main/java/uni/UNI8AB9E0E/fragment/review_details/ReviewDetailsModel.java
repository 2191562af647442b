/*
 * Issues the review-detail network calls through the shared RetrofitManager service and delivers
 * each result to a BaseResponse callback. Every method runs its request on RxJava's IO scheduler
 * and switches emission to the Android main thread, so callbacks may touch views directly. The
 * detail and reply-list calls send plain string maps. The like, save, reply and reply-like calls
 * take maps of RequestBody values prepared by the presenter.
 */
package uni.UNI8AB9E0E.fragment.review_details;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class ReviewDetailsModel extends BaseModel {

    /**
     * These methods are package-private, so callers are limited to this package, such as the
     * presenter.
     */
    void getCommentDetail(Map<String, String> objectMap, BaseResponse baseResponse){
        // subscribeOn sets the thread the request runs on, and observeOn moves delivery to the
        // main thread, which is where baseResponse then runs.
        RetrofitManager.getInstance().mNetwrokService.getCommentDetail(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void postCommentZan(Map<String, RequestBody> objectMap, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.postCommentZan(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void postCommentCang(Map<String, RequestBody> objectMap, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.postCommentCang(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void postCommentPing(Map<String, RequestBody> objectMap, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.postCommentPing(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void postCommentPingZan(Map<String, RequestBody> objectMap, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.postCommentPingZan(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

    void postCommentPingList(Map<String, String> objectMap, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.postCommentPingList(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
