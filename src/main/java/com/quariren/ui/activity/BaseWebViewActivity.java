/*
 * Hosts an H5 product page in a bridge-enabled WebView and passes its outcomes to the SDK
 * listener. onCreate reads the product id, scene id and close-button color from the intent and
 * wires the views and loading animation; initCloseButton then loads the page through
 * ProductManager, and showErrorPage prepares the retry layout. The page error that onWebViewEvent
 * stores in errorCode and errorMsg decides what the close controls and the back key report,
 * together with flags read from TokenManager. Image picks, file choosing, permission grants and
 * payment results come back through onActivityResult, onRequestPermissionsResult and onResp, and
 * are answered through bridge callbacks or the init listener.
 */
package com.quariren.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.quariren.R;
import com.quariren.api.SDKInitListener;
import com.quariren.callback.ResultCallback;
import com.quariren.callback.WebViewCallback;
import com.quariren.crypto.Base64Codec;
import com.quariren.contact.SDKConfig;
import com.quariren.entity.ReGroupMsg;
import com.quariren.http.DefaultHttpRequester;
import com.quariren.net.ProductManager;
import com.quariren.token.TokenManager;
import com.quariren.ui.h5.js.FuncBridgeObject;
import com.quariren.ui.h5.js.JsBridge;
import com.quariren.ui.view.SZXXBridgeWebView;
import com.quariren.util.CommonUtils;
import com.quariren.util.StringUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseWebViewActivity extends Activity implements View.OnClickListener, WebViewCallback, IWXAPIEventHandler {
	private String productId;
	private String sceneId;
	private FrameLayout webViewLayout;
	private SZXXBridgeWebView webView;
	private Button closeButton;
	private ImageView closeImageView;
	private boolean loaded;
	private  String closeButtonColor;
	private Handler handler;
	private AnimationDrawable loadingAnimation;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorPageLayout;
	private Button refreshButton;
	private Button errorCloseButton;
	/**
	 * Static, so this value is shared by every instance of this activity and its subclasses and
	 * outlives any one screen.
	 */
	public static int pendingRequestId;
	/**
	 * Static map keyed by an integer, each entry holding named bridge callbacks; like
	 * pendingRequestId it is shared across instances.
	 */
	public static Map<Integer, Map<String, CallBackFunction>> callbackMap =  new HashMap<Integer, Map<String, CallBackFunction>>();
    SDKInitListener resultListener;
    private TokenManager sdkConfig;
    private String closeStatus;
    private String closeFlag;
	private String loadUrl;
	private String action;
	private String cstId;
	/**
	 * Set by onWebViewEvent; while it is empty, the close paths treat the page as loaded without
	 * error.
	 */
	private String errorCode;
	private String errorMsg;

	private void showErrorPage(int resourceId) {
		// Inflated with no parent, so it only takes effect where errorPageLayout is added to a
		// view elsewhere; it is exposed through getErrorPageLayout.
		errorPageLayout = (RelativeLayout) LayoutInflater.from(this).inflate(resourceId, null, false);
		refreshButton = (Button) errorPageLayout.findViewById(R.id.kfpt_error_page_btn_refresh);
		errorCloseButton = (Button) errorPageLayout.findViewById(R.id.kfpt_error_page_btn_cls);
		// Both listeners need the buttons found above, so they are attached only after the
		// lookups.
		setCloseClickListener();
		setRefreshClickListener();
	}

	private void processImageUri(final Uri uri) {
		// Runs on a worker thread because opening, compressing and encoding the image would block
		// the UI thread; the result reaches the page through handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				InputStream inputStream;
				byte[] input_data;
				try {
					inputStream = getContentResolver().openInputStream(uri);
					input_data = JsBridge.compressImage(BaseWebViewActivity.this, uri, FuncBridgeObject.mImgSize);
				} catch (IOException e) {
					// On a read failure the thread ends quietly and the page's image callback is
					// never called.
					e.printStackTrace();
					return;
				}

				String uriStr = uri.getPath();
				// Keeps the text after the last slash, e.g. the path "/images/media/42" gives the
				// file name "42".
				String fName = uriStr.substring(uriStr.lastIndexOf("/") + 1);
				// Strips the MIME prefix, e.g. "image/jpeg" becomes "jpeg".
				String type = JsBridge.decodeImageBounds(inputStream).outMimeType.replace("image/", "");
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The compressed bytes are Base64-encoded and then URL-encoded, so the string can
				// travel safely inside the JSON body.
				String enData = URLEncoder.encode(Base64Codec.encode(input_data));
				Map<String, Object> body = new HashMap<String, Object>();
				body.put("image", enData);
				body.put("fileName", fName);
				body.put("type", type);
				JSONObject bodyJson = (JSONObject) JSON.toJSON(body);
				ReGroupMsg requestSDKInfo = new ReGroupMsg("", "", "", "000000000000",
						"获取图片信息成功", "");

				JSON retInfo = requestSDKInfo.getBodyInfo(bodyJson, (JSONObject) JSON.toJSON(requestSDKInfo));
				Message msg = Message.obtain();
				msg.what = 0;
				msg.obj = retInfo.toJSONString();
				// what 0 is the only case the handler from onCreate acts on; it hands the JSON to
				// JsBridge.imageCallBackFunction on the handler's thread.
				handler.sendMessage(msg);

			}
		}).start();

	}
	
	private void setCloseClickListener() {
		errorCloseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sdkConfig = TokenManager.getInstance();
				closeStatus = sdkConfig.getBackCloseModal();
				// Close modal "1" closes at once and reports the result. Otherwise the
				// confirmation dialog decides, carrying any recorded error details.
				if (!StringUtils.isEmpty(closeStatus) && closeStatus.equals("1")) {
					if (resultListener != null) {
						// With no recorded error the result is a user close (SDK0000013);
						// otherwise it is a network error (SDK0000009) with the stored message and
						// code.
						if (TextUtils.isEmpty(errorCode)) {
							resultListener.onReceiveH5Result(
									JsBridge.buildH5Result("SDK0000013", "用户主动关闭了页面", "", ""));
						} else {
							resultListener.onReceiveH5Result(
									JsBridge.buildH5Result("SDK0000009", "网络连接异常", errorMsg, errorCode));
						}
					}
					finish();
				} else {
					JsBridge.showCloseConfirmDialog(BaseWebViewActivity.this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", errorMsg, errorCode);
				}

			}
		});

	}

	private void initCloseButton() {

		if (!TextUtils.isEmpty(this.closeButtonColor)) {
			// The cast requires the close button's background to be a GradientDrawable.
			GradientDrawable backgroundShape = (GradientDrawable) closeButton.getBackground();
			int color = 0;
			try {
				color = Color.parseColor(this.closeButtonColor);
			} catch (Exception ex) {
				CommonUtils.showToast(this, "关闭按钮背景颜色格式错误");
				finish();
				return;
			}
			backgroundShape.setColor(color);
			closeButton.setVisibility(View.VISIBLE);
			closeImageView.setVisibility(View.GONE);
		} else {
			closeButton.setVisibility(View.GONE);
			closeImageView.setVisibility(View.VISIBLE);
		}

		// Needs webView to be bound, so it must run after the lookups in onCreate. For example, a
		// product id "P1" with no scene id shows the scene-id toast and finishes without loading
		// anything.
		if (TextUtils.isEmpty(productId)) {
			CommonUtils.showToast(this, "产品Id不能为空");
			finish();
		} else if (!TextUtils.isEmpty(sceneId)) {
			// The returned URL is kept so the error page's refresh button can reload the same
			// page.
			loadUrl =  ProductManager.loadProductPage(this, productId, sceneId, webView);
		} else {
			CommonUtils.showToast(this, "场景Id不能为空");
			finish();
		}

		resultListener = ProductManager.getInitListener();
	}

	private void setRefreshClickListener() {
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing when no page URL was ever produced, e.g. after the ids failed
				// validation.
				if (!StringUtils.isEmpty(loadUrl)) {
					errorPageLayout.clearAnimation();
					errorPageLayout.setVisibility(View.GONE);
					webView.loadUrl(loadUrl);
					showLoading();
				}
			}
		});
	}
	
	@Override
	public void onCloseRequested() {
		// Drops the "invoke" and "submit" bridge handlers so the page cannot call them while the
		// activity finishes.
		webView.removeHandler("invoke");
		webView.removeHandler("submit");
		finish();
	}

	/**
	 * @param context    activity对象
	 * @param action     授权后调用的方法
	 * @param requestId  授权请求码
	 * @param cstId      facial方法需要的参数
	 * @param permission 授权权限
	 * @return 是否授权成功
	 */
	public boolean checkPermissions(Context context, String action, int requestId, String cstId, String... permission) {
		if (permission == null)
			return false;

		// Stored for onRequestPermissionsResult, which uses them to run the requested action once
		// the user answers.
		this.action = action;
		this.cstId = cstId;

		int length = permission.length;

		// Runtime permission checks exist only from Android 6.0 (M); on earlier versions
		// install-time grants apply, so the method returns true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> permiList = new ArrayList<>();
			for (int i = 0; i < length; i++) {
				if (ContextCompat.checkSelfPermission(context, permission[i]) != PackageManager.PERMISSION_GRANTED) {
					permiList.add(permission[i]);
				}

			}

			if (permiList.size() > 0) {
				// If any one permission is missing, the whole set passed in is requested under
				// requestId and the caller gets false; the action then runs from
				// onRequestPermissionsResult.
				requestPermissions(permission, requestId);
				return false;
			}

		} else {
			return true;
		}

		return true;
	}

	@Override
	public void onWebViewEvent(WebView view, String event, String url, String code) {
		errorCode = code;
		// String.valueOf turns a null URL into the text "null", so errorMsg is never null after an
		// event.
		errorMsg = String.valueOf(url);
	}

	public void showLoading() {
		loadingAnimation.start();
		loadingLayout.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		loadingAnimation.stop();
		loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void finish() {
		// Every finish, whichever path calls it, plays the slide-down exit that matches the
		// slide-up entry in onCreate.
		super.finish();
		overridePendingTransition(R.anim.kfpt_in_no_bottom, R.anim.kfpt_out_to_bottom);
	}

	protected Button getCloseButton() {
		return closeButton;
	}

	protected ImageView getCloseIView() {
		return closeImageView;
	}

	public RelativeLayout getErrorPageLayout() {
		return errorPageLayout;
	}

	@Override
	public Resources getResources() {

		Resources res = super.getResources();

		// Applies a default configuration on every lookup, e.g. a font scale of 1, so the system
		// font-size setting does not resize this screen's text.
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	protected WebSettings getWebSettings() {
		return webView.getSettings();
	}

	protected FrameLayout getWebViewLayout() {
		return webViewLayout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// File chooser: from Lollipop on, the chosen URIs parsed from the result go to the stored
		// WebView callback; on older versions it gets no value. In both cases the callback is then
		// cleared so it is not reused.
		if (requestCode == 8553) {//文件选择
			ValueCallback mFileMsg = ProductManager.getFileChooserCallback();
			if (null == mFileMsg) {
				return;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				mFileMsg.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
			}
			ProductManager.clearFileChooserCallback();

		}else if(requestCode == JsBridge.REQUEST_CAMERA){//相机
			// Camera: the image is read from the URI stored in JsBridge.cameraImageUri, since this
			// branch reads nothing from the intent.
			processImageUri(JsBridge.cameraImageUri);
		}else if(requestCode == 17){//相册
			if(intent == null) return;
			processImageUri(intent.getData());
		}else{
			// Any other request code is treated as a payment result carried in the "pay_result"
			// extra; without that extra the result is ignored.
			if(intent == null || intent.getStringExtra("pay_result") == null) return;
			String result = intent.getExtras().getString("pay_result");
			JSONObject confi = new JSONObject();
			confi.put("TxnOrdrNo", SDKConfig.txnOrderNo);
			// "success" maps to TxnSt "00" and also posts the order status to the ThirdOrderStQry
			// endpoint; "fail" maps to "01" and "cancel" to "02". Any other value reports only the
			// order number.
			if(result.equalsIgnoreCase("success")){
				confi.put("TxnSt", "00");
				String url = SDKConfig.sPublicUrl.concat("ThirdOrderStQry");
				String body = confi.toJSONString();
				DefaultHttpRequester.getInstance().postJson(url, body);
			}else if(result.equalsIgnoreCase("fail")){
				confi.put("TxnSt", "01");
			}else if(result.equalsIgnoreCase("cancel")){
				confi.put("TxnSt", "02");
			}
			ProductManager.initListener.onReceivePayResult("000", confi.toJSONString());
			finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Both close controls show the confirmation dialog, passing error details only when a page
		// error was recorded.
		if (id == R.id.actionbar_back || id == R.id.kfpt_iv_cls) {
			if(TextUtils.isEmpty(errorCode)){
				JsBridge.showCloseConfirmDialog(BaseWebViewActivity.this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", "", "");
			}else{
				JsBridge.showCloseConfirmDialog(BaseWebViewActivity.this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", errorMsg, errorCode);

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
        setContentView(R.layout.kfpt_activity_h5);
        // The translucent theme is skipped only on API 26 (O).
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){ 
        	setTheme(R.style._kfpt_ui_translucent);
        }
		overridePendingTransition(R.anim.kfpt_in_from_bottom, R.anim.kfpt_in_no_bottom);
		Intent intent = getIntent();
		productId = intent.getStringExtra("PdId");
		sceneId = intent.getStringExtra("ScnId");
		closeButtonColor = intent.getStringExtra("back_groundColor");

		webView =  findViewById(R.id.kfpt_cloudWebView);
		webViewLayout =  findViewById(R.id.kfpt_webview_layout1);
		closeButton =  findViewById(R.id.actionbar_back);
		closeImageView =  findViewById(R.id.kfpt_iv_cls);
		closeButton.setOnClickListener(this);
		closeImageView.setOnClickListener(this);
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(closeImageView.getLayoutParams());
		// Margins are in pixels, so the close icon's spacing does not scale with screen density.
		params.setMargins(0, 20, 40, 20);
		params.gravity = Gravity.RIGHT;
		closeImageView.setLayoutParams(params);

		ImageView animalIv = findViewById(R.id.kfpt_iv_animation);
		TextView loadingTv = findViewById(R.id.kfpt_tv_lable);
		loadingTv.getPaint().setFakeBoldText(true);
		loadingAnimation = (AnimationDrawable) animalIv.getBackground();
		loadingAnimation.start();

		LinearLayout animalLayout =  findViewById(R.id.kfpt_layout_animaltion);
		RelativeLayout.LayoutParams animalParams = new RelativeLayout.LayoutParams(animalLayout.getLayoutParams());
		animalParams.setMargins(0, 148, 0, 0);
		animalParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		animalLayout.setLayoutParams(animalParams);
		loadingLayout =  findViewById(R.id.kfpt_relayout_container);

		// Created on the UI thread with no explicit looper, so it runs messages from
		// processImageUri's worker thread on the UI thread.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 0) {
					JsBridge.imageCallBackFunction.onCallBack((String) msg.obj);
				}
				return true;
			}
		});
		// initCloseButton may call finish, but onCreate still goes on to prepare the error page.
		initCloseButton();
		showErrorPage(R.layout.kfpt_error_page);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is detached from its parent before destroy, as WebView.destroy expects.
		webViewLayout.removeView(webView);
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			sdkConfig = TokenManager.getInstance();
			// Physical back flag "1" makes back navigate inside the page. Otherwise back acts like
			// the close button.
			closeFlag = sdkConfig.getPhysicalBackButton();
			closeStatus = sdkConfig.getBackCloseModal();
			if (!StringUtils.isEmpty(closeFlag) && closeFlag.equals("1")) {
				// With no earlier page, back is consumed and nothing happens. On an error page,
				// back closes or asks, and the result reported here is SDK0000013 with the error
				// details.
				if (webView.canGoBack()) {
					if(TextUtils.isEmpty(errorCode)) {
						webView.goBack();
					}else{

						if (!StringUtils.isEmpty(closeStatus) && closeStatus.equals("1")) {
							if (resultListener != null)
								resultListener.onReceiveH5Result(
								JsBridge.buildH5Result("SDK0000013", "用户主动关闭了页面", errorMsg, errorCode));
							finish();
						}else{
							JsBridge.showCloseConfirmDialog(BaseWebViewActivity.this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", errorMsg, errorCode);
						}

					}
					return true;
				}else {
					return true;
				}
			} else {
				if (!StringUtils.isEmpty(closeStatus) && closeStatus.equals("1")) {
					if (resultListener != null) {
						if (TextUtils.isEmpty(errorCode)) {
							resultListener.onReceiveH5Result(
							JsBridge.buildH5Result("SDK0000013", "用户主动关闭了页面", "", ""));
						} else {
							resultListener.onReceiveH5Result(
							JsBridge.buildH5Result("SDK0000009", "网络连接异常", errorMsg, errorCode));
						}
					}
					finish();
				} else {
					if(TextUtils.isEmpty(errorCode)) {
						JsBridge.showCloseConfirmDialog(BaseWebViewActivity.this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", "", "");
					}else {
						JsBridge.showCloseConfirmDialog(BaseWebViewActivity.this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", errorMsg, errorCode);
					}
				}
				// Back is always consumed here, so the system never closes the activity directly.
				return true;
			}

		}
		// Keys other than back are reported as unhandled.
		return false;
	}

	@Override
	public void onReq(BaseReq req) {
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
		super.onRequestPermissionsResult(requestCode, permission, grantResult);

		int length = grantResult.length;

		for (int i = 0; i < length; i++) {
			// -1 is PackageManager.PERMISSION_DENIED; one denial shows the settings tip and
			// cancels the pending action.
			if (grantResult[i] == -1) {
				showCameraPermissionTip();
				return;
			}
		}

		// 200 runs the stored takePhoto action and 300 runs the face-identify actions, which also
		// need a non-empty cstId.
		if (requestCode == 200) {
			if(action.equals("takePhoto")){
				JsBridge.takePhoto(this, FuncBridgeObject.callBackFunction);
			}
		}else if(requestCode == 300){
			if(action.equals("faceIdentify") || action.equals("faceIdentifyWithCstId")) {
				if (!TextUtils.isEmpty(cstId)) {
					JsBridge.startFaceIdentify(this, action, cstId, new ResultCallback() {
						@Override
						public void onCallback(String result) {
							FuncBridgeObject.callBackFunction.onCallBack(result);
						}
					});

				}
			}
		}
	}

	private void showCameraPermissionTip(){
		JsBridge.showTipDialog(BaseWebViewActivity.this, "请设置相机、存储权限,以正常使用相关功能");
	}
	
	@Override
	public void onResp(final BaseResp baseResp) {
		// Only responses of type 5 are handled. errCode 0 maps to TxnSt "00" and posts the order
		// status, -1 to "01", and -2 to "02"; the result is reported with "001" and no order
		// number.
		if (baseResp.getType() == 5) {
			int code = baseResp.errCode;
			JSONObject confi = new JSONObject();
			if(code == 0){
				confi.put("TxnSt", "00");
				String url = SDKConfig.sPublicUrl.concat("ThirdOrderStQry");
				String body = confi.toJSONString();
				DefaultHttpRequester.getInstance().postJson(url, body);
			}else if(code == -1){
				confi.put("TxnSt", "01");
			}else if(code == -2){
				confi.put("TxnSt", "02");
			}
			ProductManager.initListener.onReceivePayResult("001", confi.toJSONString());
			finish();
		}
	}

}
