/*
 * Callback contract given to initSDK, which reports init success or failure, an H5 payment URL,
 * requests to launch another SDK, and payment results.
 */
package com.quariren.api;

import java.util.Map;

/**
 * 初始化SDK回调
 */
public interface SDKInitListener {

    /**
     * 初始化成功
     */
    public void onSuccess(String result);

    /**
     * 初始化失败
     */
    public void onFailed(String msg);

    /**
     * 收到h5支付请求
     */
    public void onReceiveH5Result(String url);

    /**
     * 调起其他sdk
     */
    public void invokeOtherSDKWithHandle(String channel, String url,  ResponseThirdSDKListener listener);

    /**
     * Overload without a reply listener; extension parameters arrive as a raw Map.
     */
    public void invokeOtherSDKWithHandle(String channel, String type, String param,
                                         Map extensionParams);

    /**
     * 收到支付请求
     */
    public void onReceivePayResult(String orderNo, String platformOrderNo);
}
