/*
 * Receives JSON messages from the page in the bridge web view and dispatches on their "action"
 * field to local features: closing or opening pages, face identification, photo capture, toasts,
 * payment and third-party SDK calls. Messages without an action are server requests; their URL is
 * joined to SDKConfig.sPublicUrl and sent through ApiClient, and the reply comes back as a Message
 * to the nested RequestHandler. Page callbacks wait in the shared map until an asynchronous result
 * arrives. The map key is an action name, "function", or the URL plus a request counter.
 * CloseWebViewListener and ThirdSdkResponseListener send close, notify and SDK results back to the
 * callbacks stacked in BaseWebViewActivity.callbackMap or to the SDK init listener.
 */
package com.quariren.ui.h5.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.quariren.api.IntoProductViewListener;
import com.quariren.api.ResponseThirdSDKListener;
import com.quariren.api.SDKInitListener;
import com.quariren.callback.ResultCallback;
import com.quariren.callback.SuccessErrorCallback;
import com.quariren.contact.SDKConfig;
import com.quariren.entity.ParamsCheckResult;
import com.quariren.log.Logger;
import com.quariren.net.ProductManager;
import com.quariren.business.base.ApiClient;
import com.quariren.ui.activity.BaseWebViewActivity;
import com.quariren.ui.view.SZXXBridgeWebView;
import com.quariren.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 适配H5通用方法类，主要包括h5与java demo交互或使用第三方sdk
 * 
 */
public class FuncBridgeObject implements BridgeHandler {
	private final String TAG = FuncBridgeObject.class.getSimpleName();
	private Context context;
	private SZXXBridgeWebView webView;
	private ThirdSdkResponseListener responseListener;
	private RequestHandler requestHandler;// 请求handler
	/**
	 * Keys are action names, the fixed key "function" (overwritten by every parsed message, so it
	 * holds the latest caller), or resolved URL plus uniqId for server requests.
	 */
	private Map<String, CallBackFunction> map;// 用于保存h5向java原生传递的回调，接收用
	/**
	 * Incremented once per server request, so two requests to the same URL get distinct keys and
	 * ids; the first id is 1.
	 */
	private int uniqId;
	/**
	 * Static and replaced by each faceIdentify or takePhoto message, so it only ever holds the
	 * most recent of those callbacks.
	 */
	public static CallBackFunction callBackFunction;
	private SuccessErrorCallback closeWebViewListener;
	/**
	 * Set by each takePhoto message; 2048 whenever the page value is absent, non-numeric, not
	 * positive, or 10240 and above.
	 */
	public static int mImgSize;//用户设置的压缩图像大小

	/**
	 * The context is cast to Activity in init and to BaseWebViewActivity by several actions, so it
	 * must be such an activity.
	 */
	public FuncBridgeObject(Context context, SZXXBridgeWebView webView) {
		this.context = context;
		this.webView = webView;
		map = new HashMap<String, CallBackFunction>();
		init();
	}

	/**
	 * handler请求结果后，返回给h5的封装
	 */
	private String buildNormalMsg(Map map) {
		// Parses the raw reply stored under "ScrtData", then copies Head.SYS_RESP_DESC to
		// Txn_Rsp_Inf and Head.SYS_RESP_CODE to Txn_Rsp_Cd_Dsc in place, giving the page the same
		// field names as the failure message.
		JSONObject responseFromServer = JSON.parseObject(String.valueOf(map
				.get("ScrtData")));
		Object head = responseFromServer.get("Head");
		JSONObject json = (JSONObject) head;
		String errorMsg = json.getString("SYS_RESP_DESC");
		json.put("Txn_Rsp_Inf", errorMsg);
		String errorValue = json.getString("SYS_RESP_CODE");
		json.put("Txn_Rsp_Cd_Dsc", errorValue);

		return responseFromServer.toJSONString();
	}

	private void init() {
		// The handler keeps only a weak reference, so replies that arrive after the activity is
		// gone are dropped.
		requestHandler = new RequestHandler((Activity) context);
		// Default, "invoke" and "submit" messages all enter handler() with no way to tell the
		// three apart.
		webView.setDefaultHandler(this);
		webView.registerHandler("invoke", this);
		webView.registerHandler("submit", this);
		// 回调函数，接收第三方SDK的结果
		responseListener = new ThirdSdkResponseListener();
		closeWebViewListener = new CloseWebViewListener();

	}

