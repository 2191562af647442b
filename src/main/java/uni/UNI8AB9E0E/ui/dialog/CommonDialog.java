/*
 * Wraps the dialog_common layout in a Dialog. Setters fill its title, text and button labels, and
 * the two button setters wrap the caller's listener so that the dialog is dismissed first and the
 * listener runs after.
 */
package uni.UNI8AB9E0E.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import uni.UNI8AB9E0E.R;

/**
 * A question with a title, a text and 取消/确定 buttons; either button closes it.
 */
public class CommonDialog extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView cancel;
    private final TextView sure;

    public CommonDialog(Context context) {
        super(context, R.style.NoBgDialog);
        setContentView(R.layout.dialog_common);
        title = findViewById(R.id.dialog_title);
        content = findViewById(R.id.dialog_content);
        cancel = findViewById(R.id.dialog_cancel);
        sure = findViewById(R.id.dialog_sure);
        // Installing empty listeners here means both buttons dismiss the dialog even if the caller
        // never sets a listener.
        setOnClickCancelListener(null);
        setOnClickSureListener(null);
    }

    /**
     * Fills the layout's title view rather than the window title, and makes that view visible.
     */
    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setSure(String text) {
        sure.setText(text);
    }

    public void setCancel(String text) {
        cancel.setText(text);
    }

    public void setOnClickSureListener(View.OnClickListener listener) {
        // A later call replaces the earlier wrapper; passing null gives a button that only
        // dismisses.
        sure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setOnClickCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
