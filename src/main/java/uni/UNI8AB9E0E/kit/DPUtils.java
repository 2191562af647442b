/*
 * Converts dp to pixels by the display density, truncating toward zero; at density 2.0, 10.6dp
 * gives 21.
 */
package uni.UNI8AB9E0E.kit;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DPUtils {

    private DPUtils() {
    }

    public static int dp2px(Resources res, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }
}
