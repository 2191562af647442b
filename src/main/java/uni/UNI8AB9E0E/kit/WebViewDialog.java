/*
 * Builds the whole dialog in code: a vertical layout holds a fixed-height WebView, which starts
 * loading the URL during construction, above a row of two equal-width buttons. Each setter wraps
 * the given listener so that the dialog closes after the listener runs.
 */
package uni.UNI8AB9E0E.kit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows a web page with 取消 and 确定 buttons; either button closes the dialog.
 */
public class WebViewDialog extends Dialog {

    private final Button cancel;
    private final Button sure;

    public WebViewDialog(Context context, String url) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DPUtils.dp2px(context.getResources(), 400)));
        LinearLayout buttons = new LinearLayout(context);
        cancel = new Button(context);
        cancel.setText("取消");
        sure = new Button(context);
        sure.setText("确定");
        // A width of zero with weight 1 splits the row evenly between the two buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // Installing null listeners up front makes both buttons close the dialog even if the
        // caller never sets a listener.
        setOnClickCancelListener(null);
        setOnClickSureListener(null);
    }

    public void setOnClickSureListener(View.OnClickListener listener) {
        // Each call replaces the button's previous listener. Passing null keeps only the close
        // behaviour.
        sure.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    public void setOnClickCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
