/*
 * Builds the final registration request from the values gathered across the sign-up screens and
 * sends it through RegisterNameMode. On success it stores the returned member data as the
 * logged-in user, posts a LoginEvent and calls the view's goback. On failure it shows the server
 * message and calls errresult.
 */
package uni.UNI8AB9E0E.fragment.register;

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

public class RegisterNamePresenter extends BasePresenter<RegisterNameMode, RegisterNameView> {


    public RegisterNamePresenter(RegisterNameMode mode, RegisterNameView view) {
        super(mode, view);
    }


    /**
     * Every argument goes into the map as given, with no null or empty checks here.
     * AppUtils.generateRequestBody then turns the string map into request bodies.
     */
    void register(String mobile,String ver_code,String sex,String nickname,
                  String birthday,String province_id,String city_id,String area_id){
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("ver_code", ver_code);
        map.put("sex", sex);
        map.put("nickname", nickname);
        map.put("birthday", birthday);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("area_id", area_id);
        // The type value marks this as a registration, the same value RegisterPresenter sends with
        // the SMS request.
        map.put("type", "reg");
        Map<String, RequestBody> map1 = AppUtils.generateRequestBody(map);
        getModel().register(map1,new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // The opt getters fill in defaults for missing or mistyped keys: an empty string
                // for strings, 0 for ints and NaN for money. A partial reply therefore still
                // yields a member.
                JSONObject jsonObject = resultBean.getJSONObject();
                String  nickname = jsonObject.optString("nickname");
                String  binding = jsonObject.optString("binding");
                Integer id = jsonObject.optInt("id");
                String  avatar_url = jsonObject.optString("avatar_url");
                Integer  is_distributor = jsonObject.optInt("is_distributor");
                String  integral = jsonObject.optString("integral");
                Double  money = jsonObject.optDouble("money");
                Integer  blacklist = jsonObject.optInt("blacklist");
                String  access_token = jsonObject.optString("access_token");
                Integer  is_clerk = jsonObject.optInt("is_clerk");
                String  parent = jsonObject.optString("parent");
                LBMember member=new LBMember();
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
                // The member is saved before the LoginEvent is posted and before the view
                // navigates away.
                AppUtils.saveMember(member);
                EventBus.getDefault().post(new Event.LoginEvent());
                getView().goback();
            }


            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                getView().errresult();
            }
        });
    }
}
