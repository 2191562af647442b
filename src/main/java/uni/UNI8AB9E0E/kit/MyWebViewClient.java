/*
 * A WebView client that turns JavaScript on as a page starts and finishes, then injects a script
 * that shrinks images to the view's width.
 */
package uni.UNI8AB9E0E.kit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView webView, String url) {
        // JavaScript must be on for the javascript: URL in resetImagSize to run.
        webView.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(webView, url);
        //重置图片加载大小
        resetImagSize(webView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Keeps the default URL handling.
        return super.shouldOverrideUrlLoading(view, url);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }


    /**
     * 重置图片加载大小
     */
    private void resetImagSize(WebView webView){
        // For each img element, max-width 100% and height auto scale wide images down to the page
        // width and keep their aspect ratio.
        webView.loadUrl("javascript:(function(){"+
                "var objs = document.getElementsByTagName(\"img\"); "+
                "for(var i=0;i<objs.length;i++) " +
                "{"+
                "objs[i].style.maxWidth = '100%';objs[i].style.height = 'auto';" +
                "}"+
                "})()");
    }
}
