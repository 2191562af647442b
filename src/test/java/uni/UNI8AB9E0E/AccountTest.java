/*
 * Robolectric tests that drive the account screens against the local test server inherited from
 * ServerTest: password and SMS login, three-step registration, password reset, real-name
 * verification, the test screen, and logout on an expired token. Each test taps and types through
 * the App helpers, waits for asynchronous replies with App.waitFor, and checks toasts, the member
 * kept by AppUtils and the user records in server.store().
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.activity.test.TestActivity;
import uni.UNI8AB9E0E.fragment.real_name.RealNameFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;

/**
 * Account jobs against the local shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    @Test
    public void passwordLoginFromTheFirstPanelAndWrongPasswordShowsServerMessage() {
        Activity login = App.launchAgreed();
        App.type(login, R.id.mobile, "13700000000");
        App.type(login, R.id.password, "654321");
        // isselect is the privacy-policy tick; without it, the register test gets a refusal toast.
        App.click(login, R.id.isselect);
        App.click(login, R.id.login);
        // The wrong password fails with the server's own message shown as a toast, and the
        // password field is then retyped on the same screen.
        App.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        App.type(login, R.id.password, "123456");
        App.click(login, R.id.login);
        App.waitFor(AppUtils::isLogin);
        // The server's data gives this mobile number the member id 3.
        assertEquals(Integer.valueOf(3), AppUtils.getMember().id);
        assertTrue(App.next() instanceof HomeActivity);
    }

    @Test
    public void smsLoginStoresMemberAndOpensHomeAndWrongCodeShowsServerMessage() {
        // SMS login is tried first with a wrong code and then with the real code read from the
        // server.
        Activity login = App.launchAgreed();
        App.type(login, R.id.mobile, "13800000000");
        App.click(login, R.id.smslogin);
        App.click(login, R.id.yanzhengma);
        App.waitFor(() -> server.lastSmsCode("13800000000") != null);
        // Types a code that is sure to be wrong: if the server sent 000000 it types 111111, and
        // otherwise it types 000000.
        App.type(login, R.id.smscode, "000000".equals(server.lastSmsCode("13800000000")) ? "111111" : "000000");
        App.click(login, R.id.isselect);
        App.click(login, R.id.login);
        App.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        App.type(login, R.id.smscode, server.lastSmsCode("13800000000"));
        App.click(login, R.id.login);
        App.waitFor(AppUtils::isLogin);
        assertEquals("小杭", AppUtils.getMember().nickname);
        assertTrue(App.next() instanceof HomeActivity);

        // Launching again after login, and then App.pass(1600), leads straight to HomeActivity, so
        // the login is kept.
        App.launch();
        App.pass(1600);
        assertTrue(App.next() instanceof HomeActivity);
    }

    /**
     * Taps the date picker dialog's 确定 after choosing the date (month from 1).
     */
    private static void chooseDate(Activity activity, int year, int month, int day) {
        // Finds the android.app.DialogFragment tagged "tag"; the code takes child 1 of its view as
        // the DatePicker and child 1 of child 0 as the confirm button.
        android.app.DialogFragment picker = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("tag");
        // DatePicker months count from 0, so (1998, 5, 12) becomes updateDate(1998, 4, 12) and
        // shows as 1998年5月12日.
        ViewGroup root = (ViewGroup) picker.getView();
        ((DatePicker) ((ViewGroup) root).getChildAt(1)).updateDate(year, month - 1, day);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Lets the click's result reach the form before the caller makes its assertions.
        App.settle();
    }

    /**
     * Taps the row with the given text in an area list of SelectAreaActivity and waits for the
     * next level (or the end of the pick).
     */
    private static void pickArea(Activity select, String name, java.util.function.BooleanSupplier then) {
        // The area list loads asynchronously, so the test waits for the row before tapping it.
        App.waitFor(() -> App.viewWithText(select, name) != null);
        App.viewWithText(select, name).performClick();
        App.waitFor(then);
    }

    @Test
    public void registerInThreeStepsLogsTheNewUserIn() {
        Activity login = App.launchAgreed();
        App.click(login, R.id.register);
        Activity register = App.next();
        App.type(register, R.id.mobile, "13600000000");
        App.click(register, R.id.yanzhengma);
        App.waitFor(() -> server.lastSmsCode("13600000000") != null);
        App.type(register, R.id.smscode, server.lastSmsCode("13600000000"));
        App.click(register, R.id.register);
        // The agreement check runs before any request is sent, so the toast is asserted without
        // waiting.
        assertEquals("请先阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());
        App.click(register, R.id.isselect);
        App.click(register, R.id.register);

        Activity sex = App.next();
        // The second step refuses to go on until a sex is chosen.
        App.click(sex, R.id.next);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        App.click(sex, R.id.register_girl);
        App.click(sex, R.id.birthday);
        chooseDate(sex, 1998, 5, 12);
        assertEquals("1998年5月12日", ((TextView) sex.findViewById(R.id.birthday)).getText().toString());
        App.click(sex, R.id.city);
        Activity select = App.next();
        // Each pick opens the next level, from province to city to district; the last pick closes
        // the picker and fills the city field.
        pickArea(select, "浙江省", () -> App.viewWithText(select, "杭州市") != null);
        pickArea(select, "杭州市", () -> App.viewWithText(select, "西湖区") != null);
        pickArea(select, "西湖区", () -> ((TextView) sex.findViewById(R.id.city)).getText().length() > 0);
        assertEquals("浙江省-杭州市-西湖区", ((TextView) sex.findViewById(R.id.city)).getText().toString());
        App.click(sex, R.id.next);

        Activity name = App.next();
        App.type(name, R.id.nickname, "新用户");
        App.click(name, R.id.next);
        App.waitFor(AppUtils::isLogin);
        App.pass(1000);
        assertTrue(App.next() instanceof HomeActivity);
        // The new record holds the chosen values: sex 女, a birthday without zero padding, and area
        // 330106 for the chosen district.
        JSONObject user = server.store().userByMobile("13600000000");
        assertEquals("新用户", user.getString("nickname"));
        assertEquals("女", user.getString("sex"));
        assertEquals("1998-5-12", user.getString("birthday"));
        assertEquals(330106, user.getIntValue("area_id"));
        assertEquals("新用户", AppUtils.getMember().nickname);
    }

    @Test
    public void resetPasswordRefusesMismatchThenChangesIt() {
        Activity login = App.launchAgreed();
        App.click(login, R.id.forget_pwd);
        Activity forget = App.next();
        App.type(forget, R.id.mobile, "13800000000");
        App.click(forget, R.id.getsmscode);
        App.waitFor(() -> server.lastSmsCode("13800000000") != null);
        App.type(forget, R.id.smscode, server.lastSmsCode("13800000000"));
        App.type(forget, R.id.password, "abc123");
        App.type(forget, R.id.repassword, "abc124");
        App.click(forget, R.id.success);
        // The mismatch is refused in the app, so the toast is checked without waiting for the
        // server.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        App.type(forget, R.id.repassword, "abc123");
        App.click(forget, R.id.success);
        App.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server store keeps the new password as it was typed.
        assertEquals("abc123", server.store().userByMobile("13800000000").getString("password"));
    }

    @Test
    public void realNameVerificationSetsIsReal() {
        // Logs in through the test server, then opens RealNameFragment in its host activity.
        App.login(server, "13900000000");
        WtoolBarFragmentActivity.createFragment(RuntimeEnvironment.getApplication(), RealNameFragment.class);
        Activity form = App.next();
        App.type(form, R.id.name, "张三");
        App.click(form, R.id.next);
        // Each missing field gets its own toast, and the toasts are checked in the order of the
        // form's fields.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        App.type(form, R.id.name_id, "330106199801011234");
        App.type(form, R.id.school_name, "浙江大学");
        App.click(form, R.id.next);
        assertEquals("请选择您的学历", ShadowToast.getTextOfLatestToast());
        App.click(form, R.id.education);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the education list is 本科, as the stored record confirms.
        choice.getListView().performItemClick(null, 1, 1);
        App.click(form, R.id.data);
        chooseDate(form, 2020, 6, 30);
        App.click(form, R.id.next);
        App.waitFor(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject user = server.store().userByMobile("13900000000");
        // Success marks the user as real and stores the education and a year-month-day graduation
        // date without zero padding.
        assertEquals("1", user.getString("is_real"));
        assertEquals("本科", user.getJSONObject("real_name").getString("education"));
        assertEquals("2020-6-30", user.getJSONObject("real_name").getString("gradtime"));
    }

    @Test
    public void testActivityLogsInClearsAFieldAndLogsOut() {
        Activity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Before login, the field shows the text "null".
        assertEquals("null", ((TextView) test.findViewById(R.id.test_logintext)).getText().toString());
        App.click(test, R.id.test_login);
        App.waitFor(AppUtils::isLogin);
        assertEquals("测试用户", AppUtils.getMember().nickname);
        App.settle();
        // After login, the field shows the member as serialised by FastjsonUtils.
        assertEquals(FastjsonUtils.toString(AppUtils.getMember()), ((TextView) test.findViewById(R.id.test_logintext)).getText().toString());
        App.click(test, R.id.clearnickname);
        // clearnickname empties the nickname of the stored member.
        assertEquals("", AppUtils.getMember().nickname);
        App.click(test, R.id.test_logout);
        assertNull(AppUtils.getMember());
    }

    @Test
    public void expiredTokenLogsTheUserOut() {
        App.login(server, "13800000000");
        // Clearing the server's tokens turns the kept login into an expired one.
        server.store().tokens.clear();
        WtoolBarFragmentActivity.createFragment(RuntimeEnvironment.getApplication(), RealNameFragment.class);
        Activity form = App.next();
        App.type(form, R.id.name, "张三");
        App.type(form, R.id.name_id, "330106199801011234");
        App.type(form, R.id.school_name, "浙江大学");
        ((TextView) form.findViewById(R.id.education)).setText("本科");
        ((TextView) form.findViewById(R.id.data)).setText("2020年6月30日");
        // The education and date fields are filled directly, skipping their dialogs; the failed
        // token on submit must log the app out.
        App.click(form, R.id.next);
        App.waitFor(() -> !AppUtils.isLogin());
    }
}
