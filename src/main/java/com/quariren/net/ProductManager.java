/*
 * Static entry point that configures the SDK and opens product pages in a web view. init checks
 * every argument and copies the settings into SDKConfig and this class; when the network is up, it
 * starts a TokenThread with the caller's listener. startProductView checks for a session and both
 * ids, builds an Intent for the default or a caller-named activity, and starts it. loadProductPage
 * then finds the product URL in the list given to setUrlInfoList and loads it. All state sits in
 * static fields shared by every caller, with no locking.
 */
package com.quariren.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.quariren.api.IntoProductViewListener;
import com.quariren.api.SDKInitListener;
import com.quariren.contact.SDKConfig;
import com.quariren.entity.URLInf;
import com.quariren.util.CommonUtils;
import com.quariren.util.StringUtils;
import com.quariren.token.TokenManager;
import com.quariren.token.TokenThread;
import com.quariren.ui.activity.SZXXDefaultWebViewActivity;
import com.quariren.ui.h5.js.JsBridge;
import com.quariren.ui.view.SZXXBridgeWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**描述 接入各个产品视图管理器*/

public class ProductManager {


    /**
     * Stays null until setUrlInfoList runs; while it is null, loadProductPage returns null without
     * any message.
     */
    private static List<URLInf> urlInfoList = null;
    /**
     * Set by init only after all argument checks pass, before the network check.
     */
    private static Context appContext;
    private static ValueCallback<Uri[]> fileChooserCallback = null;
    /**
     * Replaced by each startProductView call with the Intent it launches.
     */
    private static Intent pendingIntent;
    /**
     * Assigned only after startActivity returns.
     */
    public static IntoProductViewListener productViewListener;
    public static SDKInitListener initListener;
    public static Map otherParams;
    public static Map extraParams;

    /**
     * 缓存不同产品端加载过的H5
     */
    public static Map loadedPageIds = new HashMap();
    /**
     * Maps productId.concat(sceneId), untrimmed and without a separator, to the JSON text of that
     * launch's extraParams. For example, ids "P1" and "S2" give key "P1S2", the same form
     * loadProductPage uses for its page id.
     */
    public static Map intentParamsMap = new HashMap();

    /** 初始化SDK */
    public static void init(Context context, String appKey, String bPublicUrl, String bPublicKey,
                            String sPublicUrl, String sPublicKey,
                            SDKInitListener listener, boolean debugMode) {
        // A null context returns silently, with no toast and nothing stored.
        if (context == null) {
            return;
        }
        // Arguments are checked in this order, and only the first empty one is reported by toast
        // before returning, with nothing stored.
        if (TextUtils.isEmpty(appKey)) {
            CommonUtils.showToast(context, "appKey不能为空");
            return;
        }
        if (TextUtils.isEmpty(bPublicUrl)) {
            CommonUtils.showToast(context, "bPublicUrl不能为空");
            return;
        }
        if (TextUtils.isEmpty(bPublicKey)) {
            CommonUtils.showToast(context, "bPublicKey不能为空");
            return;
        }
        if (TextUtils.isEmpty(sPublicUrl)) {
            CommonUtils.showToast(context, "sPublicUrl不能为空");
            return;
        }
        if (TextUtils.isEmpty(sPublicKey)) {
            CommonUtils.showToast(context, "sPublicKey不能为空");
            return;
        }
        if (listener == null) {
            CommonUtils.showToast(context, "验证开发者回调不能为null");
            return;
        }

        ProductManager.appContext = context;
        SDKConfig.bPublicUrl = bPublicUrl;
        SDKConfig.bPublicKey = bPublicKey;
        SDKConfig.appKey = appKey;
        SDKConfig.sPublicUrl = sPublicUrl;
        SDKConfig.debugMode = debugMode;
        SDKConfig.approveDevUrl = sPublicUrl +
                (sPublicUrl.endsWith("/") ? "approveDev" : "/approveDev");
        SDKConfig.sPublicKey = sPublicKey;
        SDKConfig.apiHost = Uri.parse(bPublicUrl).getEncodedAuthority();

        // The settings above are already stored when this check fails, but initListener stays
        // unchanged and no token thread starts.
        if (!CommonUtils.isNetworkAvailable(context)) {
            JsBridge.notifyMessage(SDKConfig.networkUnavailableMsg);
            return;
        }

        ProductManager.initListener = listener;
        TokenThread tokenThread = new TokenThread(listener, 0);
        tokenThread.start();
    }



