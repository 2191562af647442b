package uni.UNI8AB9E0E;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;
import uni.UNI8AB9E0E.activity.home.HomeActivity;
import uni.UNI8AB9E0E.activity.splash.SplashActivity;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.GDLocationUtil;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;

/**
 * Drives the app under Robolectric as its user and host would: start, wait, follow the activity
 * the app starts, look at the screen.
 */
public final class App {

    private App() {
    }

    /**
     * Forgets what an earlier test left in static state: the preferences singleton (it holds the
     * previous application's SharedPreferences), the event bus with the subscribers and sticky
     * events of earlier screens, the stored point and the location client (made once per process,
     * on an earlier test's application).
     */
    public static void reset() throws Exception {
        Field instance = MyPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AppUtils.LAT = 0;
        AppUtils.LNG = 0;
        AppUtils.ding = false;
        Field client = GDLocationUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
    }

    /**
     * The local shop server on the port the app's settings point at (shop_base_url).
     */
    public static ShopServer startServer() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.shop_base_url);
        return ShopServer.start(android.net.Uri.parse(url).getPort());
    }

    /**
     * Starts the app with consent already given, as a later start does.
     */
    public static Activity launchAgreed() {
        MyPreferences.getInstance(RuntimeEnvironment.getApplication()).setFirstAgreePrivacyAgreement(true);
        launch();
        pass(1600);
        return next();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Logs in through the login screen with an SMS code, as a user does, and returns HomeActivity.
     */
    public static HomeActivity login(ShopServer server, String mobile) {
        Activity login = launchAgreed();
        type(login, R.id.mobile, mobile);
        click(login, R.id.smslogin);
        click(login, R.id.yanzhengma);
        waitFor(() -> server.lastSmsCode(mobile) != null);
        type(login, R.id.smscode, server.lastSmsCode(mobile));
        click(login, R.id.isselect);
        click(login, R.id.login);
        waitFor(() -> AppUtils.isLogin());
        return next();
    }

    /**
     * Logs in, opens the me tab, taps its entry id and returns the screen that entry opens.
     */
    public static <T extends Activity> T meEntry(ShopServer server, int id) {
        HomeActivity home = login(server, "13800000000");
        viewWithText(home, "我的").performClick();
        waitFor(() -> home.findViewById(id) != null);
        click(home, id);
        return next();
    }

    /**
     * Runs the main looper for the given time, as the clock passing.
     */
    public static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper until cond holds, letting background work (HTTP) deliver its results.
     */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /**
     * Stops the server and pulls the list (a refresh, or a load-more): the pull ends, and the
     * network error is shown.
     */
    public static void pullFails(ShopServer server, View list, boolean loadMore) {
        SmartRefreshLayout layout = (SmartRefreshLayout) list;
        server.stop();
        ShadowToast.reset();
        waitFor(loadMore ? layout::autoLoadMore : layout::autoRefresh);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !layout.isRefreshing() && !layout.isLoading());
    }

    /**
     * Lets background work and the main looper run for a while (network replies, images).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Starts the launcher activity.
     */
    public static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Creates the activity that the app last asked to start.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The fragment shown by a WtoolBarFragmentActivity.
     */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (F) ((WtoolBarFragmentActivity) activity).getCurrentFragment();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the window into target/NAME.png (native graphics only) and returns the bitmap.
     */
    public static Bitmap screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = 480, h = 854;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bmp;
    }

    /**
     * The shown TextView whose text is exactly text, or null.
     */
    public static android.widget.TextView viewWithText(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof android.widget.TextView && v.isShown()
                    && text.contentEquals(((android.widget.TextView) v).getText())) {
                return (android.widget.TextView) v;
            }
        }
        return null;
    }

    public static String describe(Activity activity) {
        String s = activity.getClass().getSimpleName();
        if (activity instanceof FragmentActivity && activity instanceof WtoolBarFragmentActivity) {
            Fragment f = ((WtoolBarFragmentActivity) activity).getCurrentFragment();
            if (f != null) {
                s += " / " + f.getClass().getSimpleName();
            }
        }
        return s;
    }
}
