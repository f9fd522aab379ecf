package com.quariren.api;

/**
 * Passed to intoProductView; the trade_no from onSuccess is needed for the payment call.
 */
public interface IntoProductViewListener {
	/**
	 * 进入业务界面成功响应
	 * @param trade_no
	 */
	public void onSuccess(String trade_no);
	/**
	 * 进入业务界面失败响应
	 * @param error
	 */
	public void onFail(String error);
}
