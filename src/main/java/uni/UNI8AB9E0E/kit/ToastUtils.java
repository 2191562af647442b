/*
 * Shows a short toast through the application instance, so callers need no context.
 */
package uni.UNI8AB9E0E.kit;

import android.widget.Toast;

import uni.UNI8AB9E0E.BaseApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
