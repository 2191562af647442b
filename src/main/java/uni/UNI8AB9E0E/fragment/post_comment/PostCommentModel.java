/*
 * Issues the three network calls used when posting a review: image upload, video upload and the
 * comment post. Each request runs on the IO scheduler and delivers its result to the given
 * BaseResponse on the Android main thread.
 */
package uni.UNI8AB9E0E.fragment.post_comment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class PostCommentModel extends BaseModel {
    /**
     * The caller supplies the multipart parts; nothing is added here.
     */
    void upImg(List<MultipartBody.Part> file, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.upImg(file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse);
    }

    void upVideo(List<MultipartBody.Part> file, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.upVideo(file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse);
    }

    /**
     * The body map holds the request parts keyed by form field name.
     */
    void postComment(Map<String, RequestBody> body, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetwrokService.postComment(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse);

    }
}
