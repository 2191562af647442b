/*
 * Turns the fragment's input into form fields, passes them to LoginModel and turns the replies
 * into view calls. On a successful login, the reply JSON is copied field by field into an
 * LBMember. The member is saved through AppUtils, announced with a LoginEvent and then handed off
 * via the view's goHome. Any login error goes to loginfail. A successful code request starts the
 * view's countdown, while a failed one only shows a toast.
 */
package uni.UNI8AB9E0E.fragment.login;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBMember;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class LoginPresenter extends BasePresenter<LoginModel, LoginView> {

    LoginPresenter(LoginModel model, LoginView view) {
        super(model, view);
    }

    /**
     * The third argument picks the credential. "1" sends the value as password with an empty
     * ver_code. Any other value sends it as ver_code with type mobile and no password field.
     */
    void login(String mobile, String password, String login) {
        Map<String, String> hashMap = new HashMap<>();
        if(login.equals("1")){ //密码登录
            hashMap.put("mobile", mobile);
            hashMap.put("password", password);
            hashMap.put("type", "password");
            hashMap.put("ver_code","");
        }else{
            hashMap.put("mobile", mobile);
            hashMap.put("type", "mobile");
            hashMap.put("ver_code", password);

        }
        // AppUtils.generateRequestBody converts the string map into the RequestBody map the model
        // takes.
        Map<String, RequestBody> info = AppUtils.generateRequestBody(hashMap);

        getModel().login(info, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {

                // The opt getters do not throw on a missing key: strings become empty, ints become
                // 0 and the double becomes NaN, so a partial reply still yields a member.
                JSONObject jsonObject = bean.getJSONObject();

                String nickname = jsonObject.optString("nickname");
                String binding = jsonObject.optString("binding");
                Integer id = jsonObject.optInt("id");
                String avatar_url = jsonObject.optString("avatar_url");
                Integer is_distributor = jsonObject.optInt("is_distributor");
                String integral = jsonObject.optString("integral");
                Double money = jsonObject.optDouble("money");
                Integer blacklist = jsonObject.optInt("blacklist");
                String access_token = jsonObject.optString("access_token");
                Integer is_clerk = jsonObject.optInt("is_clerk");
                String parent = jsonObject.optString("parent");
                String is_real = jsonObject.optString("is_real");

                LBMember lbMember = new LBMember();

                lbMember.nickname = nickname;

                lbMember.binding = binding;

                lbMember.id = id;

                lbMember.avatar_url = avatar_url;

                lbMember.is_distributor = is_distributor;

                lbMember.integral = integral;

                lbMember.money = money;

                lbMember.blacklist = blacklist;

                lbMember.access_token = access_token;

                lbMember.is_clerk = is_clerk;

                lbMember.parent = parent;

                lbMember.is_real = is_real;

                AppUtils.saveMember(lbMember);

                // The event is posted before goHome, so subscribers see the login before this
                // screen finishes.
                EventBus.getDefault().post(new Event.LoginEvent());
                getView().goHome();
            }

            @Override
            public void onError(String errorMsg) {
                getView().loginfail(errorMsg);
            }
        });
    }

    void sendsms(String mobile, String password) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        Map<String, RequestBody> info = AppUtils.generateRequestBody(hashMap);
        getModel().sendsms(info, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {
                getView().startTime();
            }

            @Override
            public void onError(String errorMsg) {
                // No countdown starts, so the code button stays clickable for another try.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

}
