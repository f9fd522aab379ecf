package com.quariren.callback;

import android.webkit.WebView;

/**
 * Host hook for a web page: a close request, or an event tagged with its product and scene ids.
 */
public interface WebViewCallback{
    void onCloseRequested();
    void onWebViewEvent(WebView webView, String productId, String sceneId, String eventType);
}
