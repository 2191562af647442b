/*
 * Final registration step: reads the number, SMS code and profile choices from the fragment
 * arguments, asks for a nickname, and submits everything through RegisterNamePresenter. On success
 * the presenter calls goback. goback shows a toast, then after one second opens HomeActivity,
 * posts a CartEvent and closes this screen. startTime and errresult do nothing here.
 */
package uni.UNI8AB9E0E.fragment.register;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.kit.HideIMEUtil;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class RegisterNameFragment extends BaseFragment<RegisterNamePresenter> implements RegisterNameView {


    @BindView(R.id.nickname)
    EditText nickname;

    /**
     * Each field is filled once from the arguments in initData. A key missing from the Bundle
     * leaves its field null, and that null is sent as it is.
     */
    String sex;
    String birth;
    String phone;
    String ver_code;
    String province_id;
    String city_id;
    String area_id;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        //1.初始化状态栏
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(),true);//设置成沉浸式
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle.
        phone = getArguments().getString("RegisterPhone");
        ver_code = getArguments().getString("RegisterVerCode");
        sex = getArguments().getString("RegisterSex");
        birth = getArguments().getString("RegisterBirthday");
        province_id = getArguments().getString("RegisterProvince");
        city_id = getArguments().getString("RegisterCity");
        area_id = getArguments().getString("AreaId");
        HideIMEUtil.wrap(Objects.requireNonNull(getActivity()));//防遮挡
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_register_name;
    }

    @Override
    public RegisterNamePresenter createPresenter() {
        return new RegisterNamePresenter(new RegisterNameMode(),this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void startTime() {

    }

    @Override
    public void goback() {
        ToastUtils.showToast("注册成功");
        // The one-second delay lets the toast show before navigation. The event is posted after
        // HomeActivity is started and before this fragment finishes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                goIntent(HomeActivity.class);
                EventBus.getDefault().post(new Event.CartEvent());
                finish();
            }
        }, 1000);
    }

    @Override
    public void errresult() {
    }

    @OnClick({R.id.next,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Names made only of spaces are rejected, but the untrimmed text is what gets
                // sent.
                if (nickname.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(),"请输入昵称",Toast.LENGTH_SHORT).show();
                    return;
                }
                getPresenter().register(phone,ver_code,sex,nickname.getText().toString(),birth,province_id,city_id,area_id);
                break;
        }
    }

}
