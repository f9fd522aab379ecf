/*
 * Tests bidding on an auction from the buyer's bid screen and the supplier's watch screen, with a
 * second buyer bidding by calling the test server directly. Each test logs buyer02 in only to keep
 * its token, then logs in the user under test and counts the open feeds. It waits until the screen
 * has opened one more feed before any bid is sent, so pushed updates are not missed. Price texts
 * and list counts on screen show that a bid arrived.
 */
package com.soldenex.bcwpigtradingplatform.buy;

import android.content.Intent;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionAllSubmitListActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionSubmitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Bidding on a running auction with the live feed, and the supplier watching it. */
public class BiddingTest extends AppTestBase {

    /**
     * Goods 1002 is the auction these tests bid on by default.
     */
    private static Intent auction(Class<?> screen) {
        return auction(screen, 1002);
    }

    /**
     * The record ID is the goods ID plus 1000, for example 1002 gives 2002, the same rule the
     * direct server bid uses.
     */
    static Intent auction(Class<?> screen, long goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("goodsId", goodsId).putExtra("recordId", String.valueOf(goodsId + 1000))
                .putExtra("auctions", "mb").putExtra("goodsViewFrom", 1);
    }

    /** A bid by buyer02 from another phone: straight to the server. */
    static void otherBidderBids(String token, long goodsId, String price) {
        // The body is built by hand with custId 3 and a quantity of 2; the token decides who bids,
        // and the price goes in as a string.
        server.api().handle("app/goods/uploadBiddingOrder", token, "{\"goodsId\":" + goodsId + ",\"recordId\":\"" + (goodsId + 1000)
                + "\",\"custId\":\"3\",\"bidderUnitPrice\":\"" + price + "\",\"bidderNum\":\"2\"}");
    }

    @Test
    public void anotherBiddersAcceptedBidArrivesOnTheFeedThenMineRaisesIt() throws Exception {
        // buyer02's token is kept for bids sent straight to the server; the second login sets up
        // the user whose screen is tested.
        String otherToken = loginAs("buyer02").get("token").getAsString();
        loginAs("buyer01");
        int open = feeds();
        AuctionSubmitActivity bid = start(AuctionSubmitActivity.class, auction(AuctionSubmitActivity.class));
        // The start price shows as 10, and the feed count rising by one shows the screen has
        // connected before another bid is sent.
        waitUntil(() -> "10".equals(text(bid, R.id.tv_price_num)) && uncheckedFeeds() == open + 1);
        otherBidderBids(otherToken, 1002, "10.5");
        waitUntil(() -> "10.50元/斤".equals(text(bid, R.id.tv_price)) && "全部报价记录(1)".equals(text(bid, R.id.tv_list_title1)));

        type(bid, R.id.tv_num_num, "3");
        // After six presses the entry reads 10.6, above the other bidder's 10.5, so the bid goes
        // through and both record counts rise.
        for (int i = 0; i < 6; i++) click(bid.findViewById(R.id.img_price_add));
        assertEquals("10.6", text(bid, R.id.tv_price_num));
        click(bid.findViewById(R.id.btn_submit));
        waitForToast("提交成功，处理中...");
        waitUntil(() -> "10.60元/斤".equals(text(bid, R.id.tv_price)) && "我的报价记录(1)".equals(text(bid, R.id.tv_list_title2))
                && "全部报价记录(2)".equals(text(bid, R.id.tv_list_title1)));
    }

    @Test
    public void bidsBelowTheStartPriceOrMyLastBidAreRefused() throws Exception {
        loginAs("buyer01");
        int open = feeds();
        AuctionSubmitActivity bid = start(AuctionSubmitActivity.class, auction(AuctionSubmitActivity.class));
        waitUntil(() -> "10".equals(text(bid, R.id.tv_price_num)) && uncheckedFeeds() == open + 1);
        // 99 is outside the allowed quantity range, so the screen refuses before sending; the
        // minus press on 10 leaves the price at 10, as it does not go below the start price.
        type(bid, R.id.tv_num_num, "99");
        click(bid.findViewById(R.id.btn_submit));
        assertEquals("购买数量不在范围内", toast());
        type(bid, R.id.tv_num_num, "2");
        click(bid.findViewById(R.id.img_price_sub));
        assertEquals("10", text(bid, R.id.tv_price_num));
        // A refusal by the server reaches this bidder alone over the feed.
        server.api().handle("app/goods/uploadBiddingOrder", prefs().getToken(),
                "{\"goodsId\":1002,\"recordId\":\"2002\",\"bidWay\":\"bidding\",\"custId\":\"2\",\"bidderUnitPrice\":\"9\",\"bidderNum\":\"2\"}");
        waitForToast("不在出价范围内");
    }

    @Test
    public void theSupplierWatchesTheQuotesLive() throws Exception {
        String otherToken = loginAs("buyer02").get("token").getAsString();
        loginAs("supplier01");
        int open = feeds();
        AuctionAllSubmitListActivity watch = start(AuctionAllSubmitListActivity.class, auction(AuctionAllSubmitListActivity.class, 1003));
        // The title being filled in shows the watch screen has loaded the auction.
        waitUntil(() -> uncheckedFeeds() == open + 1 && text(watch, R.id.tv_title).length() > 0);
        // The row count is taken before the bid, so the wait can expect exactly one new row.
        int before = ((androidx.recyclerview.widget.RecyclerView) watch.findViewById(R.id.rv1)).getAdapter().getItemCount();
        otherBidderBids(otherToken, 1003, "21");
        waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) watch.findViewById(R.id.rv1)).getAdapter().getItemCount() == before + 1
                && shows(watch.findViewById(R.id.rv1), "李四"));
    }

    /**
     * Wraps feeds, which throws a checked exception, so it can be used inside the wait lambdas; a
     * failure surfaces as an assertion error.
     */
    private static int uncheckedFeeds() {
        try {
            return feeds();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
