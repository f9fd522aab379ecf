/*
 * Contract behind ApiClient. Three calls return a result map, and two return nothing and hand the
 * request to an Android Handler or an HttpCallback.
 */
package com.quariren.business.base;

import android.os.Handler;

import com.quariren.http.HttpCallback;

import java.util.Map;

public interface BusinessGateway {
   Map<String, Object> queryDefault();
   Map<String, Object> executeApprove(String sign, String random);
   Map<String, Object> executeWithParams(String serverUrl, Map<String, Object> params);
   void sendHttpRequest(int requestType, String url, Map<String, Object> requestParams, Handler handler);
   void sendHttpRequestAsync(int requestType, String url, Map<String, Object> requestParams, HttpCallback callback);
}
