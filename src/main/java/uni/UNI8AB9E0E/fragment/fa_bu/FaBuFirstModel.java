/*
 * Sends an image upload and two post submissions through the shared network service, each on the
 * same RxJava chain. The work runs on the io scheduler, results come back on the Android main
 * thread, and the caller's BaseResponse receives them. The model keeps no state, and callers build
 * both the request parts and the callbacks.
 */
package uni.UNI8AB9E0E.fragment.fa_bu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class FaBuFirstModel extends BaseModel {
 void upImg( List<MultipartBody.Part> parts, BaseResponse baseResponse){
     RetrofitManager.getInstance().mNetwrokService.upImg(parts)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(baseResponse);
 }
   /**
    * postAddPosts and postAAPosts differ only in the service method they call; both take the form
    * fields as a name-to-RequestBody map.
    */
   void  postAddPosts(Map<String, RequestBody> parts, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.postAddPosts(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
   void postAAPosts(Map<String, RequestBody> parts, BaseResponse baseResponse){
        RetrofitManager.getInstance().mNetwrokService.postAAPosts(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }
}
