package com.quariren.callback;

import android.webkit.WebView;

/**
 * Host hook for a web page: a close request, or an event (such as a load error) with its text and code.
 */
public interface WebViewCallback{
    void onCloseRequested();
    void onWebViewEvent(WebView webView, String event, String url, String code);
}
