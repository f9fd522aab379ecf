package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JsBridge's BridgeWebView (not served): a WebView whose page talks to native handlers: the page calls
 * WebViewJavascriptBridge.callHandler(name, data, callback) (or send(data, callback) for the default handler);
 * the named handler gets the data and a CallBackFunction whose answer goes back to the page's callback.
 */
public class BridgeWebView extends WebView {
    private static final String SHIM = "javascript:(function(){if(window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge.callHandler)return;"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={callHandler:function(h,d,cb){var id='cb_'+(++n);cbs[id]=cb;"
            + "kfptBridge.send(h||'',typeof d==='string'?d:JSON.stringify(d),id);},send:function(d,cb){this.callHandler('',d,cb);},"
            + "_handleResponse:function(id,d){var cb=cbs[id];delete cbs[id];if(cb)cb(d);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})()";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "kfptBridge");
        setWebViewClient(new WebViewClient());
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void removeHandler(String name) {
        handlers.remove(name);
    }

    /** Adds the page side of the bridge; called when a page has loaded. */
    public void injectBridge() {
        loadUrl(SHIM);
    }

    /** A page's message: to the named handler, or the default one. */
    @JavascriptInterface
    public void send(final String handlerName, final String data, final String callbackId) {
        post(() -> {
            BridgeHandler handler = handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
            if (handler == null) return;
            handler.handler(data, answer -> post(() -> loadUrl("javascript:WebViewJavascriptBridge._handleResponse("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")")));
        });
    }
}
