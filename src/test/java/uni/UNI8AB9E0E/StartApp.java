package uni.UNI8AB9E0E;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;
import uni.UNI8AB9E0E.dialog.AgreementDialog;

/**
 * The start command (README): with the local shop server running, runs the app from its launcher
 * activity as the host would, taps 同意 on the first start's consent dialog as the user would, lets
 * the splash pass, then saves the screen reached to target/start.png and prints which screen it is.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = App.startServer();
        App.reset();
        App.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AgreementDialog && dialog.isShowing()) {
            System.out.println("[start] SplashActivity shows AgreementDialog: tapping 同意");
            dialog.findViewById(R.id.tv_agree).performClick();
        }
        App.pass(1600);
        Activity screen = App.next();
        App.settle();
        App.screenshot(screen, "start");
        System.out.println("[start] showing: " + App.describe(screen) + " (target/start.png)");
        server.stop();
    }
}
