/*
 * Builds two kinds of dialog: a non-cancelable loading dialog that is returned to the caller, and
 * a list dialog that shows at once and reports the chosen item.
 */
package uni.UNI8AB9E0E.video_util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class DialogUtil {

    public interface StringArrayDialogCallback {
        /**
         * tag is the string resource id of the chosen item.
         */
        void onItemClick(String text, int tag);
    }

    private DialogUtil() {
    }

    /**
     * A spinner with a line of text; the caller shows and dismisses it.
     */
    public static Dialog loadingDialog(Context context, String text) {
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 24dp converted to pixels; at density 2.0 the padding is 48px.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView label = new TextView(context);
        label.setText(text);
        root.addView(label);
        dialog.setContentView(root);
        // The back key and taps outside the dialog can't close it; only a dismiss call from the
        // caller does.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showStringArrayDialog(Context context, Integer[] stringResIds,
                                             StringArrayDialogCallback callback) {
        // The strings are resolved up front so the click handler can pass the shown text and its
        // resource id from the same index; choosing an item also closes the AlertDialog.
        String[] items = new String[stringResIds.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = context.getString(stringResIds[i]);
        }
        new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> callback.onItemClick(items[which], stringResIds[which]))
                .show();
    }
}
