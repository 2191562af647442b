/*
 * Presenter for the test screen: it logs in, logs out, calls the password-edit endpoint and resets
 * single fields of the stored member. Login builds a part map and sends it through TestModel. On
 * success it copies the response fields into a new LBMember, saves it through AppUtils and posts a
 * LoginEvent. clearone loads the saved member, blanks one named field and saves the member back.
 */
package uni.UNI8AB9E0E.activity.test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBMember;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class TestPresenter extends BasePresenter<TestModel, TestView> {

    public TestPresenter(TestModel model, TestView view) {
        super(model, view);
    }

    void login(String mobile, String password, String ver_code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // The type field is always sent as "1" whatever the arguments; ver_code is passed through
        // unchanged.
        map.put("type", "1");
        map.put("ver_code", ver_code);
        Map<String, RequestBody> body = AppUtils.generateRequestBody(map);
        getModel().login(body, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean net) {
                // The opt getters do not throw on a missing key: optString gives "", optInt gives
                // 0 and optDouble gives NaN. So a response without "money" stores NaN as the
                // balance.
                JSONObject json = net.getJSONObject();

                //登陆状态下
                String nickname = json.optString("nickname");    //昵称
                String binding = json.optString("binding");    //手机号
                Integer id = json.optInt("id");    //用户id
                String avatar_url = json.optString("avatar_url");    //头像地址
                Integer is_distributor = json.optInt("is_distributor");    //分销关系
                String integral = json.optString("integral");    //积分
                Double money = json.optDouble("money");    //余额
                Integer blacklist = json.optInt("blacklist");    //是否是黑名单
                String access_token = json.optString("access_token");    //access_token
                Integer is_clerk = json.optInt("is_clerk");    //是否是店员
                String parent = json.optString("parent");    //上级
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
                // The member is saved before the event is posted, so subscribers that read
                // AppUtils.getMember see the new values.
                AppUtils.saveMember(lbMember);

                EventBus.getDefault().post(new Event.LoginEvent());
            }

            // On failure nothing is saved and no event is posted.
            @Override
            public void onError(String error) {

            }
        });

    }

    /**
     * Only delegates to AppUtils.exitLogin. No event is posted, so this call does not refresh the
     * test screen's text.
     */
    void logout() {
        AppUtils.exitLogin();
    }
    void editpass() {
        // The request body is built from an empty map, and both callbacks discard the result.
        Map<String, RequestBody> body = AppUtils.generateRequestBody(new HashMap<>());
        getModel().editpass(body, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean net) {

            }

            @Override
            public void onError(String error) {

            }
        });

    }
    /**
     * Names that match no case are ignored. Each matched case resets one field to "" or zero and
     * saves the whole member again.
     */
    void clearone(String name){
        LBMember member = AppUtils.getMember();
        // With no saved member there is nothing to reset, so the call ends without saving.
        if (member == null) {
            return;
        }
        switch (name){
            case "nickname":
                member.nickname = "";
                AppUtils.saveMember(member);
                break;
            case "binding":
                member.binding = "";
                AppUtils.saveMember(member);
                break;
            case "id":
                member.id = 0;
                AppUtils.saveMember(member);
                break;
            case "avatar_url":
                member.avatar_url = "";
                AppUtils.saveMember(member);
                break;
            case "is_distributor":
                member.is_distributor = 0;
                AppUtils.saveMember(member);
                break;
            case "integral":
                member.integral = "";
                AppUtils.saveMember(member);
                break;
            case "money":
                // Reset to 0.00, whereas a balance missing from the login response is stored as
                // NaN.
                member.money = 0.00;
                AppUtils.saveMember(member);
                break;
            case "blacklist":
                member.blacklist = 0;
                AppUtils.saveMember(member);
                break;
            case "access_token":
                member.access_token = "";
                AppUtils.saveMember(member);
                break;
            case "is_clerk":
                member.is_clerk = 0;
                AppUtils.saveMember(member);
                break;
            case "parent":
                member.parent = "";
                AppUtils.saveMember(member);
                break;

        }
    }

}
