/*
 * Checks the login screen on its own under Robolectric, with no server. It covers the login
 * button's validation toasts, switching between the password and SMS panels, the show-password
 * toggle and the privacy link. setUp resets the app, marks the privacy agreement in preferences
 * and launches the app. It then moves the clock on 1600 ms and keeps the next started activity,
 * the login host, in login for every test.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;

/**
 * The login screen's own checks, which need no server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private WtoolBarFragmentActivity login;

    @Before
    public void setUp() throws Exception {
        App.reset();
        // The flag is written before App.launch so the launch already reads it.
        MyPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setFirstAgreePrivacyAgreement(true);
        App.launch();
        App.pass(1600);
        login = App.next();
    }

    /**
     * Sets the field text directly rather than typing key by key.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String loginToast() {
        // Presses login and returns the newest toast, so a press that shows no toast would return
        // the one from before.
        App.click(login, R.id.login);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginRefusesEmptyOrBadPhoneMissingCodeAndUntickedAgreement() {
        // The checks run in a fixed order: empty phone, phone format, then the code on the SMS
        // panel, and last the agreement box. Each step fixes only the previous failure to reach
        // the next one.
        assertEquals("手机号不能为空", loginToast());
        type(R.id.mobile, "12345");
        assertEquals("手机号格式不正确", loginToast());
        type(R.id.mobile, "13800000000");
        // The code field sits on the SMS panel, so the panel is switched before pressing login.
        App.click(login, R.id.smslogin);
        assertEquals("验证码不能为空", loginToast());
        type(R.id.smscode, "123456");
        assertEquals("请先阅读并同意隐私政策", loginToast());
    }

    @Test
    public void panelSwitchAndPasswordEye() {
        View consms = login.findViewById(R.id.consms);
        View conpass = login.findViewById(R.id.conpass);
        // The password panel is the one shown first.
        assertEquals(View.VISIBLE, conpass.getVisibility());
        assertEquals(View.GONE, consms.getVisibility());
        App.click(login, R.id.smslogin);
        assertEquals(View.GONE, conpass.getVisibility());
        assertEquals(View.VISIBLE, consms.getVisibility());
        App.click(login, R.id.passlogin);
        assertEquals(View.VISIBLE, conpass.getVisibility());
        assertEquals(View.GONE, consms.getVisibility());

        EditText password = login.findViewById(R.id.password);
        ImageView eye = login.findViewById(R.id.lookpassword);
        // The eye switches both the icon resource and the transformation method, showing the text
        // plainly when open and masking it when closed.
        App.click(login, R.id.lookpassword);
        assertEquals(R.mipmap.password_look, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertTrue(!(password.getTransformationMethod() instanceof PasswordTransformationMethod));
        App.click(login, R.id.lookpassword);
        assertEquals(R.mipmap.password_unlook, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void privacyLinkOpensWebPage() {
        App.click(login, R.id.yin);
        WebFragment web = App.fragment(App.next());
        WebView view = web.getView().findViewById(R.id.web);
        // The privacy link loads this page in the WebView of a WebFragment.
        assertEquals("http://www.shop.example/yin.html", shadowOf(view).getLastLoadedUrl());
    }
}
