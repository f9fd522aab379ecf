/*
 * Exposes the SDK's request entry points as one process-wide BusinessGateway. The two fixed flows
 * reuse the DeviceInfo and ApproveBusiness singletons, and each call with arbitrary parameters
 * gets a fresh SecureRequestPacket. Plain HTTP calls go straight to DefaultHttpRequester's
 * sendAsync overloads. The DeviceInfo and ApproveBusiness calls return the result map built by
 * BaseSecurePacket.executeBusiness.
 */
package com.quariren.business.base;

import android.os.Handler;

import com.quariren.contact.SDKConfig;
import com.quariren.http.DefaultHttpRequester;
import com.quariren.http.HttpCallback;
import com.quariren.net.device.ApproveBusiness;
import com.quariren.net.device.DeviceInfo;
import com.quariren.net.device.SecureRequestPacket;

import java.util.Map;

public class ApiClient implements BusinessGateway {
    private static BusinessGateway instance;

    private ApiClient() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static BusinessGateway getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    @Override
    public Map<String, Object> queryDefault() {
        DeviceInfo business = DeviceInfo.getInstance();
        return business.executeBusiness(SDKConfig.bPublicUrl);
    }

    @Override
    public Map<String, Object> executeApprove(String code, String random) {
        // The code argument becomes the request's Sgn head field; it is stored on the shared
        // ApproveBusiness object and read later, when executeBusiness builds the head.
        ApproveBusiness business = ApproveBusiness.getInstance().setSignAndRandom(code, random);
        return business.executeBusiness(SDKConfig.approveDevUrl);
    }

    @Override
    public Map<String, Object> executeWithParams(String serverUrl, Map<String, Object> params) {
        return new SecureRequestPacket().setParams(params).executeBusiness(serverUrl);
    }

    @Override
    public void sendHttpRequest(int requestType, String url, Map<String, Object> requestParams, Handler handler) {
        DefaultHttpRequester.getInstance().sendAsync(requestType, url, requestParams, handler);
    }

    @Override
    public void sendHttpRequestAsync(int requestType, String url, Map<String, Object> requestParams, HttpCallback callback) {
        DefaultHttpRequester.getInstance().sendAsync(requestType, url, requestParams, callback);
    }
}
