/*
 * Gives the display width in pixels from the system resources, with no context needed.
 */
package uni.UNI8AB9E0E.kit;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
