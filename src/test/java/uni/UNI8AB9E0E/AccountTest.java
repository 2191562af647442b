package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.kit.AppUtils;

/**
 * Account jobs against the local shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        App.reset();
        server = App.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsLoginStoresMemberAndOpensHomeAndWrongCodeShowsServerMessage() {
        Activity login = App.launchAgreed();
        App.type(login, R.id.mobile, "13800000000");
        App.click(login, R.id.yanzhengma);
        App.waitFor(() -> server.lastSmsCode("13800000000") != null);
        App.type(login, R.id.smscode, "000000".equals(server.lastSmsCode("13800000000")) ? "111111" : "000000");
        App.click(login, R.id.isselect);
        App.click(login, R.id.login);
        App.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        App.type(login, R.id.smscode, server.lastSmsCode("13800000000"));
        App.click(login, R.id.login);
        App.waitFor(AppUtils::isLogin);
        assertEquals("小杭", AppUtils.getMember().nickname);
        assertTrue(App.next() instanceof HomeActivity);

        App.launch();
        App.pass(1600);
        assertTrue(App.next() instanceof HomeActivity);
    }
}