	/**
	 * 封装h5返回的消息
	 */
	public JSONObject getRepackMsg(JSONObject head) {
		// Builds the {Head, Data} shape used for failure replies; Data is an empty object.
		JSONObject repackResultJsonMap = new JSONObject();
		repackResultJsonMap.put("Head", head);
		repackResultJsonMap.put("Data", new Object());
		return repackResultJsonMap;
	}

	@Override
	public void handler(final String data, CallBackFunction function) {
		Logger.debug(TAG, ": receive H5 content：" + data);
		// Null input or unparsable JSON answers the page with plain error text, not JSON.
		if (data == null) {
			function.onCallBack("JSON业务报文不能为空");
			return;
		}
		JSONObject json = null;
		try {
			json = JSON.parseObject(data);
		} catch (Exception e) {
			function.onCallBack("JSON业务报文格式错误");
			return;
		}
		// A null parse result ends the call without any reply to the page.
		if (json == null)
			return;
		// openWebView pushes this same map onto BaseWebViewActivity.callbackMap, and
		// CloseWebViewListener later reads its "function" entry.
		map.put("function", function);
		final String action = json.getString("action");

		if (action != null) {
			// closeWebView reports through onError, which answers and pops the topmost stacked
			// callback and then asks the activity to close.
			if (action.equals("closeWebView")) {
				JSON jsonValue = null;
				try {
					jsonValue = json.getJSONObject("param");
				} catch (Exception e) {
					CommonUtils.showToast(context, "param对应的值非Json格式");
					return;
				}
				if (jsonValue != null) {
					closeWebViewListener.onError(jsonValue.toJSONString());
				} else {
					closeWebViewListener.onError("");
				}
			} else if (action.equals("openWebView")) {
				// Stores this map at index pendingRequestId, then increments it; the listener
				// reads index size-1, so pendingRequestId must stay equal to callbackMap.size().
				BaseWebViewActivity.callbackMap.put(
						BaseWebViewActivity.pendingRequestId, map);
				BaseWebViewActivity.pendingRequestId++;

				String productIdKey = json.getString("PdId");
				String sceneIdKey = json.getString("ScnId");
				String colorStr = json.getString("hexColorStr");
				SDKInitListener sdkInitListener = ProductManager.getInitListener();
				Map map = null;
				// A missing param makes toJSONString throw on null; the catch shows the toast and
				// skips the SDK call.
				try {
					JSON jsonValue = json.getJSONObject("param");
					map = (Map) JSON.parse(jsonValue.toJSONString());
				} catch (Exception e) {
					CommonUtils.showToast(context, "param对应的值非Json格式");
					return;
				}
				if (sdkInitListener != null) {
					sdkInitListener.invokeOtherSDKWithHandle(productIdKey,
							sceneIdKey, colorStr, map);
				}

			} else if (action.equals("faceIdentify")
					|| action.equals("faceIdentifyWithCstId")) {
				map.put(action, function);
				// Looks the face SDK class up by reflection only to confirm it is present; the
				// class object itself is unused.
				try {
					Class<?> forName = Class
							.forName("com.ccb.identityverify.controller.IdentityVerifyController");
				} catch (ClassNotFoundException e) {
					CommonUtils
							.showToast(context, "若想使用人脸识别功能,请在工程添加人脸识别SDK包");
					return;
				}
				String jsonString = "";
				try {
					jsonString = json.getJSONObject("param").toJSONString();
				} catch (Exception e) {
					CommonUtils.showToast(context, "param对应的值非Json格式");
					return;
				}
				callBackFunction = map.get(action);
				// Face identification starts here only when checkPermissions returns true; request
				// code 300, the action and the param text go along with the permission list.
				if (((BaseWebViewActivity) context).checkPermissions(context, action, 300,
						jsonString, Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.READ_PHONE_STATE)) {
					JsBridge.startFaceIdentify(context, action, jsonString,
							new ResultCallback() {

								@Override
								public void onCallback(String result) {
									// 在js的回调函数中返回结果
									callBackFunction.onCallBack(result);
								}
							});

				}
			} else if (action.equals("userData")) {// 获取移动端用户数据
				map.put(action, function);
				// Maps this page's id to a call id, then the call id to stored extra params; when
				// none exist the page gets only a toast, no reply.
				String webViewId = webView.getPageId();
				String callId = (String) ProductManager.loadedPageIds.get(webViewId);
				String extraParams = (String) ProductManager.intentParamsMap.get(callId);
				if (!TextUtils.isEmpty(extraParams)) {
					map.get(action).onCallBack(extraParams);
				} else {
					CommonUtils.showToast(context, "您未向H5传递所需参数");
				}
			} else if (action.equals("NotifyFront")) {
				JSON jsonValue = null;
				try {
					jsonValue = json.getJSONObject("param");
				} catch (Exception e) {
					CommonUtils.showToast(context, "param对应的值非Json格式");
					return;
				}
				if (jsonValue != null) {
					closeWebViewListener.onSuccess(jsonValue.toJSONString());
				} else {
					closeWebViewListener.onSuccess("");
				}
			} else if (action.equals("showToast")) {
				String msg = json.getString("msg");
				// Empty or whitespace-only text is ignored, and the page never gets a reply for
				// this action.
				if (!TextUtils.isEmpty(msg) && !msg.trim().equals(""))
					JsBridge
							.showToast((BaseWebViewActivity) context, msg,
									new JsBridge.ToastCallback() {
										@Override
										public void onDismiss() {
										}
									});
			} else if (action.equals("takePhoto")) {
				map.put(action, function);
				callBackFunction = map.get(action);
				
				// Example: "4096" keeps 4096 and "10239" keeps 10239, but "0", "10240" or "abc"
				// fall back to 2048.
				String compressImgLength = json.getString("compressedSize");
				
				if(TextUtils.isEmpty(compressImgLength) || compressImgLength==null){
					mImgSize = 2*1024;
				}else{
					try {
						mImgSize = Integer.parseInt(compressImgLength);
						if(mImgSize<=0 || mImgSize >= 10*1024){
							mImgSize = 2*1024;
						}
					} catch (NumberFormatException e) {
						mImgSize = 2*1024;
					}
				}
				

				// Photo capture starts only when checkPermissions returns true for request code
				// 200.
				if (((BaseWebViewActivity) context).checkPermissions(context, "takePhoto", 200, "",
						Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE)) {
					JsBridge.takePhoto(context, callBackFunction);
				}
			} else if (action.equals("getSDKVersion")) {
				map.put(action, function);
				String sdkVersion = "Android-SDK-1.5.2";
				map.get(action).onCallBack(sdkVersion);

			} else if (action.equals("closeView")) {
				// Reads "params", not "param", reports it to the init listener with code "002" and
				// finishes the activity; any exception shows the toast and leaves the page open.
				try {
					JSON jsonValue = json.getJSONObject("params");
					ProductManager.initListener.onReceivePayResult("002",jsonValue.toJSONString());
					((BaseWebViewActivity)context).finish();
				} catch (Exception e) {
					CommonUtils.showToast(context, "param对应的值非Json格式");
					return;
				}

			} else if (action.equals("wxpay")) {
				// RequestHandler answers this callback when a message with arg2 12 arrives;
				// unionpay below uses arg2 13.
				map.put(action, function);
				JSON jsonValue = json.getJSONObject("data");
				JsBridge.wxPay(jsonValue, (BaseWebViewActivity) context,
						requestHandler);

			} else if (action.equals("unionpay")) {
				map.put(action, function);
				JSON jsonValue = json.getJSONObject("data");
				JsBridge.unionPay(jsonValue, (BaseWebViewActivity) context,
						requestHandler);
			} else if (action.equals("useOtherSDK")) {
				map.put(action, function);

				String thirdSDKFuncId = json.getString("eventID");
				SDKInitListener sdkInitListener = ProductManager.getInitListener();
				// If param cannot be read as a JSON object, the catch forwards its raw string
				// instead; the SDK result returns through ThirdSdkResponseListener.
				try {
					JSONObject param = json.getJSONObject("param");
					if (sdkInitListener != null) {
						sdkInitListener.invokeOtherSDKWithHandle(
								thirdSDKFuncId, JSON.toJSONString(param),
								responseListener);
					}
				} catch (Exception e) {
					if (sdkInitListener != null) {
						sdkInitListener.invokeOtherSDKWithHandle(
								thirdSDKFuncId,json.getString("param"),
								responseListener);
					}
				}

			}
		} else {
			// A message without an action has the form {Url, Data, ...}; Url is removed and the
			// rest becomes the request body.
			JSONObject jsonMap = JSON.parseObject(data);
			String url = jsonMap.getString("Url");
			if (TextUtils.isEmpty(url)) {
				CommonUtils.showToast(context, "Url不能为空");
				return;
			}

			JSONObject requestMap = jsonMap.getJSONObject("Data");

			// thirdPay also copies payment fields from Data into SDKConfig statics, so Data must
			// be present for this URL.
			if (jsonMap.getString("Url").equals("thirdPay")) {
				SDKConfig.appId = requestMap.getString("AppId");
				SDKConfig.txnOrderNo = requestMap.getString("TxnOrdrNo");
				SDKConfig.prepayFlag = requestMap.getString("PrepayFlg");
				SDKConfig.merchantId = requestMap.getString("MrchId");
				SDKConfig.payProductFlag = requestMap.getString("PayPdFlg");
			}

			jsonMap.remove("Url");
			if (CommonUtils.isNetworkAvailable(context)) {
				String rootPath = "";
				// Joins base and path with exactly one slash: "h/"+"/p", "h"+"p", "h/"+"p" and
				// "h"+"/p" all give "h/p".
				if (SDKConfig.sPublicUrl.endsWith("/") && url.startsWith("/")) {
					rootPath = SDKConfig.sPublicUrl;
					url = url.substring(1);
				} else if (!SDKConfig.sPublicUrl.endsWith("/")
						&& !url.startsWith("/")) {
					rootPath = SDKConfig.sPublicUrl + "/";
				} else {
					rootPath = SDKConfig.sPublicUrl;
				}
				url = rootPath + url;
				uniqId = uniqId + 1;
				map.put(url + uniqId, function);
				ApiClient.getInstance().sendHttpRequest(uniqId, url, jsonMap, requestHandler);
			} else {
				// When offline the callback is neither stored nor answered.
				JsBridge.showTip("当前网络不可用");
			}
		}
	}