    public static void startProductView(Context context, String productId, String sceneId,
                                        Map extraParams, String colorScheme, String customActivity,
                                        IntoProductViewListener listener){

        // validateProductArgs shows its own toast on failure, so this returns quietly.
        boolean productArgs = validateProductArgs(context, productId, sceneId);
        if(!productArgs){
            return;
        }
        // Turns null into an empty string so the trim below cannot throw.
        if(TextUtils.isEmpty(customActivity)){
            customActivity = "";
        }

        // A blank or whitespace-only name selects the default activity; only that path passes the
        // colour scheme.
        if(TextUtils.isEmpty(customActivity.trim())){
            if(TextUtils.isEmpty(colorScheme)){
                colorScheme = "";
            }
            pendingIntent = new Intent(context, SZXXDefaultWebViewActivity.class);
            putProductParams(productId, sceneId, extraParams, pendingIntent);
            pendingIntent.putExtra(SDKConfig.backgroundColorKey, colorScheme.trim());
        }else{
            pendingIntent = new Intent();
            putProductParams(productId,sceneId, extraParams,pendingIntent);
            // The class name is trimmed and resolved inside the context's own package.
            pendingIntent.setClassName(context, customActivity.trim());

        }

        context.startActivity(pendingIntent);
        productViewListener = listener;
    }

    /**
     * Needs non-null productId and sceneId, since both are concatenated and trimmed. With null
     * extraParams nothing is written, so an earlier entry under the same key stays in
     * intentParamsMap. The map key is built from the untrimmed ids, while the extras carry trimmed
     * ones.
     */
    public static void putProductParams(String productId,String sceneId,
                                        Map extraParams, Intent intent){

        if (extraParams != null) {
            String extraParam = JSON.toJSONString(extraParams);
            String key = productId.concat(sceneId);
            intentParamsMap.put(key,extraParam);
        }

        intent.putExtra(SDKConfig.productIdKey, productId.trim());
        intent.putExtra(SDKConfig.sceneIdKey, sceneId.trim());
    }

    public static void setExtraParams(Map extraParams){
        ProductManager.extraParams = extraParams;
    }

    public static void setOtherParams(Map otherParams){
        ProductManager.otherParams = otherParams;
    }

    public static void setUrlInfoList(List<URLInf> urlInfoList){
        ProductManager.urlInfoList = urlInfoList;
    }

    public static Map getOtherParams() {
        return otherParams;
    }

    public static Map getExtraParams() {
        return extraParams;
    }

    public static Context getAppContext(){
        return appContext;
    }

    public static String loadProductPage(Activity activity, String productId, String sceneId,
                                         SZXXBridgeWebView webView) {
        String targetH5 = null;
        String pageId = null;

        List<URLInf> urlInfoList = ProductManager.urlInfoList;
        // A null list returns null with no toast and leaves the activity open; an empty list shows
        // a toast and finishes it.
        if(urlInfoList == null){
            return null;
        }

        if(urlInfoList.size() == 0){
            CommonUtils.showToast(activity, "签约产品为空");
            activity.finish();
            return null;
        }

        URLInf urlInf = null;
        // The first entry wins whose trimmed product id equals productId and whose trimmed
        // scene id equals sceneId. productId itself is compared untrimmed, and an empty sceneId
        // never matches.
        for (URLInf anUrlInfoList : urlInfoList) {
            String pdIdV = anUrlInfoList.getPdId();
            String scnIdV = anUrlInfoList.getScnId();

            if (!TextUtils.isEmpty(pdIdV) && !TextUtils.isEmpty(sceneId)
                    && pdIdV.trim().equals(productId)) {
                if (scnIdV.trim().equals(sceneId)) {
                    urlInf = anUrlInfoList;
                    break;
                }
            }
        }

        // No match shows a toast and finishes the activity before returning null.
        if(urlInf != null){
            targetH5 = urlInf.getURL();
        }else {
            CommonUtils.showToast(activity, "未找到签约产品");
            activity.finish();
            return null;
        }
        // The page id uses the same untrimmed productId+sceneId form as the intentParamsMap keys,
        // and it is recorded with itself as both key and value.
        pageId = productId.concat(sceneId);
        webView.setPageId(pageId);
        loadedPageIds.put(pageId, pageId);
        webView.loadUrl(targetH5);

        return targetH5;
    }

    /**
     * Checks run in the order session, product id, scene id. Each passed check swaps the tip to
     * the next one, so the toast names the first failure. A null context skips all checks and
     * returns true.
     */
    public static boolean validateProductArgs(Context context, String productId, String sceneId){
        if (context != null) {
            String tip = "请先执行验证开发者操作";
            String sessionId = TokenManager.getInstance().getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                tip = "产品Id不能为空";
                if (!StringUtils.isEmpty(productId)) {
                    tip = "场景Id不能为空";
                    if (!StringUtils.isEmpty(sceneId)) {
                        return true;
                    }
                }
            }
            CommonUtils.showToast(context, tip);
            return false;
        }
        return true;
    }


    /**
     * Holds one pending file-chooser callback: a new set replaces the old one, and
     * clearFileChooserCallback drops it.
     */
    public static void setFileChooserCallback(ValueCallback<Uri[]> fileChooserCallback) {
        ProductManager.fileChooserCallback = fileChooserCallback;
    }

    public static void clearFileChooserCallback() {
        ProductManager.fileChooserCallback = null;
    }

    public static ValueCallback<Uri[]> getFileChooserCallback() {
        return fileChooserCallback;
    }

    public static SDKInitListener getInitListener() {
        return initListener;
    }


}
