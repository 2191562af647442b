/*
 * Tests the fans and follows lists and the settings screen under Robolectric against the test shop
 * server. open() starts a fragment in WtoolBarFragmentActivity the way the app does and returns
 * the next started activity. page() gets a pager page's view through its FragmentPagerAdapter
 * item. rows() joins one TextView per attached row with ';' so a whole list compares as one
 * string. The settings test first writes a file of known size to the cache folder, so the shown
 * size and the clear-cache action have a known amount to work on.
 */
package uni.UNI8AB9E0E;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.fragment.fan_list.FanListFragment;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.fragment.setting.SettingFragment;
import uni.UNI8AB9E0E.fragment.web.WebFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.row.RowSettingText;

/**
 * Same-city shares, the profile tab, settings and the H5 screens against the local shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityProfileTest extends ServerTest {

    /** Opens a fragment in its host, as the app does, and returns the host. */
    private static WtoolBarFragmentActivity open(Activity from, Class<?> fragment, Bundle args) {
        WtoolBarFragmentActivity.createFragment(from, fragment, args);
        return App.next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static android.view.View page(ViewPager pager, int index) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The texts of one id in each row of a list. */
    private static String rows(RecyclerView list, int id) {
        StringBuilder s = new StringBuilder();
        // Only attached children are read, so a row scrolled off screen is left out; two rows give
        // the form "a;b;".
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(';');
        }
        return s.toString();
    }

    @Test
    public void fansAndFollowsTabsListTheServersUsers() {
        HomeActivity home = App.login(server, "13800000000");
        Bundle args = new Bundle();
        // StartList 1 opens the pager on its second tab, the follows list.
        args.putInt("StartList", 1);
        WtoolBarFragmentActivity host = open(home, FanListFragment.class, args);
        App.waitFor(() -> host.findViewById(R.id.view_pager) != null);
        ViewPager pager = host.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView follows = page(pager, 1).findViewById(R.id.recycler_view);
        // Each page loads on its own, so each list is waited on by its row count.
        App.waitFor(() -> follows.getChildCount() == 1);
        assertEquals("西湖徒步队长;", rows(follows, R.id.tv_user_name));
        RecyclerView fans = page(pager, 0).findViewById(R.id.recycler_view);
        App.waitFor(() -> fans.getChildCount() == 2);
        // The fans list holds two users and the follows list one.
        assertEquals("西湖徒步队长;测试用户;", rows(fans, R.id.tv_user_name));
    }

    @Test
    public void settingsClearCacheThenLogOutBackToLogin() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 5000 zero bytes make the cache size known: 5000 / 1000 shows as 5.00 kB.
        Files.write(junk.toPath(), new byte[5000]);
        WtoolBarFragmentActivity settings = App.meEntry(server, R.id.ll_setting);
        assertTrue(App.fragment(settings) instanceof SettingFragment);
        RowSettingText cache = settings.findViewById(R.id.clear_cache);
        assertEquals("5.00 kB", cache.getValue().toString());

        // Clearing deletes the file, and the shown size drops to 0 B.
        App.click(settings, R.id.clear_cache);
        App.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(junk.exists());
        assertEquals("0 B", cache.getValue().toString());

        App.click(settings, R.id.about);
        assertTrue(App.fragment(App.next()) instanceof WebFragment);

        // Logging out needs the dialog's confirm button. Afterwards the login flag and member are
        // cleared, settings finishes and the login fragment opens.
        App.click(settings, R.id.exit_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLogin());
        assertNull(AppUtils.getMember());
        assertTrue(settings.isFinishing());
        assertTrue(App.fragment(App.next()) instanceof LoginFragment);
    }
}
