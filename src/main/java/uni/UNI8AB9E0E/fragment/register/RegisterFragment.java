/*
 * First registration step: collects a mobile number and SMS code, validates them, asks
 * RegisterPresenter to send the code and, once the privacy-agreement toggle is on, passes both
 * values to RegisterSexFragment in a Bundle. A successful SMS request comes back as startTime(),
 * which runs a 60-second countdown on the code button. A failed one comes back as errresult(). The
 * agreement state lives only in the select field: taps on isselect flip it and the register button
 * checks it. The generated binding class fills the view fields and sets them to null when it
 * unbinds, so the timer checks for null.
 */
package uni.UNI8AB9E0E.fragment.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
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
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.KeyboardUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class RegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterView {

    @BindView(R.id.mobile)
    EditText mobile;

    @BindView(R.id.smscode)
    EditText smscode;

    @BindView(R.id.yanzhengma)
    TextView yanzhengma;

    @BindView(R.id.isselect)
    ImageView isselect;

    /**
     * Whether the privacy-agreement box is ticked. It starts unticked on each new fragment
     * instance and gates the register button.
     */
    boolean select=false;

    /**
     * Created in initData and closed in goback and errresult, so those callbacks rely on initData
     * having run first.
     */
    LoadingDialog loadingDialog;

    /**
     * Countdown that locks the code button while it runs and restores it when it finishes. It is
     * an inner class so it can reach yanzhengma.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The timer keeps running after the view is unbound and yanzhengma is set to null, so
            // each callback checks for null first.
            if (null != yanzhengma){
                yanzhengma.setText("获取验证码");
                yanzhengma.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (null != yanzhengma) {
                yanzhengma.setClickable(false);
                // Integer division floors the remaining time: with 59,400 ms left the button shows
                // 59.
                yanzhengma.setText(millisUntilFinished / 1000 + "秒后可重新获取");
            }
        }

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        //1.初始化状态栏
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(),true);//设置成沉浸式
        mobile.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
        smscode.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setLoadingText("请稍后");
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(new RegisterModel(),this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void startTime() {
        // A 60,000 ms total with a 1,000 ms interval gives about 60 ticks. Each call makes its own
        // timer, independent of any earlier one.
        TimeCount  timeCount = new TimeCount(60000,1000);
        timeCount.start();
    }

    @Override
    public void goback() {
        loadingDialog.close();
        ToastUtils.showToast("注册成功");
        // Finishing waits one second so the success toast shows before the screen closes. new
        // Handler() posts to the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void errresult() {
        loadingDialog.close();
    }

    @OnClick({R.id.yanzhengma,R.id.register,R.id.back,R.id.backlogin,R.id.isselect,R.id.constrain,R.id.zheng})
    public void onClick(View view) {
        // Accepts 11 digits: one of the listed three-digit prefixes followed by exactly eight
        // digits. matches() needs the whole input to match, so trailing characters fail even
        // without a closing anchor. For example, 15012345678 passes through 15[012356789], while
        // 15412345678 fails because 4 is not in that list.
        Pattern p = Pattern.compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}");//创建一个匹配模式，并放到matcher()中测试条件
        switch (view.getId()) {
            case R.id.zheng:
                Bundle   bundler = new Bundle();
                bundler.putString("INTENT_KEY1","http://www.app-site.example/yin.html");
                // requireNonNull throws at once if the fragment is detached, rather than passing
                // null on.
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), WebFragment.class, bundler);
                break;
            case R.id.yanzhengma:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                // An empty number gets its own message before the format check. The send happens
                // only when both checks pass.
                if (mobile.getText().toString().equals("")) {
                    Toast.makeText(getActivity(),"手机号不能为空",Toast.LENGTH_SHORT).show();
                } else if (!p.matcher(mobile.getText().toString()).matches()) {
                    Toast.makeText(getActivity(),"手机号格式不正确",Toast.LENGTH_SHORT).show();
                } else{
                    Log.e("RegisterFragment", "onClick: " + mobile.getText());
                    getPresenter().sendsms(mobile.getText().toString());
                }
                break;
            // Each tap flips select and swaps the icon to match.
            case R.id.isselect:
                if (select){
                    isselect.setImageResource(R.mipmap.check_normal);
                    select = false;
                } else {
                    isselect.setImageResource(R.mipmap.im_auth_success);
                    select = true;
                }
                break;
            // Both buttons close this screen.
            case R.id.backlogin:
            case R.id.back:
                finish();
                break;
            // Tapping the background hides the keyboard and takes focus from both fields.
            case R.id.constrain:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                mobile.clearFocus();
                smscode.clearFocus();
                break;
            case R.id.register:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                mobile.clearFocus();
                smscode.clearFocus();
                // Checks run in a fixed order and stop at the first failure: empty number, bad
                // format, empty code, then agreement.
                if (mobile.getText().toString().equals("")) {
                    Toast.makeText(getActivity(),"手机号不能为空",Toast.LENGTH_SHORT).show();
                } else if (!p.matcher(mobile.getText().toString()).matches()) {
                    Toast.makeText(getActivity(),"手机号格式不正确",Toast.LENGTH_SHORT).show();
                } else if (smscode.getText().toString().equals("")) {
                    Toast.makeText(getActivity(),"验证码不能为空",Toast.LENGTH_SHORT).show();
                } else {
                    if (select){
                        Bundle bundle = new Bundle();
                        // Values are trimmed before they are passed on. RegisterNameFragment reads
                        // its phone and code under these same key names.
                        bundle.putString("RegisterPhone",mobile.getText().toString().trim());
                        bundle.putString("RegisterVerCode",smscode.getText().toString().trim());
                        WtoolBarFragmentActivity.createFragment(getActivity(), RegisterSexFragment.class, bundle);
                    } else {
                        Toast.makeText(getActivity(),"请先阅读并同意隐私政策",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


}
