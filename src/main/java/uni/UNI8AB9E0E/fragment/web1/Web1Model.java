/*
 * Sends the web page screen's five requests, each subscribed on the io scheduler, with results
 * delivered to the caller's BaseResponse on the main thread. upImg, getMchQrcode and
 * mobileRecharge use RetrofitManager's service, and deleteUser and shopInsert use
 * RetrofitManager_BFB's. Web1Presenter builds the inputs: multipart parts for upImg, text parts
 * for mobileRecharge and string maps for the rest.
 */
package uni.UNI8AB9E0E.fragment.web1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.network.RetrofitManager;
import uni.UNI8AB9E0E.network.RetrofitManager_BFB;
import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class Web1Model extends BaseModel {

    /**
     * The parts come from the multipart form that Web1Presenter.upImg builds around one file.
     */
    void upImg(List<MultipartBody.Part> parts, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.upImg(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    void getMchQrcode(Map<String, String> map, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.getMchQrcode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    void deleteUser(Map<String, String> map, BaseResponse response) {
        RetrofitManager_BFB.getInstance().mNetwrokService.deleteUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    /**
     * Each field arrives as its own text RequestBody, not as a string.
     */
    void mobileRecharge(Map<String, RequestBody> map, BaseResponse response) {
        RetrofitManager.getInstance().mNetwrokService.mobileRecharge(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    void shopInsert(Map<String, String> map, BaseResponse response) {
        RetrofitManager_BFB.getInstance().mNetwrokService.shopInsert(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }
}
