/*
 * Requests a registration SMS code for a number and reports back to the view. Success starts the
 * resend countdown; failure shows the server message and calls errresult.
 */
package uni.UNI8AB9E0E.fragment.register;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class RegisterPresenter extends BasePresenter<RegisterModel,RegisterView> {


    RegisterPresenter(RegisterModel model, RegisterView view) {
        super(model, view);
    }

    void sendsms(String phone){
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // Marks the request as a registration; the nickname step sends the same type.
        map.put("type", "reg");
        Map<String, RequestBody> map1 = AppUtils.generateRequestBody(map);
        getModel().sendsms(map1, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().startTime();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                getView().errresult();
            }
        });

    }

}
