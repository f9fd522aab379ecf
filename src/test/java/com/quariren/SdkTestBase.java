/*
 * Runs the SDK under Robolectric against a Gateway built per test with APP_KEY and a debug flag.
 * init hands the gateway's sign URL, keys and base URL to SZXXKFPTSDK.initSDK, with Host as the
 * listener. waitUntil then runs the main looper until Host has recorded an outcome. startGateway
 * must run before init, because init reads the gateway's values. The TokenManager session is
 * cleared before each test, and the gateway is stopped after it.
 */
package com.quariren;

import android.os.Looper;

import com.quariren.api.ResponseThirdSDKListener;
import com.quariren.api.SDKInitListener;
import com.quariren.api.SZXXKFPTSDK;
import com.quariren.token.TokenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import gateway.Gateway;

import static org.junit.Assert.assertTrue;

/**
 * Runs the SDK under Robolectric against a fresh stand-in gateway per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * The same key goes to the Gateway and to initAndWait's init, so the two agree.
     */
    protected static final String APP_KEY = "APPKEY0001";
    /**
     * Stays null until startGateway runs; stopGateway checks for null so a test that never starts
     * one still tears down.
     */
    protected Gateway gateway;
    protected final Host host = new Host();

    /** The host app's listener: records what the SDK tells it. */
    public static class Host implements SDKInitListener {
        /**
         * Volatile so that waitUntil's polling sees values the SDK writes from whichever thread it
         * calls back on.
         */
        public volatile String success, failed, h5Result, payCode, payResult, otherChannel;
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(String result) {
            success = result;
        }

        @Override
        public void onFailed(String msg) {
            failed = msg;
        }

        @Override
        public void onReceiveH5Result(String url) {
            h5Result = url;
        }

        @Override
        public void invokeOtherSDKWithHandle(String channel, String url, ResponseThirdSDKListener listener) {
            otherChannel = channel;
            // Answers at once with JSON naming the channel: channel "x" gives {"from":"x"}.
            listener.onRespSDKWithHandle("{\"from\":\"" + channel + "\"}");
        }

        @Override
        public void invokeOtherSDKWithHandle(String channel, String type, String param, Map extensionParams) {
            calls.add(channel + "/" + type);
        }

        @Override
        public void onReceivePayResult(String orderNo, String platformOrderNo) {
            // payCode holds the order number and payResult holds the platform order number.
            payCode = orderNo;
            payResult = platformOrderNo;
        }
    }

    protected void startGateway(boolean debugMode) throws Exception {
        gateway = new Gateway(debugMode, APP_KEY);
    }

    @Before
    public void clearSession() {
        // Resets the singleton's session before each test so one from an earlier test does not
        // carry over.
        TokenManager.getInstance().setSessionId("");
    }

    @After
    public void stopGateway() {
        if (gateway != null) gateway.stop();
    }

    /**
     * Needs startGateway first, since it reads the gateway's values; appKey lets a test pass a key
     * other than APP_KEY.
     */
    protected void init(String appKey, boolean debugMode) {
        SZXXKFPTSDK.instance().initSDK(RuntimeEnvironment.getApplication(), appKey, gateway.signUrl(), gateway.bPublicKey(),
                gateway.baseUrl(), gateway.sPublicKey(), host, debugMode);
    }

    protected void initAndWait(boolean debugMode) throws Exception {
        startGateway(debugMode);
        init(APP_KEY, debugMode);
        // Waits for either outcome, so a failed init ends the wait early instead of running out
        // the 10 s limit.
        waitUntil(() -> host.success != null || host.failed != null);
        // Uses the failure text as the assertion message, so a failed init reports the SDK's
        // reason.
        assertTrue(host.failed, host.success != null);
    }

    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the looper runs, so a condition that already holds
            // returns without idling.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // Moves the looper's clock one 16 ms frame and runs what is due; the sleep gives other
            // threads real time.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