	/**
	 * 在demo内部处理H5传递过来的关闭H5事件，若有回调，则支持回调
	 *
	 */
	class CloseWebViewListener implements SuccessErrorCallback {

		@Override
		public void onSuccess(String callData) {
			// With stacked callbacks, the topmost gets non-empty data and stays on the stack; with
			// none, the data goes to the init listener. Empty data is dropped in both cases.
			int size = BaseWebViewActivity.callbackMap.size() - 1;
			if (size > -1) {
				if (!TextUtils.isEmpty(callData)) {
					BaseWebViewActivity.callbackMap.get(size).get("function")
					.onCallBack(callData);
				}
			} else if (size == -1) {
				SDKInitListener sdkInitListener = ProductManager.getInitListener();
				if (!TextUtils.isEmpty(callData)) {
					sdkInitListener.onReceiveH5Result(callData);
				}
			}
		}

		@Override
		public void onError(String callData) {
			// Unlike onSuccess, the topmost callback is answered even with empty data, then popped
			// and pendingRequestId decremented to keep index and size aligned; onCloseRequested
			// runs either way.
			int size = BaseWebViewActivity.callbackMap.size() - 1;
			if (size > -1) {
				BaseWebViewActivity.callbackMap.get(size).get("function")
						.onCallBack(callData);
				BaseWebViewActivity.callbackMap.remove(size);
				BaseWebViewActivity.pendingRequestId--;
			} else if (size == -1) {

				SDKInitListener sdkInitListener = ProductManager.getInitListener();
				if (!TextUtils.isEmpty(callData)) {
					sdkInitListener.onReceiveH5Result(callData);
				}
			}
			((BaseWebViewActivity) context).onCloseRequested();
		}

	}

