/*
 * Opens the SDK's product page from a host activity after init and drives its JavaScript bridge as
 * a web page would. A message goes in through the web view's send, the main looper is idled so the
 * handlers run, and the answer is read back from the javascript: URL the bridge last loaded. Tests
 * cover local actions, results and page requests passed to the host, gateway calls carrying the
 * session token, the camera, payments, back handling, the error page and file picking, with init,
 * the host callbacks and the gateway coming from the base class.
 */
package com.quariren;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariren.api.IntoProductViewListener;
import com.quariren.api.SZXXKFPTSDK;
import com.quariren.business.base.ApiClient;
import com.quariren.contact.SDKConfig;
import com.quariren.http.HttpCallback;
import com.quariren.token.TokenManager;
import com.quariren.ui.activity.SZXXDefaultWebViewActivity;
import com.quariren.ui.view.SZXXBridgeWebView;
import com.soldenex.bcwpigtradingplatform.content.activity.SaleActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import gateway.Gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The product page and its bridge: opened after init, each action as a page sends it, back and close. */
public class SdkPageTest extends SdkTestBase {
    /**
     * Collects what the product view listener reports, keyed "success" or "fail", so a test can
     * poll for the result of a gateway call.
     */
    private final Map<String, String> viewResults = new HashMap<>();
    private final IntoProductViewListener viewListener = new IntoProductViewListener() {
        @Override
        public void onSuccess(String tradeNo) {
            viewResults.put("success", tradeNo);
        }

        @Override
        public void onFail(String msg) {
            viewResults.put("fail", msg);
        }
    };
    /**
     * Counter for callback ids; each send uses a new one so an earlier answer cannot match.
     */
    private int callbackIds;

    private Activity host() {
        // A fresh SaleActivity, created, started and resumed, acts as the host that starts the
        // page.
        return Robolectric.setupActivity(SaleActivity.class);
    }

