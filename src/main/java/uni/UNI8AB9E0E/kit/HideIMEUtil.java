/*
 * Installs a touch listener on the activity's content view that closes the soft keyboard and drops
 * focus when a press lands outside the focused EditText.
 */
package uni.UNI8AB9E0E.kit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Hides the soft keyboard when the user touches outside the focused text field.
 */
public final class HideIMEUtil {

    private HideIMEUtil() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void wrap(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.setOnTouchListener((v, event) -> {
            View focus = activity.getCurrentFocus();
            // Only the initial press is checked, so a drag or a lift never hides the keyboard.
            if (event.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    KeyboardUtils.hideKeyboard(activity);
                    focus.clearFocus();
                }
            }
            // Returning false leaves the event unconsumed, so the content view's normal touch
            // handling still runs.
            return false;
        });
    }
}