	/**
	 * 第三方sdk回调函数，用于接收第三方sdk的结果
	 */
	class ThirdSdkResponseListener implements ResponseThirdSDKListener {

		@Override
		public void onRespSDKWithHandle(String responseStr) {
			// Answers whichever callback the latest useOtherSDK message stored.
			map.get("useOtherSDK").onCallBack(responseStr);
		}

	}

	/**
	 * 请求服务端后返回的消息处理
	 */
	class RequestHandler extends Handler {
		WeakReference<Activity> activityRef;

		public RequestHandler(Activity activity) {
			activityRef = new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			Activity activity = activityRef.get();
			if (activity != null) {
				// msg.obj must be a Map whose "function" entry names the key of the callback to
				// answer; arg2 selects the outcome.
				Map responseMap = (Map) msg.obj;
				String function = "";
				IntoProductViewListener productViewListener = ProductManager.productViewListener;
				function = (String) responseMap.get("function");

				// On success, Txn_Rsp_Cd_Dsc (copied from SYS_RESP_CODE) goes to onSuccess only
				// when it equals the all-zero code; any other value, null included, goes to
				// onFail.
				if (msg.arg2 == 1) {
					String successMsg = buildNormalMsg(responseMap);
					FuncBridgeObject.this.map.get(function).onCallBack(successMsg);
					if (productViewListener != null) {
						String value = JSON.parseObject(successMsg)
								.getJSONObject("Head")
								.getString("Txn_Rsp_Cd_Dsc");
						if (!"000000000000".equals(value)) {// 支付结果失败
							productViewListener.onFail(successMsg);
						} else {// 支付结果成功
							productViewListener.onSuccess(successMsg);
						}
					}
					Logger.debug(TAG, "send h5 success msg:"
							+ buildNormalMsg(responseMap));
					return;
				}
				// On failure, the flat reply fields are passed through ParamsCheckResult, whose
				// toString output is parsed as JSON, stripped of "success" and wrapped as {Head,
				// Data}.
				if (msg.arg2 == 0) {
					/**
					 * 根据服务端返回值填充消息实体，拼装成Json格式返回给H5
					 */
					String Txn_Rsp_Cd_Dsc = (String) responseMap.get("Txn_Rsp_Cd_Dsc");// 交易响应码
					String Txn_Rsp_Inf = (String) responseMap.get("Txn_Rsp_Inf");// 交易响应信息
					String Rsp_Dt = (String) responseMap.get("Rsp_Dt");// 应答日期
					String Rsp_Tm = (String) responseMap.get("Rsp_Tm");// 应答时间
					String Rqs_Jrnl_No = (String) responseMap.get("Rqs_Jrnl_No");// 请求方交易流水号
					String Sys_Evt_Trace_Id = (String) responseMap
							.get("Sys_Evt_Trace_Id");// 主机交易流水号

					ParamsCheckResult paramsCheckResult = new ParamsCheckResult(
							Txn_Rsp_Inf, Txn_Rsp_Cd_Dsc, Rsp_Dt, Rsp_Tm,
							Rqs_Jrnl_No, Sys_Evt_Trace_Id);
					JSONObject jsonMap = JSON.parseObject(paramsCheckResult
							.toString());
					jsonMap.remove("success");
					jsonMap = getRepackMsg(jsonMap);// 封装

					String requestFailResultStr = jsonMap.toJSONString();
					FuncBridgeObject.this.map.get(function).onCallBack(
							requestFailResultStr);
					Logger.debug(TAG, "send to h5 failed msg: "
							+ requestFailResultStr);
					if (productViewListener != null) {
						productViewListener.onFail(requestFailResultStr);
					}
				} else if (msg.arg2 == 11) {
					FuncBridgeObject.this.map.get("aliPay").onCallBack(
							JSON.toJSONString(responseMap));
				} else if (msg.arg2 == 12) {
					FuncBridgeObject.this.map.get("wxpay").onCallBack(
							JSON.toJSONString(responseMap));
				} else if (msg.arg2 == 13) {
					FuncBridgeObject.this.map.get("unionpay").onCallBack(
							JSON.toJSONString(responseMap));
				}
			}
		}
	}

}
