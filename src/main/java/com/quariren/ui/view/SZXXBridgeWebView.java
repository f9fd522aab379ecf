package com.quariren.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quariren.callback.WebViewCallback;
import com.quariren.ui.activity.BaseWebViewActivity;
import com.quariren.ui.h5.js.FuncBridgeObject;
import com.quariren.web.bridge.core.BridgeWebView;

/**
 * The product page's web view: it knows which product page it shows, registers the SDK's bridge functions
 * (FuncBridgeObject), hides the loading overlay when a page has loaded and reports load errors to its activity.
 */
public class SZXXBridgeWebView extends BridgeWebView {
    public static final String EVENT_ERROR = "error";
    private String pageId;

    public SZXXBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new FuncBridgeObject(context, this);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                injectBridge();
                if (context instanceof BaseWebViewActivity) ((BaseWebViewActivity) context).hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && context instanceof WebViewCallback) {
                    ((WebViewCallback) context).onWebViewEvent(view, EVENT_ERROR, String.valueOf(error.getDescription()), String.valueOf(error.getErrorCode()));
                }
            }
        });
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }
}
