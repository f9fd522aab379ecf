/*
 * Opens the bidding screen for goods 1002 as buyer01 and waits until one feed is open and
 * tv_price_num reads 10. It then stops the stub server and drives the clock in rounds until the
 * screen is finishing. Finally it checks that the reconnect toast was shown and that the screen
 * closed. The finally block starts a fresh server from the same data file, so later tests find one
 * running even when an assertion here fails.
 */
package com.soldenex.bcwpigtradingplatform.buy;

import android.content.Intent;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionSubmitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertTrue;

/** The bid feed's heartbeat: a lost server is retried, and the screen closes when it stays lost. */
public class FeedReconnectTest extends AppTestBase {

    @Test
    public void retriesThenClosesTheScreen() throws Exception {
        loginAs("buyer01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionSubmitActivity.class).putExtra("goodsId", 1002L)
                .putExtra("recordId", "2002").putExtra("auctions", "mb").putExtra("goodsViewFrom", 1);
        AuctionSubmitActivity bid = start(AuctionSubmitActivity.class, intent);
        waitUntil(() -> {
            try {
                return feeds() == 1 && "10".equals(((android.widget.TextView) bid.findViewById(com.soldenex.bcwpigtradingplatform.R.id.tv_price_num)).getText().toString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        settle(1000); // the bid list's reply too
        server.stop();
        try {
            settle(1500); // the client notices the lost connection
            // At most ten rounds, so a screen that never closes ends in the assertions below
            // rather than looping forever; the loop stops early once isFinishing turns true.
            for (int i = 0; i < 10 && !bid.isFinishing(); i++) {
                idleFor(5000);
                settle(1500);
            }
            assertTrue(ShadowToast.showedToast("断开连接,正在尝试重连..."));
            assertTrue(bid.isFinishing());
        } finally {
            server = StubServer.start("stubs/server/data.json");
        }
    }
}
