/*
 * Runs a password-reset screen where the user enters a mobile number, requests a texted code,
 * types a new password twice and submits. Clicks from the bound views all arrive at onClick, which
 * validates the fields and hands the work to ForgetPresenter, and the presenter answers through
 * the ForgetView callbacks. Submitting takes two network stages: verifySmsCode must succeed, then
 * codesucccess triggers editPass. The loading dialog stays open across both stages until
 * backsuccess or errresult closes it. A successful code request starts a 60-second countdown that
 * locks the code button.
 */
package uni.UNI8AB9E0E.fragment.forgetpassword;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.Objects;
import java.util.regex.Pattern;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.KeyboardUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class ForgetFragment extends BaseFragment<ForgetPresenter> implements ForgetView {
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.smscode)
    EditText smscode;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.lookpassword)
    ImageView lookpassword;
    @BindView(R.id.repassword)
    EditText mrePassword;
    @BindView(R.id.lookrepassword)
    ImageView lookrepassword;
    /**
     * Each flag records whether its password field currently shows plain text. Both start false to
     * match the masked default and flip on every eye-icon click.
     */
    boolean lookpass = false;
    boolean lookrepass = false;
    @BindView(R.id.getsmscode)
    TextView getsmscode;

    @Override
    public int getViewId() {
        return R.layout.fragment_forgetpwd;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        mobile.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
        smscode.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
        mrePassword.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
        mPassword.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);

    }

    @Override
    public void initData() {

        // The submit path calls show() on this dialog and the presenter callbacks call close(), so
        // it has to exist before any submit.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setLoadingText("请稍后");

    }

    @Override
    public ForgetPresenter createPresenter() {

        // The presenter receives this fragment as its view, so replies come back through
        // startTime, codesucccess, backsuccess and errresult.
        return new ForgetPresenter(new ForgetModel(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    LoadingDialog loadingDialog;


    /**
     * One handler serves every listed id, because the binding class forwards each click here and
     * the switch on the view id picks the action.
     */
    @OnClick({R.id.back, R.id.mobiletext, R.id.smscodetext, R.id.getsmscode, R.id.passwordtext, R.id.lookpassword, R.id.repasswordtext, R.id.lookrepassword,R.id.constrain, R.id.success})
    public void onClick(View view) {
        // Accepts 11 digits: a prefix from the listed set followed by exactly eight digits.
        // matches() requires the whole text to fit, so "13812345678" passes, "1381234567" (ten
        // digits) fails, and "15412345678" fails because 4 is not in 15[012356789].
        Pattern p = Pattern.compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}");
        switch (view.getId()) {
            // Tapping the background container hides the keyboard and removes focus from all four
            // inputs.
            case R.id.constrain:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                mobile.clearFocus();
                smscode.clearFocus();
                mrePassword.clearFocus();
                mPassword.clearFocus();
                break;
            case R.id.getsmscode:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                // The blank check runs before the format check, so an empty field gets its own
                // message instead of the format message.
                if ((mobile.getText().toString().equals(""))) {
                    Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!p.matcher(mobile.getText().toString()).matches()) {
                    Toast.makeText(getActivity(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the request is sent here. The countdown starts later in startTime, after
                // the server reports success, so a failed send leaves the button clickable.
                getPresenter().sendsms(mobile.getText().toString());


                break;
            // Each label tap focuses its field, puts the cursor after any existing text, and opens
            // the keyboard.
            case R.id.smscodetext:
                smscode.requestFocus();
                smscode.setSelection(smscode.getText().length());
                KeyboardUtils.showKeyboard(getActivity(), smscode);
                break;
            case R.id.passwordtext:
                mPassword.requestFocus();
                mPassword.setSelection(mPassword.getText().length());
                KeyboardUtils.showKeyboard(getActivity(), mPassword);
                break;
            case R.id.mobiletext:
                mobile.requestFocus();
                mobile.setSelection(mobile.getText().length());
                KeyboardUtils.showKeyboard(getActivity(), mobile);

                break;
            case R.id.repasswordtext:
                mrePassword.requestFocus();
                mrePassword.setSelection(mrePassword.getText().length());
                KeyboardUtils.showKeyboard(getActivity(), mrePassword);
                break;

            case R.id.lookpassword:
                //如果选中，显示密码

                if (!lookpass) {
                    lookpassword.setImageResource(R.mipmap.password_look);
                    lookpass = true;
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    lookpassword.setImageResource(R.mipmap.password_unlook);
                    lookpass = false;
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                mPassword.setSelection(mPassword.getText().toString().length());
                break;
            case R.id.lookrepassword:
                //如果选中，显示密码

                if (!lookrepass) {
                    lookrepassword.setImageResource(R.mipmap.password_look);
                    lookrepass = true;
                    mrePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    lookrepassword.setImageResource(R.mipmap.password_unlook);
                    lookrepass = false;
                    mrePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                mrePassword.setSelection(mrePassword.getText().toString().length());
                break;
            case R.id.back:
                finish();
                break;

            case R.id.success:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                mobile.clearFocus();
                smscode.clearFocus();
                mrePassword.clearFocus();
                mPassword.clearFocus();
                // The checks run in a fixed order and stop at the first failure: mobile blank,
                // mobile format, password blank, confirmation blank, mismatch, then code blank.
                // Only when all of them pass does the dialog appear and verification start. The
                // password change itself waits for codesucccess.
                if ((mobile.getText().toString().equals(""))) {
                    Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!p.matcher(mobile.getText().toString()).matches()) {
                    Toast.makeText(getActivity(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ((mPassword.getText().toString().equals(""))) {
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ((mrePassword.getText().toString().equals(""))) {
                    Toast.makeText(getActivity(), " 请再次输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is exact String equality, so "abc" and "abc " count as different.
                if (!mPassword.getText().toString().equals(mrePassword.getText().toString())) {
                    Toast.makeText(getActivity(), "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (smscode.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                loadingDialog.show();
               getPresenter().verifySmsCode(mobile.getText().toString(),smscode.getText().toString());


                break;
            default:
                break;
        }
    }

    /**
     * Counts down the code button. Each tick makes the button unclickable and shows the whole
     * seconds left, and finishing restores the original label and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) {
            // The binding's unbind nulls this field, so a timer still running after the view is
            // gone skips its updates instead of throwing.
            if (getsmscode != null) {
                getsmscode.setClickable(false);
                // Integer division truncates, so 59,400 ms left shows as 59.
                getsmscode.setText(millisUntilFinished / 1000 + "秒后可重新获取");


            }
        }

        public void onFinish() {
            if (getsmscode != null) {
                getsmscode.setText("获取验证码");
                getsmscode.setClickable(true);


            }


        }


    }

    /**
     * Runs after the code is verified and re-reads all four fields at that moment. The loading
     * dialog is still showing here.
     */
    @Override
    public void codesucccess() {
        //成功就调用修改密码接口
        getPresenter().editPass(mobile.getText().toString(),smscode.getText().toString(),mPassword.getText().toString(),mrePassword.getText().toString());
    }

    @Override
    public void back() {

        finish();
    }

    @Override
    public void startTime() {
        // 60,000 ms in total with a tick every 1,000 ms, so the label changes about once a second
        // for a minute.
        TimeCount timeCount = new TimeCount(60000, 1000);// 获取验证码倒计时
        timeCount.start();
    }

    @Override
    public void backsuccess() {
        // Closes the dialog opened on submit and shows the success message. Closing the screen is
        // delayed by 1000 ms, so the message stays visible for a second first.
        loadingDialog.close();
        ToastUtils.showToast("修改成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void errresult() {
        // This is the shared failure path for verification and for the password change. The
        // presenter has already shown the error text, so this only closes the dialog.
        loadingDialog.close();
    }
}
