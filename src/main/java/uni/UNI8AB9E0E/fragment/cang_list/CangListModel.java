/*
 * Sends the two list requests through the shared Retrofit service, running each call on the io
 * scheduler and delivering its result to the given BaseResponse on the Android main thread, where
 * the fragment updates views.
 */
package uni.UNI8AB9E0E.fragment.cang_list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class CangListModel extends BaseModel {
  void postCommentPingFen(Map<String, RequestBody> body, BaseResponse response) {
    RetrofitManager.getInstance().mNetwrokService.postCommentPingFen(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response);
  }

  /**
   * Same as postCommentPingFen except for the service endpoint it calls.
   */
  void postCommentPingCang(Map<String, RequestBody> body, BaseResponse response) {
    RetrofitManager.getInstance().mNetwrokService.postCommentPingCang(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response);
  }
}
