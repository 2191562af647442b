/*
 * Decides where the app goes after the splash layout shows. initData checks the stored
 * privacy-agreement flag. If the flag is not set, an AgreementDialog is shown and its onAgree
 * callback continues the flow; otherwise the flow continues directly. Both paths wait 1000 ms,
 * then enterHomeActivity waits another 500 ms before opening the home screen or the login fragment
 * by login state.
 */
package uni.UNI8AB9E0E.activity.splash;

import android.os.Bundle;
import android.os.Handler;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.dialog.AgreementDialog;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class SplashActivity extends BaseActivity implements AgreementDialog.OnClickItemListener {

    @Override
    public IPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle mSaveInstance) {

    }

    @Override
    public void initData() {
        handleAgreement();
    }

    /**
     * 弹出dialog
     */
    private void initDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setOnClickItemListener(this);
        dialog.show();
    }

    private boolean checkAgreement() {
        return MyPreferences.getInstance(this)
                .hasFirstAgreePrivacyAgreement();
    }

    private void enterHomeActivity() {
        // The login check runs inside the delayed task, so it reads the login state 500 ms later,
        // not at call time. From handleAgreement the total wait is 1000 + 500 = 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isLogin()) {
                    finish();
                    goIntent(HomeActivity.class);
                } else {
                    // The login fragment is opened through the fragment host with the application
                    // context. The splash finishes in either branch, so it is not left behind on
                    // the back stack.
                    WtoolBarFragmentActivity.createFragment(getApplicationContext(),
                            LoginFragment.class);
                    finish();
                }
            }
        }, 500);
    }

    /**
     * 处理协议
     */
    private void handleAgreement() {
        if (!checkAgreement()) {
            //如果没有同意
            initDialog();
        } else {
            //如果已经同意了
            new Handler().postDelayed(() -> enterHomeActivity(), 1000);
        }
    }

    /**
     * Called by the dialog when the user agrees; the agreement itself is not recorded here.
     */
    @Override
    public void onAgree() {
        new Handler().postDelayed(() -> enterHomeActivity(), 1000);
    }
}
