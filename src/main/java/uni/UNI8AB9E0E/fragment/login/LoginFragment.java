/*
 * Runs the login screen. It checks the phone number, the SMS code and the agreement box locally,
 * then hands requests to LoginPresenter, which reports back through goHome, startTime and
 * loginfail. The flags select, lookpass and smscheck hold UI state that onClick both toggles and
 * reads, so a login sends the credential that matches the visible panel. A successful code request
 * starts a one-minute TimeCount that locks the code button, and goHome and onDestroy cancel it.
 * The loading dialog is created once, then shown or hidden around each login attempt.
 */
package uni.UNI8AB9E0E.fragment.login;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.fragment.forgetpassword.ForgetFragment;
import uni.UNI8AB9E0E.fragment.register.RegisterFragment;
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.KeyboardUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.WebViewDialog;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.DialogUtil;

/**
 * Login screen. The login button submits the password as mode "1" on the password panel and the
 * SMS code as mode "2" on the SMS panel; smscheck tells which panel is shown.
 */
public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginView {
    @BindView(R.id.mobile)
    EditText mMobile;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.smscode)
    EditText smscode;
    @BindView(R.id.lookpassword)
    ImageView lookpassword;
    @BindView(R.id.conpass)
    ConstraintLayout conpass;
    @BindView(R.id.consms)
    ConstraintLayout consms;
    @BindView(R.id.smslogin)
    TextView smslogin;
    @BindView(R.id.passlogin)
    TextView passlogin;
    @BindView(R.id.isselect)
    ImageView isselect;
    @BindView(R.id.yanzhengma)
    TextView yanzhengma;
    /**
     * Null until the first successful code request; startTime replaces it on each later request.
     */
    TimeCount timeCount;
    /**
     * True once the agreement box is ticked or the policy dialog is confirmed; login is refused
     * while it is false.
     */
    boolean select = false;
    /**
     * Whether the password is currently shown as plain text; the eye icon flips it.
     */
    boolean lookpass = false;
    boolean smscheck = false;
    /**
     * Built on first use by showLoading and reused afterwards.
     */
    private Dialog mLoading;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        mMobile.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
        mPassword.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
        smscode.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
    }

    @Override
    public void initData() {
        setSupportEventBus();
        // initView and initData apply the same translucent status bar with dark icons.
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(new LoginModel(), this);
    }

    /**
     * Runs after a successful login. It closes the dialog and stops any countdown so later ticks
     * no longer touch the label. It then opens HomeActivity, posts a CartEvent and finishes this
     * screen.
     */
    @Override
    public void goHome() {
        hideLoading();
        if (timeCount != null) {
            timeCount.cancel();
        }
        goIntent(HomeActivity.class);
        EventBus.getDefault().post(new Event.CartEvent());
        finish();

    }

    @Override
    public void startTime() {
        // Cancelling first stops two timers from writing to the code button at once when a code is
        // requested again.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // One minute in total, with a tick every second.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    public void loginfail(String message) {
        // The dialog is closed before the server message is shown, so a failed login leaves the
        // form usable again.
        hideLoading();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.login, R.id.register, R.id.forget_pwd, R.id.lookpassword, R.id.smslogin, R.id.passlogin, R.id.isselect, R.id.isselecttext,R.id.yin, R.id.yanzhengma,R.id.contrain})
    public void onClick(View view) {
        // Accepts only an 11-digit number: one of the listed three-digit prefixes followed by
        // exactly eight digits. matches() must cover the whole text. For example, 13812345678
        // passes, while 1381234567 (ten digits) and 12012345678 (prefix 120) fail.
        Pattern p = Pattern.compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}");
        Matcher m;
        switch (view.getId()) {
            // Tapping the background hides the keyboard and removes focus from all three inputs.
            case R.id.contrain:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                mMobile.clearFocus();
                mPassword.clearFocus();
                smscode.clearFocus();
                break;
            case R.id.login:  //登陆
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                mMobile.clearFocus();
                mPassword.clearFocus();
                smscode.clearFocus();
                // Checks run in order: empty phone, format, empty code (SMS panel only), agreement.
                // Only the first failure is shown.
                m = p.matcher(mMobile.getText().toString());
                if (mMobile.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!m.matches()) {
                    Toast.makeText(getActivity(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else if (smscheck && smscode.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!select) {
                    Toast.makeText(getActivity(), "请先阅读并同意隐私政策", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog stays up until goHome or loginfail hides it.
                    showLoading();
                    if (smscheck) {
                        //短信验证码登录
                        getPresenter().login(mMobile.getText().toString(), smscode.getText().toString(), "2");
                    } else {
                        //密码登录
                        getPresenter().login(mMobile.getText().toString(), mPassword.getText().toString(), "1");
                    }
                }
                break;
            case R.id.register: //注册
                WtoolBarFragmentActivity.createFragment(getActivity(), RegisterFragment.class);
                break;
            case R.id.forget_pwd: //忘记密码
                WtoolBarFragmentActivity.createFragment(getActivity(), ForgetFragment.class);
                break;
            case R.id.lookpassword: //显示密码
                if (!lookpass) {
                    lookpassword.setImageResource(R.mipmap.password_look);
                    lookpass = true;
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back after the last character once the transformation method
                    // has been swapped.
                    mPassword.setSelection(mPassword.getText().toString().length());
                } else {
                    lookpassword.setImageResource(R.mipmap.password_unlook);
                    lookpass = false;
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPassword.setSelection(mPassword.getText().toString().length());
                }
                break;
            case R.id.smslogin: //短信登录
                // Swaps the panels and the two mode links, so only the link for the other mode is
                // visible. login reads smscheck to decide which field to send.
                smscheck = true;
                conpass.setVisibility(View.GONE);
                consms.setVisibility(View.VISIBLE);
                smslogin.setVisibility(View.GONE);
                passlogin.setVisibility(View.VISIBLE);

                break;
            case R.id.passlogin: //密码登录
                smscheck = false;
                conpass.setVisibility(View.VISIBLE);
                consms.setVisibility(View.GONE);
                smslogin.setVisibility(View.VISIBLE);
                passlogin.setVisibility(View.GONE);
                break;
            case R.id.isselect: //是否同意
            case R.id.isselecttext: //是否同意
                // The box and its caption both toggle the same flag and icon.
                if (select) {
                    isselect.setImageResource(R.mipmap.check_normal);
                    select = false;
                } else {
                    isselect.setImageResource(R.mipmap.im_auth_success);
                    select = true;
                }
                break;
            case R.id.yin: //隐私政策
                // On MIUI the policy opens in a WebViewDialog whose confirm button also ticks the
                // agreement. Elsewhere it opens a WebFragment page, with the address under
                // INTENT_KEY1, and the box is left as it is.
                if (!AppUtils.isMIUI()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_KEY1", "http://www.shop.example/yin.html");
                    WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), WebFragment.class, bundle);
                }else{
                    WebViewDialog dialog = new WebViewDialog(getActivity(),
                            "http://www.shop.example/yin.html");
                    dialog.setOnClickSureListener(new View.OnClickListener() { // 确定
                        @Override
                        public void onClick(View v) {
                            select = true;
                            isselect.setImageResource(R.mipmap.check_pressed);
                        }
                    });
                    // Cancelling leaves the agreement state unchanged.
                    dialog.setOnClickCancelListener(new View.OnClickListener() { // 取消

                        @Override
                        public void onClick(View v) {

                        }
                    });
                    dialog.show();
                }
                break;


            case R.id.yanzhengma: //获取验证码
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                // Runs the same two phone checks as login. Neither the agreement nor the code
                // field is checked before a code is requested.
                m = p.matcher(mMobile.getText().toString());
                if (mMobile.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!m.matches()) {
                    Toast.makeText(getActivity(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else {
                    // On success the presenter calls startTime, which locks this button for the
                    // countdown.
                    getPresenter().sendsms(mMobile.getText().toString(), smscode.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts down on the code button. Each tick disables the button and shows the whole seconds
     * left; for example, 42500 ms left shows 42. When the countdown finishes, the original text
     * returns and the button becomes clickable.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            yanzhengma.setText("获取验证码");
            yanzhengma.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check stops a late tick from touching the label after the views are
            // unbound.
            if (yanzhengma != null) {
                yanzhengma.setClickable(false);
                yanzhengma.setText(millisUntilFinished / 1000 + "秒后可重新获取");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep ticking after the fragment is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_login;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.LoginEvent event) {
    }

    @Override
    public void showLoading() {
        // Created once and reused, so repeated logins do not stack dialogs.
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(getActivity(), "登录中");
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

}
