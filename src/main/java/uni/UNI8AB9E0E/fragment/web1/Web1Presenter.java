/*
 * Turns each bridge request into a model call and maps the reply onto a Web1View callback. Every
 * request except upImg starts from AppUtils.paramsMap, so the access_token goes along when a
 * member is logged in. On error each call shows the message as a toast. Success handlers pass
 * either parsed data, a field of the result JSON or nothing to the view.
 */
package uni.UNI8AB9E0E.fragment.web1;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.LBMobileRecharge;
import uni.UNI8AB9E0E.bean.LBShopAplyInfo;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

/**
 * The H5 page's calls that need the shop server: photo upload, merchant QR code, account closing,
 * phone recharge and shop application.
 */
public class Web1Presenter extends BasePresenter<Web1Model, Web1View> {

    public Web1Presenter(Web1Model model, Web1View view) {
        super(model, view);
    }

    void upImg(File file) {
        // The whole file becomes one body with the generic multipart/form-data type.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent under form field "image" with the fixed filename "IMG.jpg", whatever
        // its real name.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .addFormDataPart("image", "IMG.jpg", requestFile)
                .setType(MultipartBody.FORM).build();
        getModel().upImg(multipartBody.parts(), new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // FastjsonUtils returns null for empty data, so the view can receive a null bean.
                getView().upImgSuccess(FastjsonUtils.toObject(resultBean.getData(), UpFileBean.class));
            }

            @Override
            public void onError(String errorMsg) {
                // On this error path the loading indicator is hidden before the message is shown.
                getView().hideLoading();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    void getMchQrcode() {
        Map<String, String> map = AppUtils.paramsMap();
        getModel().getMchQrcode(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().setImageView(resultBean.getJSONObject().optString("url"));
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    void deleteUser() {
        Map<String, String> map = AppUtils.paramsMap();
        getModel().deleteUser(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().deleteUserSuccess();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    void mobileRecharge(LBMobileRecharge recharge) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("mobile", recharge.mobile);
        map.put("pay_price", String.valueOf(recharge.pay_price));
        map.put("send_price", String.valueOf(recharge.send_price));
        map.put("pay_type", recharge.pay_type);
        // generateRequestBody turns each entry into a text part, so the mobile number, both prices
        // and the pay type each become a separate part.
        getModel().mobileRecharge(AppUtils.generateRequestBody(map), new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The data string goes to the view unparsed.
                getView().alipayResult(resultBean.getData());
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    void shopInsert(LBShopAplyInfo info) {
        Map<String, String> map = AppUtils.paramsMap();
        // 只传H5填写了的字段
        for (Map.Entry<String, Object> e : ((JSONObject) JSON.toJSON(info)).entrySet()) {
            if (e.getValue() != null) map.put(e.getKey(), String.valueOf(e.getValue()));
        }
        getModel().shopInsert(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().shopInsertSuccess();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
