/*
 * Process-wide SDK settings and key names: final constants for Intent extra names, bridge message
 * fields and action names, plus mutable static fields shared by all callers. ProductManager.init
 * writes debugMode, the two URLs, the two public keys, appKey, approveDevUrl and apiHost once its
 * argument checks pass. Nothing here guards concurrent writes, so readers see whatever the last
 * assignment stored.
 */
package com.quariren.contact;

/** 参数列表 */
public class SDKConfig {

    public static final String FACR_CLASS = "com.ccb.identityverify.controller.IdentityVerifyController";

    public static boolean debugMode;
    public static String bPublicUrl;
    /**
     * Derived by init from sPublicUrl with exactly one slash before approveDev: both "x/api" and
     * "x/api/" give "x/api/approveDev".
     */
    public static String approveDevUrl;
    /** Host (and port) of the sign server: its requests carry the headers given to setSignRequestHTTPHeader. */
    public static String apiHost;
    public static String sPublicUrl;
    public static String appKey;
    public static String bPublicKey;
    public static  String sPublicKey;
    /**
     * productIdKey and sceneIdKey name the Intent extras that ProductManager.putProductParams
     * fills with the trimmed ids.
     */
    public static final String productIdKey = "PdId";
    public static final String sceneIdKey = "ScnId";
    public static final String appIdKey = "AppId";
    public static final String merchantIdKey = "MrchId";
    public static final String payProductFlagKey = "PayPdFlg";
    public static final String prepayFlagKey = "PrepayFlg";
    public static final String txnOrderNoKey = "TxnOrdrNo";


    /**
     * Intent extra that carries the trimmed colour scheme; it is set only when the default web
     * view activity is launched.
     */
    public static final String backgroundColorKey = "back_groundColor";
    public static final String sdkVersionTag = "Android-SDK-1.5.2";
    public static final String platformAndroid = "android";
    public static final String eventIdKey = "eventID";

    public static final String functionKey = "function";
    public static final String actionKey = "action";
    public static final String paramsKey = "params";
    public static final String paramKey = "param";


    public static final String invokeAction = "invoke";
    public static final String submitAction = "submit";

    /**
     * These four start as empty strings rather than null, unlike merchantId, payProductFlag,
     * prepayFlag and appId below.
     */
    public static  String txnOrderNo = "";
    public static  String lastError = "";
    public static  String lastData = "";
    public static  String lastResult = "";
    public static  String merchantId;
    public static  String payProductFlag;
    public static  String prepayFlag;
    public static  String appId;
    /**
     * Passed to JsBridge.notifyMessage when init finds no network.
     */
    public static final String networkUnavailableMsg = "当前网络不可用";


    public static final String takePhotoAction = "takePhoto";
    public static final String showToastAction = "showToast";
    public static final String getSdkVersionAction = "getSDKVersion";
    public static final String aliPayAction = "aliPay";
    public static final String wxPayAction = "wxpay";
    public static final String unionPayAction = "unionpay";
    public static final String openWebViewAction =  "openWebView";
    public static final String closeWebViewAction = "closeWebView";
    public static final String faceIdentifyAction = "faceIdentify";
    public static final String faceIdentifyWithCustomerIdAction = "faceIdentifyWithCstId";
    public static final String userDataAction = "userData";
    public static final String useOtherSdkAction = "useOtherSDK";
    public static final String notifyFrontAction =  "NotifyFront";
    public static final String setStatusBarColorAction = "setStatusBarColor";
    public static final String closeViewAction = "closeView";
}
