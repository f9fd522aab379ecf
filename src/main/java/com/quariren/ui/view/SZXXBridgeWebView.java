/*
 * The constructor wires everything, using the context as the hosting activity for every callback.
 * It checks the context with instanceof before any BaseWebViewActivity or WebViewCallback use,
 * while the file chooser casts it straight to Activity. The page id is only stored and returned
 * for callers.
 */
package com.quariren.ui.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.quariren.callback.WebViewCallback;
import com.quariren.net.ProductManager;
import com.quariren.ui.activity.BaseWebViewActivity;
import com.quariren.ui.h5.js.FuncBridgeObject;

/**
 * The product page's web view: it knows which product page it shows, registers the SDK's bridge functions
 * (FuncBridgeObject), hides the loading overlay when a page has loaded, shows its activity's error page over
 * itself when a page fails and reports the error, and hands a file input to the activity's chooser (request 8553).
 */
public class SZXXBridgeWebView extends BridgeWebView {
    public static final String EVENT_ERROR = "error";
    private String pageId;

    public SZXXBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new FuncBridgeObject(context, this);
        // This client replaces whatever client the bridge base class installed, so the bridge
        // injection after each load happens here through injectBridge.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                injectBridge();
                if (context instanceof BaseWebViewActivity) ((BaseWebViewActivity) context).hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failed images, scripts and subframes are ignored; only a failure of the main
                // document shows the error page.
                if (!request.isForMainFrame()) return;
                if (context instanceof BaseWebViewActivity) {
                    BaseWebViewActivity activity = (BaseWebViewActivity) context;
                    RelativeLayout errorPage = activity.getErrorPageLayout();
                    // The error layout is added to this view's parent only once, and later
                    // failures just make it visible again; the parent must be a ViewGroup.
                    if (errorPage.getParent() == null) {
                        ((ViewGroup) getParent()).addView(errorPage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    errorPage.setVisibility(VISIBLE);
                    activity.hideLoading();
                }
                if (context instanceof WebViewCallback) {
                    ((WebViewCallback) context).onWebViewEvent(view, EVENT_ERROR, String.valueOf(error.getDescription()), String.valueOf(error.getErrorCode()));
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The callback is kept so that the activity's result for request 8553 can pass on
                // the chosen uris; returning true tells WebView the app will call it, with null on
                // cancel.
                ProductManager.setFileChooserCallback(callback);
                ((Activity) context).startActivityForResult(params.createIntent(), 8553);
                return true;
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
