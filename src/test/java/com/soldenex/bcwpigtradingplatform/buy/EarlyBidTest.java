package com.soldenex.bcwpigtradingplatform.buy;

import android.os.Looper;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionAllSubmitListActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionSubmitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/** A bid on the live feed that comes before the bid list has been let in, on the bidder's and the supplier's screens. */
public class EarlyBidTest extends AppTestBase {

    /**
     * Opens the screen so that a bid on the feed comes before the bid list is let in: while its reply waits on the main
     * thread (which runs here only when asked), or before the server has made it (the server answers nothing while
     * the test holds it). Returns the screen, made visible, which then lets the rest in.
     */
    private static <T extends android.app.Activity> T bidBeforeTheBidList(Class<T> screen, long goodsId, String otherToken, String price,
                                                                           boolean replyWaits) throws Exception {
        int open = feeds();
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        ActivityController<T> controller;
        synchronized (server.api()) {
            controller = Robolectric.buildActivity(screen, BiddingTest.auction(screen, goodsId)).create();
            main.idle();
        }
        untilReplyWaits(main); // the details
        for (long end = System.currentTimeMillis() + 20000; feeds() != open + 1; Thread.sleep(20)) {
            assertTrue("feed not open in time", System.currentTimeMillis() < end);
        }
        synchronized (server.api()) {
            main.idle(); // the details come in and ask for the bid list
            if (!replyWaits) bidOnTheFeed(otherToken, goodsId, price);
        }
        untilReplyWaits(main); // the bid list
        if (replyWaits) bidOnTheFeed(otherToken, goodsId, price);
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static void bidOnTheFeed(String otherToken, long goodsId, String price) throws InterruptedException {
        BiddingTest.otherBidderBids(otherToken, goodsId, price);
        Thread.sleep(500); // the feed delivers it
    }

    private static void untilReplyWaits(ShadowLooper main) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; main.isIdle(); Thread.sleep(20)) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
        }
        Thread.sleep(200);
    }

    @Test
    public void aBidBeforeTheBidListHasComeIsShown() throws Exception {
        String otherToken = loginAs("buyer02").get("token").getAsString();
        loginAs("buyer01");
        AuctionSubmitActivity early = bidBeforeTheBidList(AuctionSubmitActivity.class, 1002, otherToken, "10.5", true);
        waitUntil(() -> "10.50元/斤".equals(text(early, R.id.tv_price)) && "全部报价记录(1)".equals(text(early, R.id.tv_list_title1)));
        AuctionSubmitActivity earlier = bidBeforeTheBidList(AuctionSubmitActivity.class, 1002, otherToken, "10.6", false);
        waitUntil(() -> "10.60元/斤".equals(text(earlier, R.id.tv_price)) && "全部报价记录(1)".equals(text(earlier, R.id.tv_list_title1)));
    }

    @Test
    public void theSupplierSeesABidThatCameBeforeTheBidList() throws Exception {
        String otherToken = loginAs("buyer02").get("token").getAsString();
        loginAs("supplier01");
        int before = records();
        AuctionAllSubmitListActivity early = bidBeforeTheBidList(AuctionAllSubmitListActivity.class, 1003, otherToken, "21", true);
        // The records as they stood when asked for, then the bid from the feed.
        waitUntil(() -> rows(early) == before + 1 && text(early, R.id.tv_price).startsWith("21.00元/"));
        AuctionAllSubmitListActivity earlier = bidBeforeTheBidList(AuctionAllSubmitListActivity.class, 1003, otherToken, "22", false);
        int after = records();
        waitUntil(() -> rows(earlier) == after && text(earlier, R.id.tv_price).startsWith("22.00元/"));
    }

    private static int records() {
        return call("app/goods/getBiddingInfoByManager", "{\"recordId\":\"2003\"}").getAsJsonObject("data").getAsJsonArray("data1").size();
    }

    private static int rows(AuctionAllSubmitListActivity watch) {
        return ((androidx.recyclerview.widget.RecyclerView) watch.findViewById(R.id.rv1)).getAdapter().getItemCount();
    }
}
