/*
 * Test screen that logs in with a fixed account, logs out, and blanks single fields of the saved
 * member, showing the stored member as text. Every button click goes through one onClick switch to
 * the presenter. After login the presenter saves the member and posts a LoginEvent, which onEvent
 * receives on the main thread to refresh the text. initData also calls onEvent once, so the
 * current member shows at start.
 */
package uni.UNI8AB9E0E.activity.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;

public class TestActivity extends BaseActivity<TestPresenter> implements TestView {
    @BindView(R.id.test_login)
    public Button testlogin;
    @BindView(R.id.test_logout)
    public Button test_logout;
    @BindView(R.id.test_logintext)
    public TextView test_logintext;



    @Override
    public void setBadgeCount(Integer badgeCount) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public TestPresenter createPresenter() {
        // The presenter gets no view reference. Results reach this screen only through the
        // EventBus LoginEvent, not through TestView callbacks.
        return  new TestPresenter(new TestModel(), null);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle mSaveInstance) {

    }

    @Override
    public void initData() {
        setSupportEventBus();
        // The direct call fills the text with whatever member is already stored, before any event
        // is posted.
        onEvent(new Event.LoginEvent());
    }

    @OnClick({R.id.test_login, R.id.test_logout,R.id.clearnickname, R.id.clearbinding,R.id.clearid, R.id.clearavatar_url,R.id.clearis_distributor, R.id.clearintegral,R.id.clearmoney, R.id.clearaccess_token,R.id.clearis_clerk, R.id.clearparent})
    public void onClick(View view) {

        // Each clear button maps to one member field name. These strings must match the cases in
        // TestPresenter.clearone exactly, or the click does nothing.
        switch (view.getId()) {

            case R.id.test_login:
                // loginstandard only shows a toast for bad input and returns nothing, so the login
                // request on the next line is sent either way. The third argument goes out as
                // ver_code.
                loginstandard("13900000000", "PASSWORD_PLACEHOLDER");//登录手机号和密码判断
                getPresenter().login("13900000000", "PASSWORD_PLACEHOLDER", "1");
                break;
            case R.id.test_logout:
                getPresenter().logout();
                break;
            case R.id.clearnickname:
                getPresenter().clearone("nickname");
                break;
            case R.id.clearbinding:
                getPresenter().clearone("binding");
                break;
            case R.id.clearid:
                getPresenter().clearone("id");
                break;
            case R.id.clearavatar_url:
                getPresenter().clearone("avatar_url");
                break;
            case R.id.clearis_distributor:
                getPresenter().clearone("is_distributor");
                break;
            case R.id.clearintegral:
                getPresenter().clearone("integral");
                break;
            case R.id.clearmoney:
                getPresenter().clearone("money");
                break;
            case R.id.clearaccess_token:
                getPresenter().clearone("access_token");
                break;
            case R.id.clearis_clerk:
                getPresenter().clearone("is_clerk");
                break;
            case R.id.clearparent:
                getPresenter().clearone("parent");
                break;

        }

    }

    //登录手机号和密码判断
    void loginstandard(String phone, String pass){
        // Accepts eleven-digit mobile numbers: a three-digit prefix from the listed ranges
        // followed by exactly eight digits. For example, "13912345678" matches through 13[0-9],
        // while "12012345678" fails on the prefix. matches() requires the whole string to fit, so
        // extra digits also fail.
        Pattern regex = Pattern.compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}");

        // The checks run in order (empty phone, empty password, then format), so at most one toast
        // appears. A null phone or password would throw here.
        if(phone.equals("")){
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
        }else if(pass.equals("")){
            Toast.makeText(this,"密码不能为空",Toast.LENGTH_SHORT).show();
        }else if(!regex.matcher(phone).matches()){
            Toast.makeText(this,"手机号格式不正确",Toast.LENGTH_SHORT).show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.LoginEvent event) {
        // The member is serialized to a JSON string with FastjsonUtils, logged and shown as is.
        // Before login or after logout, the text shows whatever AppUtils.getMember returns.
        String userStr = FastjsonUtils.toString(AppUtils.getMember());
        Log.d("onEvent",userStr);
        test_logintext.setText(userStr);
    }


}
