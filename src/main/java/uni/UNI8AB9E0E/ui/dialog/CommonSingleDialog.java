package uni.UNI8AB9E0E.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import uni.UNI8AB9E0E.R;

/**
 * A notice with a title, a text and one 确定 button, which closes it.
 */
public class CommonSingleDialog extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView sure;

    public CommonSingleDialog(Context context) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_common);
        title = findViewById(R.id.dialog_title);
        content = findViewById(R.id.dialog_content);
        sure = findViewById(R.id.dialog_sure);
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
        setOnClickSureListener(null);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setOnClickSureListener(View.OnClickListener listener) {
        sure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
