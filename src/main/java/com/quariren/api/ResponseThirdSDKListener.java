package com.quariren.api;

/**
 * Passed with invokeOtherSDKWithHandle so the host can return the other SDK's result.
 */
public interface ResponseThirdSDKListener {
	/**
	 * 第三方SDK返回处理
	 * @param result
	 */
	public void onRespSDKWithHandle(String result);
}
