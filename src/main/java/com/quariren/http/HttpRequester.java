/*
 * Two asynchronous sendAsync forms that report via Handler or HttpCallback, and two blocking POSTs
 * that return an HttpResponse.
 */
package com.quariren.http;

import android.os.Handler;

import java.util.Map;

public interface HttpRequester {

    public void sendAsync(int requestCode,String url,Map<String, Object> reqAttr, Handler handler);
    public void sendAsync(int requestCode,String url,Map<String, Object> reqAttr,HttpCallback callback);
    public HttpResponse postJson(String url, String json);
    public HttpResponse postJsonSecure(String url, String json);
}
