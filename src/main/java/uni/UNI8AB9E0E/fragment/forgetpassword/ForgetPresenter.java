/*
 * Turns fragment input into request maps and reacts to each reply. Every method builds a string
 * map, converts it with AppUtils.generateRequestBody, passes it to the matching ForgetModel call,
 * and maps success or error onto ForgetView callbacks. Every error toasts the server message. The
 * stages chain through the view: verification success calls codesucccess, which calls back into
 * editPass.
 */
package uni.UNI8AB9E0E.fragment.forgetpassword;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class ForgetPresenter extends BasePresenter<ForgetModel, ForgetView> {
    ForgetPresenter(ForgetModel model, ForgetView view) {
        super(model, view);

    }
    void sendsms(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // "type" is set to "pass" for sending and verifying the code, while editPass sends no type
        // key.
        map.put("type", "pass");
        Map<String, RequestBody> body = AppUtils.generateRequestBody(map);
        getModel().sendsms(body, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().startTime();


            }

            @Override
            public void onError(String msg) {
                // No errresult call here, because requesting a code does not open the loading
                // dialog.
                ToastUtils.showToast(msg);

            }
        });

    }
    void verifySmsCode(String mobile, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "pass");
        map.put("ver_code", code);
        Map<String, RequestBody> body = AppUtils.generateRequestBody(map);
        getModel().verifySmsCode(body, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The dialog stays open here; only editPass's outcome closes it, through
                // backsuccess or errresult.
                getView().codesucccess();

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
                getView().errresult();
            }
        });

    }
    void editPass(String mobile,String code,String pass,String confirpass) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile",mobile);
        // Both password values are sent as entered, and the fragment has already checked that they
        // are equal.
        map.put("password",pass);
        map.put("confirm_password",confirpass);
        map.put("ver_code",code);
        Map<String, RequestBody> body = AppUtils.generateRequestBody(map);
        getModel().editPass(body, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().backsuccess();

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
                getView().errresult();

            }
        });

    }

}
