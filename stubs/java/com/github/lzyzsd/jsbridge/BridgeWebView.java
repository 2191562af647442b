// Stand-in for jsbridge (com.github.lzyzsd.jsbridge), which no registry serves: a WebView whose
// page and the app call each other's named handlers with string data and answers.
// Page -> app: the page's WebViewJavascriptBridge (put in by BridgeWebViewClient when a page has
// loaded) posts {"handlerName","data","callbackId"} messages to dispatchMessage, which calls the
// registered handler of that name; the handler's answer goes back
// to the page as {"responseId","responseData"}. App -> page: callHandler posts
// {"handlerName","data","callbackId"}; the page's answer {"responseId","responseData"} reaches the
// CallBackFunction. Messages to the page go through loadUrl("javascript:WebViewJavascript
// Bridge._handleMessageFromNative('<json>')"); those sent before the first page has loaded wait
// for it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** The page side of the bridge: window.WebViewJavascriptBridge. */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0,defaultHandler=null;"
            + "function post(m,cb){if(cb){var id='cb_'+(++uid)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}"
            + "window.WebViewJavascriptBridgeNative.postMessage(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){post({handlerName:name,data:data},cb);},"
            + "send:function(data,cb){post({data:data},cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var respond=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,respond);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(final String messageJson) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchMessage(messageJson);
                    }
                });
            }
        }, "WebViewJavascriptBridgeNative");
    }

    /** Handler the page calls by this name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler of this name; its answer reaches callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        try {
            JSONObject m = new JSONObject();
            if (handlerName != null) {
                m.put("handlerName", handlerName);
            }
            if (data != null) {
                m.put("data", data);
            }
            if (responseCallback != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, responseCallback);
                m.put("callbackId", callbackId);
            }
            queueMessage(m);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void queueMessage(JSONObject m) {
        if (startupMessages != null) {
            startupMessages.add(m);
        } else {
            dispatchToPage(m);
        }
    }

    private void dispatchToPage(JSONObject m) {
        // Escaped for a single-quoted JS string; '%' as \u0025 so loadUrl's URL decoding leaves it.
        String json = m.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")
                .replace("\r", "\\r").replace("%", "\\u0025").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        final String js = "javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(js);
                }
            });
        }
    }

    /** Called by BridgeWebViewClient when a page has loaded. */
    void onBridgePageFinished() {
        loadUrl("javascript:" + BRIDGE_JS);
        List<JSONObject> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (JSONObject m : waiting) {
                dispatchToPage(m);
            }
        }
    }

    /**
     * A message (or a JSON array of messages) from the page, as the page's bridge posts it:
     * {"handlerName","data","callbackId"} calls that handler (the default one without a name) and
     * sends its answer back to the page as {"responseId": callbackId, "responseData"};
     * {"responseId","responseData"} answers an earlier callHandler/send.
     */
    public void dispatchMessage(String messageJson) {
        try {
            String trimmed = messageJson.trim();
            if (trimmed.startsWith("[")) {
                JSONArray list = new JSONArray(trimmed);
                for (int i = 0; i < list.length(); i++) {
                    dispatchOne(list.getJSONObject(i));
                }
            } else {
                dispatchOne(new JSONObject(trimmed));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a bridge message: " + messageJson, e);
        }
    }

    private void dispatchOne(JSONObject m) {
        String responseId = m.optString("responseId", null);
        if (responseId != null && !responseId.isEmpty()) {
            CallBackFunction callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(m.optString("responseData", null));
            }
            return;
        }
        final String callbackId = m.optString("callbackId", null);
        CallBackFunction respond = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                try {
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    if (data != null) {
                        response.put("responseData", data);
                    }
                    // The page that asked is there: no waiting for a page load.
                    dispatchToPage(response);
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        };
        String handlerName = m.optString("handlerName", null);
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler != null) {
            handler.handler(m.optString("data", null), respond);
        }
    }
}
