/*
 * Drives initSDK against the gateway the base class runs and checks what reaches the host and
 * TokenManager: a 32-character session id on success in either suite, an empty one on refusal, the
 * host's headers on outgoing requests, a format message for a bad header value, and the
 * special-requirement flags and debug switch. The header settings are static on the SDK, so those
 * tests clear them in finally blocks to keep them out of later tests.
 */
package com.quariren;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quariren.api.SZXXKFPTSDK;
import com.quariren.log.Logger;
import com.quariren.token.TokenManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** initSDK in both crypto suites, a refused developer, and the settings a host gives the SDK. */
public class SdkInitTest extends SdkTestBase {

    @Test
    public void initWithTheTestSuiteStoresTheTokenAndThePages() throws Exception {
        // true picks the test suite and false the production one, as the two test names show.
        initAndWait(true);
        JSONObject head = JSON.parseObject(host.success).getJSONObject("Head");
        assertEquals("验证开发者成功", head.getString("Txn_Rsp_Inf"));
        assertEquals(32, TokenManager.getInstance().getSessionId().length());
    }

    @Test
    public void initWithTheProductionSuiteStoresTheToken() throws Exception {
        initAndWait(false);
        assertEquals(32, TokenManager.getInstance().getSessionId().length());
    }

    @Test
    public void aWrongAppKeyEndsInOnFailed() throws Exception {
        startGateway(true);
        init("NOTREGISTERED", true);
        // Waits for either outcome, so an unexpected success is caught by the next assert.
        waitUntil(() -> host.failed != null || host.success != null);
        assertNull(host.success);
        assertEquals("OPN0100001", JSON.parseObject(host.failed).getJSONObject("Head").getString("Txn_Rsp_Cd_Dsc"));
        // A refused developer leaves the session id empty rather than null.
        assertEquals("", TokenManager.getInstance().getSessionId());
    }

    @Test
    public void theHostsHeadersReachTheRequests() throws Exception {
        Map<String, Object> httpHeaders = new HashMap<>();
        httpHeaders.put("X-Dev-Channel", "store");
        SZXXKFPTSDK.setSignRequestHTTPHeader(httpHeaders);
        Map<String, String> msgHeader = new HashMap<>();
        msgHeader.put("Chnl_Cd", "01");
        SZXXKFPTSDK.setCommonMsgHeader(msgHeader);
        try {
            initAndWait(true);
            // The header set as X-Dev-Channel is looked up in lower case on the sign request.
            assertEquals("store", gateway.lastHeaders.get("sign").get("x-dev-channel"));
            assertEquals("01", gateway.lastRequests.get("approveDev").getAsJsonObject("Head").get("Chnl_Cd").getAsString());
        } finally {
            // Nulls clear the static settings so later tests start without them.
            SZXXKFPTSDK.setSignRequestHTTPHeader(null);
            SZXXKFPTSDK.setCommonMsgHeader(null);
        }
    }

    @Test
    public void aHeaderOfTheWrongTypeShowsItsFormatMessage() throws Exception {
        Map<String, Object> httpHeaders = new HashMap<>();
        // A plain Object value is the wrong type for a header, which makes init fail.
        httpHeaders.put("X-Dev-Channel", new Object());
        SZXXKFPTSDK.setSignRequestHTTPHeader(httpHeaders);
        try {
            startGateway(true);
            init(APP_KEY, true);
            waitUntil(() -> host.failed != null);
            waitUntil(() -> "自定义http请求头数据格式错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            SZXXKFPTSDK.setSignRequestHTTPHeader(null);
        }
    }

    @Test
    public void specialRequirementsAndTheDebugSwitch() {
        Map<String, String> flags = new HashMap<>();
        flags.put("physicalBackButton", "1");
        flags.put("backCloseModal", "0");
        SZXXKFPTSDK.setSpecialRequirements(flags);
        // The flags are read back from TokenManager exactly as given.
        assertEquals("1", TokenManager.getInstance().getPhysicalBackButton());
        assertEquals("0", TokenManager.getInstance().getBackCloseModal());
        ((SZXXKFPTSDK) SZXXKFPTSDK.instance()).setSDKDebug(true);
        assertTrue(Logger.enabled);
        ((SZXXKFPTSDK) SZXXKFPTSDK.instance()).setSDKDebug(false);
        assertFalse(Logger.enabled);
    }
}