    /**
     * Init must succeed first, since the page is refused before it; the custNo parameter is what
     * the userData action later returns.
     */
    private SZXXDefaultWebViewActivity openPage() throws Exception {
        initAndWait(true);
        Activity host = host();
        Map<String, Object> params = new HashMap<>();
        params.put("custNo", "C0001");
        SZXXKFPTSDK.instance().intoProductView(host, Gateway.PRODUCT_ID, Gateway.SCENE_ID, params, "#F92823", "", viewListener);
        // Robolectric records started activities without launching them, so the recorded intent is
        // built into the page here.
        Intent page = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SZXXDefaultWebViewActivity.class, page).setup().get();
    }

    private static SZXXBridgeWebView webView(Activity page) {
        return page.findViewById(R.id.kfpt_cloudWebView);
    }

    /** Sends the message as the page's bridge does and returns what the page's callback receives, or null. */
    private String send(Activity page, String message) throws Exception {
        SZXXBridgeWebView webView = webView(page);
        String id = "cb_" + (++callbackIds);
        webView.send("invoke", message, id);
        // Runs the queued main-thread work so the bridge has answered before the URL is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return answer(webView, id);
    }

    private static String answer(WebView webView, String id) throws Exception {
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleResponse(";
        // Any other last URL, such as the page's own address, means no answer has been loaded.
        if (url == null || !url.startsWith(prefix)) return null;
        // The bridge answers by loading javascript:WebViewJavascriptBridge._handleResponse(id,
        // data); dropping the closing parenthesis and wrapping the rest in brackets parses the
        // arguments as a JSON array, so ..._handleResponse("cb_1","x") gives ["cb_1","x"].
        JSONArray args = new JSONArray("[" + url.substring(prefix.length(), url.length() - 1) + "]");
        // An answer for a different callback id is stale and gives null.
        return id.equals(args.getString(0)) ? args.getString(1) : null;
    }

    @Test
    public void theProductPageOpensOnItsUrlAndIsRefusedBeforeInitOrForAnUnknownProduct() throws Exception {
        Activity host = host();
        // Called before this test's init, so the page is refused: no activity starts and a toast
        // is shown instead.
        SZXXKFPTSDK.instance().intoProductView(host, Gateway.PRODUCT_ID, Gateway.SCENE_ID, null, "", "", viewListener);
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
        assertEquals("请先执行验证开发者操作", ShadowToast.getTextOfLatestToast());
        SZXXDefaultWebViewActivity page = openPage();
        // The page address comes from the gateway base: a base ending in /api has that part
        // replaced by /pages/<product id>.html.
        assertEquals(gateway.baseUrl().replace("/api", "/pages/" + Gateway.PRODUCT_ID + ".html"), Shadows.shadowOf(webView(page)).getLastLoadedUrl());
        Activity other = host();
        SZXXKFPTSDK.instance().intoProductView(other, "P999", Gateway.SCENE_ID, null, "#F92823", "", viewListener);
        // An unknown product still starts the page activity, which then shows a toast and finishes
        // itself.
        Activity unknown = Robolectric.buildActivity(SZXXDefaultWebViewActivity.class, Shadows.shadowOf(other).getNextStartedActivity()).setup().get();
        assertEquals("未找到签约产品", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void localActionsAnswerThePage() throws Exception {
        SZXXDefaultWebViewActivity page = openPage();
        // userData answers with the params given to intoProductView, as JSON.
        assertEquals("{\"custNo\":\"C0001\"}", send(page, "{\"action\":\"userData\"}"));
        assertEquals("Android-SDK-1.5.2", send(page, "{\"action\":\"getSDKVersion\"}"));
        send(page, "{\"action\":\"showToast\",\"msg\":\"已保存\"}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // Malformed JSON is still answered, with a format error message rather than silence.
        assertEquals("JSON业务报文格式错误", send(page, "{\"action\":"));
    }

    @Test
    public void resultsAndOtherSdksReachTheHost() throws Exception {
        SZXXDefaultWebViewActivity page = openPage();
        // NotifyFront hands its param, as JSON text, to the host's H5 result.
        send(page, "{\"action\":\"NotifyFront\",\"param\":{\"step\":\"1\"}}");
        assertEquals("{\"step\":\"1\"}", host.h5Result);
        // closeWebView does the same with its param and then finishes the page.
        send(page, "{\"action\":\"closeWebView\",\"param\":{\"done\":\"yes\"}}");
        assertEquals("{\"done\":\"yes\"}", host.h5Result);
        assertTrue(page.isFinishing());

        SZXXDefaultWebViewActivity second = openPage();
        assertEquals("{\"from\":\"ocr\"}", send(second, "{\"action\":\"useOtherSDK\",\"eventID\":\"ocr\",\"param\":{}}"));
        // openWebView reaches the host as the product and scene ids joined by a slash.
        send(second, "{\"action\":\"openWebView\",\"PdId\":\"P002\",\"ScnId\":\"S002\",\"hexColorStr\":\"#000000\",\"param\":{\"a\":\"b\"}}");
        assertEquals("P002/S002", host.calls.get(0));
        // With a page opened from this one, closing answers through the bridge instead of the host.
        assertEquals("{\"back\":\"1\"}", send(second, "{\"action\":\"closeWebView\",\"param\":{\"back\":\"1\"}}"));
        assertEquals("{\"done\":\"yes\"}", host.h5Result);
    }

    @Test
    public void aSealedBusinessCallGoesThroughTheGateway() throws Exception {
        SZXXDefaultWebViewActivity page = openPage();
        String id = "cb_biz";
        // A message with Url and Data instead of action is a business call, sent to the gateway
        // path named by Url.
        webView(page).send("invoke", "{\"Url\":\"queryAccount\",\"Data\":{\"AcctNo\":\"6222\"}}", id);
        // The result arrives at the product view listener asynchronously, so the test polls
        // instead of only idling the looper.
        waitUntil(() -> viewResults.containsKey("success") || viewResults.containsKey("fail"));
        JSONObject answer = JSON.parseObject(viewResults.get("success"));
        assertEquals("000000000000", answer.getJSONObject("Head").getString("Txn_Rsp_Cd_Dsc"));
        // The gateway echoes the request's Data under Data.Request, so the account number shows
        // the fields arrived intact.
        assertEquals("6222", answer.getJSONObject("Data").getJSONObject("Request").getString("AcctNo"));
        assertEquals(viewResults.get("success"), answer(webView(page), id));
        // Each business call carries the session id from init as APP_Token in its Head.
        assertEquals(TokenManager.getInstance().getSessionId(), gateway.lastRequests.get("queryAccount").getAsJsonObject("Head").get("APP_Token").getAsString());

        // The same call through the overload that reports to a callback.
        Map<String, Object> reported = new java.util.concurrent.ConcurrentHashMap<>();
        Map<String, Object> request = new HashMap<>();
        request.put("Data", JSON.parseObject("{\"AcctNo\":\"6223\"}"));
        // The request code 7 comes back unchanged in the callback, so a caller can tell its
        // requests apart.
        ApiClient.getInstance().sendHttpRequestAsync(7, SDKConfig.sPublicUrl + "/queryAccount", request, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, Map<String, Object> data) {
                reported.put("success", requestCode);
            }

            @Override
            public void onFailure(int requestCode, Map<String, Object> data) {
                reported.put("failure", requestCode);
            }
        });
        waitUntil(() -> !reported.isEmpty());
        assertEquals(7, reported.get("success"));
        assertEquals("6223", gateway.lastRequests.get("queryAccount").getAsJsonObject("Data").get("AcctNo").getAsString());
    }

    @Test
    public void takePhotoReturnsTheCompressedPicture() throws Exception {
        // Camera and storage permissions are granted first; the camera intent is then expected
        // straight after takePhoto.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SZXXDefaultWebViewActivity page = openPage();
        String id = "cb_photo";
        webView(page).send("invoke", "{\"action\":\"takePhoto\",\"compressedSize\":\"100\"}", id);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFFF92823);
        // Does the camera's part: a 40 by 30 red JPEG is written to the output URI the SDK put in
        // the capture intent.
        try (java.io.OutputStream out = page.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Only after the file is written is RESULT_OK delivered, so the SDK reads a complete
        // picture.
        Shadows.shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The answer is polled for; answer's checked exceptions are wrapped in AssertionError so
        // the condition can be a plain lambda.
        waitUntil(() -> {
            try {
                return answer(webView(page), id) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject photo = JSON.parseObject(answer(webView(page), id));
        assertEquals("000000000000", photo.getJSONObject("Head").getString("Txn_Rsp_Cd_Dsc"));
        assertEquals("jpeg", photo.getJSONObject("Data").getString("type"));
        // The picture comes back as text in Data.image with type jpeg; more than 100 characters
        // shows real content rather than an empty field.
        assertTrue(photo.getJSONObject("Data").getString("image").length() > 100);
    }

    @Test
    public void paymentsEndUnpaid() throws Exception {
        SZXXDefaultWebViewActivity page = openPage();
        String wx = send(page, "{\"action\":\"wxpay\",\"data\":{\"appid\":\"wx123\",\"prepayid\":\"p1\"}}");
        assertEquals("02", JSON.parseObject(wx).getString("TxnSt"));
        String union = send(page, "{\"action\":\"unionpay\",\"data\":{\"tn\":\"t1\"}}");
        assertEquals("02", JSON.parseObject(union).getString("TxnSt"));
        // A payment screen left with back returns no data: the page stays.
        page.startActivityForResult(new Intent("pay"), 10);
        Shadows.shadowOf(page).receiveResult(Shadows.shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(!page.isFinishing());
    }

    @Test
    public void backAndCloseFollowTheHostsFlags() throws Exception {
        Map<String, String> flags = new HashMap<>();
        flags.put("physicalBackButton", "0");
        flags.put("backCloseModal", "1");
        SZXXKFPTSDK.setSpecialRequirements(flags);
        SZXXDefaultWebViewActivity page = openPage();
        // With physicalBackButton 0 and backCloseModal 1, back closes the page and reports code
        // SDK0000013 in the result Head.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("SDK0000013", JSON.parseObject(host.h5Result).getJSONObject("Head").getString("Txn_Rsp_Cd_Dsc"));
        assertTrue(page.isFinishing());

        flags.put("physicalBackButton", "1");
        SZXXKFPTSDK.setSpecialRequirements(flags);
        // Cleared so the null check below shows the second page sent nothing to the host.
        host.h5Result = null;
        SZXXDefaultWebViewActivity second = openPage();
        // With physicalBackButton 1 the key is consumed, returning true, and the page neither
        // closes nor reports.
        assertTrue(second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(!second.isFinishing());
        assertNull(host.h5Result);
    }

    @Test
    public void aFailedPageShowsTheErrorPageWhoseRefreshReloads() throws Exception {
        SZXXDefaultWebViewActivity page = openPage();
        SZXXBridgeWebView webView = webView(page);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        // A proxy WebResourceRequest that answers isForMainFrame with true, so the error counts as
        // the main page failing.
        WebResourceRequest mainFrame = (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> "isForMainFrame".equals(method.getName()) ? true : null);
        // The web view client is called directly with a name-resolution failure, as the platform
        // would report it.
        Shadows.shadowOf(webView).getWebViewClient().onReceivedError(webView, mainFrame, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        View errorPage = page.getErrorPageLayout();
        View loading = page.findViewById(R.id.kfpt_relayout_container);
        assertTrue(errorPage.isShown());
        assertEquals(View.GONE, loading.getVisibility());
        // Loading about:blank first changes the last URL, so the check after the click shows that
        // refresh reloaded the page's own address.
        webView.loadUrl("about:blank");
        errorPage.findViewById(R.id.kfpt_error_page_btn_refresh).performClick();
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(url, Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    /** The picked files as the platform's WebView reads them from the chooser's result (no WebView provider runs here). */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class PlatformFileChooser {
        @Implementation
        public static Uri[] parseResult(int resultCode, Intent data) {
            // An OK result whose data holds a URI gives a one-element array; a cancel, missing
            // data or missing URI gives null.
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }

    @Test
    @Config(shadows = PlatformFileChooser.class)
    public void aFileInputOpensTheChooserAndThePickedFileReachesThePage() throws Exception {
        SZXXDefaultWebViewActivity page = openPage();
        Uri[][] received = new Uri[1][];
        // The chrome client is called as the platform would for a file input; the callback keeps
        // what the page would receive.
        Shadows.shadowOf(webView(page)).getWebChromeClient().onShowFileChooser(webView(page), uris -> received[0] = uris, new WebChromeClient.FileChooserParams() {
            @Override
            public Intent createIntent() {
                // The chooser intent asks for any file type through GET_CONTENT.
                return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
            }

            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[0];
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(8553, chooser.requestCode);
        Uri file = Uri.parse("content://com.example.files/report.pdf");
        // The result goes through the activity, which hands the picked URI to the callback by way
        // of parseResult.
        Shadows.shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, received[0][0]);
    }
}
