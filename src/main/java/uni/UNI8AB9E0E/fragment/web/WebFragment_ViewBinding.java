/*
 * Connects the web fragment's layout to its code: it fills the webView field and sends back-button
 * clicks to the fragment's OnClick. unbind clears the field and the listener, which turns the
 * fragment's null check on webView true.
 */
package uni.UNI8AB9E0E.fragment.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class WebFragment_ViewBinding implements Unbinder
{
    private WebFragment target;

    private View backView;

    public WebFragment_ViewBinding(final WebFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws if the layout has no R.id.web view, naming the field in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        WebFragment target = this.target;
        // Calling unbind a second time fails here rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
