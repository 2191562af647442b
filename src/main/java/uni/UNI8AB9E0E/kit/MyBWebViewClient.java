/*
 * Page client for a BridgeWebView that turns JavaScript on in the view's settings as each page
 * starts loading, before the bridge client's own start handling runs.
 */
package uni.UNI8AB9E0E.kit;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * The bridge's page client; JavaScript stays on for the bridge's script.
 */
public class MyBWebViewClient extends BridgeWebViewClient {

    public MyBWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }
}
