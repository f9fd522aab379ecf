/*
 * Shows a web page in a WebView, taking the title and URL from the intent extras. It falls back to
 * a fixed home page when no URL is given. The cache is cleared and JavaScript is turned on before
 * the page loads.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String webTitle = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        Log.i("WebActivity", "onCreate: "+url);
        setTitle(webTitle);
        // Covers a missing or empty "url" extra.
        if (NullUtil.isNull(url)) {
            url = "https://home.example/";
        }
        // Passing true also deletes the cached files on disk, not only the ones in memory.
        webView.clearCache(true);
        // Pages may use file URLs, but scripts in file pages cannot read other files or content
        // from other origins.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.loadUrl(url);
    }
}
