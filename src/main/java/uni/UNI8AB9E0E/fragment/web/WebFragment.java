/*
 * Shows the web page named by the "INTENT_KEY1" argument and, for a logged-in member, hands the
 * page an access token. initData sets the status bar, then calls initWebView, which turns on
 * JavaScript and DOM storage, exposes a JsObject to pages as "injectedObject" and installs the
 * chrome and web clients before loading the page. Each later setWebChromeClient or
 * setWebViewClient call replaces the earlier one, so after setup only the geolocation chrome
 * client and the link-loading and SSL web client are active. Two seconds after loading starts, a
 * posted task calls the page's getoken function, but only if the WebView still shows the same
 * host.
 */
package uni.UNI8AB9E0E.fragment.web;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.reflect.Method;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.JsObject;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class WebFragment extends BaseFragment
{

    @BindView(R.id.web)
    WebView webView;

    @Override
    public void initView(Bundle savedInstanceState)
    {

    }

    @Override
    public void initData()
    {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        final String url = getArguments().getString("INTENT_KEY1");//加载url
        initWebView(url);
        // The token task is scheduled only when a member is logged in.
        if (AppUtils.getMember() != null)
        {
            // The Handler is created on the calling thread, so the task runs there, on the UI
            // thread, where WebView may be used.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // The view may have been unbound within the two seconds, leaving webView null,
                    // so each step guards against null.
                    String current = webView != null ? webView.getUrl() : null;
                    String host = current != null ? Uri.parse(current).getHost() : null;
                    if (host != null && url != null && host.equals(Uri.parse(url).getHost()))
                    {
                        // The token is placed directly inside single quotes in the script text.
                        callJs("javascript:getoken('" + AppUtils.getMember().access_token + "')");
                    }
                }
            }, 2000);
        }
    }

    @OnClick(R.id.back)
    public void OnClick(View v)
    {
        int i = v.getId();
        if (i == R.id.back)
        {
            finish();
        }
    }

    //调用js
    private void callJs(String methodName)
    {
        if (webView != null)
        {
            // evaluateJavascript returns the script's result as a string, which is "null" when the
            // function returns nothing; only other results are shown in a toast.
            webView.evaluateJavascript(methodName, new ValueCallback<String>()
            {
                @Override
                public void onReceiveValue(String value)
                {
                    if (!value.equals("null"))
                    {
                        Toast.makeText(getActivity(), "返回数据：" + value, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * 初始化webview
     */
    private void initWebView(String url)
    {
        webView.getSettings().setJavaScriptEnabled(true);//启用js
        // Replaced by the client set near the end of this method, so this interception is not in
        // effect once the page loads.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                //拦截到URL
                Toast.makeText(getActivity(), "拦截到URL：" + request.getUrl(), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // Replaced by the geolocation chrome client set further down, so these alert, confirm and
        // prompt handlers are not in effect.
        webView.setWebChromeClient(new WebChromeClient()
        {
            //js中alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result)
            {
                // Only an alert whose text is exactly this string is also shown as a toast; super
                // keeps the default handling.
                if (message.equals("测试onJsAlert"))
                {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                return super.onJsAlert(view, url, message, result);
            }

            //js中confirm
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
            {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                return super.onJsConfirm(view, url, message, result);
            }

            //js中prompt
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
            {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

        });
        //很重要，让JS可以调到Android的方法 addJavascriptInterface
        webView.addJavascriptInterface(new JsObject(), "injectedObject");     // 将一个Java的object对象映射为JavaScript的变量名injectedObject，JavaScript通过这个变量名可以操控这个java Object中的java方法
        // Same settings object as above; these calls add to the JavaScript setting.
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);// 启用DOM存储
        settings.setBuiltInZoomControls(false);// 不使用内置缩放控件
        // Lets an HTTPS page load HTTP resources.
        if (Build.VERSION.SDK_INT >= 21)
        {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许混合内容
        }
        else
        {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许混合内容
        }
        //android远程调试、谷歌控制台远程调试
        if (Build.VERSION.SDK_INT >= 19)
        {
            // The method is looked up by reflection; any failure is caught and left unhandled, so
            // debugging simply stays off.
            try
            {
                Class<?> aClass = Class.forName("android.webkit.WebView");
                Method declaredMethod = aClass.getMethod("setWebContentsDebuggingEnabled", boolean.class);
                if (declaredMethod != null)
                {
                    declaredMethod.setAccessible(true);
                    // The method is static, hence the null receiver; remote debugging turns on
                    // only when the app is built debuggable.
                    declaredMethod.invoke(null, (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                }
            } catch (Exception e)
            {
            }
        }
        /**
         * WebView自身拥有获取焦点的能力,如果不需要获取焦点，可以设置false
         */
        webView.setFocusable(true);//支持获取焦点
        webView.setDrawingCacheEnabled(true);//开启绘制缓存
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient()
        {
            //------------------------------------以下用于定位增加权限------------------------------------

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
            {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Grants location to every requesting origin without remembering the choice
                // (retain is false), so each new request gets this callback again.
                callback.invoke(origin, true, false);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
            }
        });
        /**
         * 自定义WebViewClient
         **/
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                // 该方法传入的Url可以是Http或者https的网络Url，也可以是file://的本地URL， 当返回值是true的时候控制不去进行加载此URL。
                if (url.startsWith("http://") || url.startsWith("https://"))
                {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        // Loading starts only after every client is installed, so the first page already goes
        // through them.
        webView.loadUrl(url);
    }

    /**
     * Closes the screen the same way the back button does.
     */
    public void back()
    {
        finish();
    }

    @Override
    public IPresenter createPresenter()
    {
        // No presenter, as the page does its own networking.
        return null;
    }

    @Override
    public int getViewId()
    {
        return R.layout.fragment_web;
    }


}
