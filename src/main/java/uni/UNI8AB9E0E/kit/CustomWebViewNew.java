package uni.UNI8AB9E0E.kit;

import android.app.Activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * The H5 page's bridge: loads the page, takes the page's calls (handler "jsCallNative") and
 * calls the page's handlers.
 */
public class CustomWebViewNew {

    private final BridgeWebView webView;
    private final String url;

    public CustomWebViewNew(Activity activity, BridgeWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    public void init() {
        webView.loadUrl(url);
    }

    public void jsCallNative(BridgeHandler handler) {
        webView.registerHandler("jsCallNative", handler);
    }

    public void nativeCallJs(String handlerName, String data, CallBackFunction function) {
        webView.callHandler(handlerName, data, function);
    }
}
