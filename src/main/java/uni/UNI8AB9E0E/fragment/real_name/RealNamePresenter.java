/*
 * Presenter for real-name verification. realName turns the form values into request bodies and
 * posts them; it tells the view only on success and toasts any error. orderAndUserinfo fetches the
 * user profile and rebuilds the locally saved member from it. blacklist and access_token are
 * carried over from the member already saved, because they are not read from the response. A
 * failed profile request is ignored.
 */
package uni.UNI8AB9E0E.fragment.real_name;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.LBMember;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class RealNamePresenter extends BasePresenter<RealNameModel, RealNameView> {
    public RealNamePresenter(RealNameModel model, RealNameView view) {
        super(model, view);
    }

    /**
     * card carries the ID number typed in the fragment, and gradtime carries its dash-joined date.
     */
    void realName(String name, String card, String school, String education, String gradtime) {
        Map<String, String> params = AppUtils.paramsMap();
        params.put("name", name);
        params.put("school", school);
        params.put("education", education);
        params.put("card", card);
        params.put("gradtime", gradtime);
        Map<String, RequestBody> map = AppUtils.generateRequestBody(params);
        getModel().realName(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean response) {
                getView().realNameSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    void orderAndUserinfo() {
        Map<String, String> params = AppUtils.paramsMap();
        getModel().orderAndUserinfo(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean response) {
                // The profile is read from the user_info object of the raw JSON. The opt getters
                // return an empty string, zero or NaN for a missing key instead of throwing.
                JSONObject data = response.getJSONObject().optJSONObject("user_info");
                String nickname = data.optString("nickname");
                String binding = data.optString("binding");
                Integer id = data.optInt("id");
                String avatar_url = data.optString("avatar_url");
                Integer is_distributor = data.optInt("is_distributor");
                String integral = data.optString("integral");
                Double money = data.optDouble("money");
                // These two values come from the previously saved member, so the stored token
                // survives the overwrite by saveMember.
                Integer blacklist = AppUtils.getMember().blacklist;
                String access_token = AppUtils.getMember().access_token;
                Integer is_clerk = data.optInt("is_clerk");
                String parent = data.optString("parent");
                String is_real = data.optString("is_real");
                // A new member is built rather than the old one edited, so any member field not
                // set here is saved at its default value.
                LBMember member = new LBMember();
                member.nickname = nickname;
                member.binding = binding;
                member.id = id;
                member.avatar_url = avatar_url;
                member.is_distributor = is_distributor;
                member.integral = integral;
                member.money = money;
                member.blacklist = blacklist;
                member.access_token = access_token;
                member.is_clerk = is_clerk;
                member.parent = parent;
                member.is_real = is_real;
                AppUtils.saveMember(member);
            }

            // Errors are dropped without a toast, and the saved member then stays as it was.
            @Override
            public void onError(String msg) {
            }
        });

    }
}
