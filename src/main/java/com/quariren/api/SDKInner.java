package com.quariren.api;

import android.content.Context;

import java.util.Map;

/**
 * Obtained through SZXXKFPTSDK.instance().
 */
public interface SDKInner {
	/**
	 * SDK初始化
	 * @param context 上下文
	 * @param appKey 的appkey
	 * @param bPublicUrl 加签服务地址
	 * @param bPublicKey 加签服务公钥
	 * @param sPublicUrl 网关地址
	 * @param sPublicKey 网关公钥
	 * @param listener 初始话回调 成功后返回开发者验证的应答报文(JSON)
	 * @param debugMode true: 测试算法(AES/RSA/SHA-256)，false: 国密算法(SM4/SM2/SM3)
	 */
	public void initSDK(Context context, String appKey, String bPublicUrl,
                        String bPublicKey, String sPublicUrl, String sPublicKey,
                        SDKInitListener listener, boolean debugMode);
	/**
	 * 进入业务界面
	 * @param context 上下文
	 * @param productId 产品Id
	 * @param sceneId 场景Id
	 * @param extraParams 透传参数
	 * @param colorScheme 关闭按钮颜色
	 * @param customActivity 自定义Activity类名，若无则传null
	 * @param listener 回调 成功响应流水号,需要调用支付接口
	 */
	public void intoProductView(Context context, String productId, String sceneId,
			Map extraParams, String colorScheme, String customActivity,
			IntoProductViewListener listener);
	/**
	 * app是否处于debug模式
	 * @param enabled true or false
	 */
	public void setSDKDebug(boolean enabled);

}
