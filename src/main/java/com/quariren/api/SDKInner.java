package com.quariren.api;

import android.content.Context;

import java.util.Map;

/**
 * Obtained through SZXXKFPTSDK.instance(). In initSDK, gameCode comes before appChannel in the
 * signature; both are Strings, so swapping them still compiles.
 */
public interface SDKInner {
	/**
	 * SDK初始化
	 * @param context 上下文
	 * @param appKey 的appkey
	 * @param appSecret 的appSecret
	 * @param appVersion 的appVersion 应用版本
	 * @param appChannel 应用渠道
	 * @param gameCode 游戏编码
	 * @param listener 初始话回调 成功后返回用户编号userid
	 */
	public void initSDK(Context context, String appKey, String appSecret,
                        String appVersion, String gameCode, String appChannel,
                        SDKInitListener listener, boolean initLibEnabled);
	/**
	 * 进入业务界面
	 * @param context 上下文
	 * @param appKey 的appkey
	 * @param userid 用户id
	 * @param param 透传参数
	 * @param phoneNumber 进入业务界面需要的电话号码，若无则传null
	 * @param uid UserId
	 * @param listener 回调 成功响应流水号,需要调用支付接口
	 */
	public void intoProductView(Context context, String appKey, String userid,
			Map param, String phoneNumber, String uid,
			IntoProductViewListener listener);
	/**
	 * app是否处于debug模式
	 * @param enabled true or false
	 */
	public void setSDKDebug(boolean enabled);

}
