/*
 * Public entry point that hands out one lazily created SDKInner and forwards calls to static
 * managers: init and product-view requests to ProductManager, header and common parameters to
 * ProductManager setters, special settings to TokenManager, and the debug switch to Logger. The
 * object holds no state of its own, so the static setters take effect whether or not instance()
 * has been called.
 */
package com.quariren.api;

import android.content.Context;

import com.quariren.entity.ExtensionConfig;
import com.quariren.log.Logger;
import com.quariren.net.ProductManager;
import com.quariren.token.TokenManager;

import java.util.Map;

public class SZXXKFPTSDK implements SDKInner {

	/**
	 * Private, so instance() is the only way to obtain one.
	 */
	private SZXXKFPTSDK() {
	}

	private static SDKInner sdkInner;

	/**
	 * Every call takes a lock on the SDKInner class object, so concurrent first calls still share
	 * a single instance.
	 */
	public static SDKInner instance() {
		synchronized (SDKInner.class) {
			if (sdkInner == null) {
				sdkInner = new SZXXKFPTSDK();
			}
		}
		return sdkInner;
	}

	/**
	 * 设置SDK请求HTTP的除固定参数外的请求头参数
	 * @param extraParam
	 */
	public static void setSignRequestHTTPHeader(Map extraParam) {
		ProductManager.setExtraParams(extraParam);
	}

	/**
	 * 设置公共参数
	 * @param commonParam
	 */
	public static void setCommonMsgHeader(Map commonParam) {
		ProductManager.setOtherParams(commonParam);
	}

	/**
	 * Sdk自定义设置特殊需求
	 * @param params
	 */
	public static void setSpecialRequirements(Map params) {
		TokenManager.getInstance().setConfig(params);
	}

	/**
	 * 配置拓展参数
	 * @hide
	 */
	public static void configureExtendFuncParam(ExtensionConfig extensionConfig) {
	}

	@Override
	public void initSDK(Context context, String appKey, String bPublicUrl,
			String bPublicKey, String sPublicUrl, String sPublicKey,
			SDKInitListener listener, boolean debugMode) {
		ProductManager.init(context, appKey, bPublicUrl, bPublicKey, sPublicUrl,
				sPublicKey, listener, debugMode);
	}

	@Override
	public void intoProductView(Context context, String productId, String sceneId,
			Map extraParams, String colorScheme, String customActivity,
			IntoProductViewListener listener) {
		ProductManager.startProductView(context, productId, sceneId, extraParams, colorScheme,
				customActivity, listener);
	}

	@Override
	public void setSDKDebug(boolean enabled) {
		// Logger.enabled is static, so this switches logging for the whole process, not one
		// instance.
		Logger.enabled = enabled;
	}

}
