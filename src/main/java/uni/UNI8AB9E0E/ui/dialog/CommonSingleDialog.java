package uni.UNI8AB9E0E.ui.dialog;

import android.content.Context;
import android.view.View;

import uni.UNI8AB9E0E.R;

/**
 * A notice with a title, a text and one 确定 button, which closes it.
 */
public class CommonSingleDialog extends CommonDialog {

    public CommonSingleDialog(Context context) {
        super(context);
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
    }
}
