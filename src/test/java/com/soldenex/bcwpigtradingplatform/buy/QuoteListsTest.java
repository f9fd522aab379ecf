/*
 * Checks the buyer's quote list and the supplier's list of running auctions, reading each screen's
 * current ViewPager page as a RecyclerView. myQuotes places a bid through the API first, so the
 * buyer's list has exactly one row before a test touches it. Each test then does one of three
 * things: opens a row and checks the started intent, narrows the list by search, or reloads while
 * the server is down.
 */
package com.soldenex.bcwpigtradingplatform.buy;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.AllAuctionActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionAllSubmitListActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionSubmitActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.MyAuctionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** My quotes and the supplier's quotes overview. */
public class QuoteListsTest extends AppTestBase {

    /**
     * Logs in as buyer01, posts a bid of 25 on goods 1003 in record 2003, opens the screen and
     * waits until the current page holds that one auction showing 长白.
     */
    private static MyAuctionActivity myQuotes() {
        loginAs("buyer01");
        call("app/goods/uploadBiddingOrder", "{\"goodsId\":1003,\"recordId\":\"2003\",\"custId\":\"2\",\"bidderUnitPrice\":\"25\",\"bidderNum\":\"1\"}");
        MyAuctionActivity mine = start(MyAuctionActivity.class);
        ViewPager pager = mine.findViewById(R.id.viewPager);
        // The screen opens on page index 1, so every later check reads the second page, not the
        // first.
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> currentList(pager).getAdapter().getItemCount() == 1 && shows(currentList(pager), "长白"));
        return mine;
    }

    @Test
    public void myQuotesListTheAuctionsIBidOnAndTheSearchNarrowsThem() {
        MyAuctionActivity mine = myQuotes();
        ViewPager pager = mine.findViewById(R.id.viewPager);
        // The row's own first text is read back and used to find it, so the tap hits whatever row
        // is shown first.
        clickRow(currentList(pager), shownTitle(currentList(pager)));
        Intent bid = nextStarted(mine);
        assertEquals(AuctionSubmitActivity.class.getName(), bid.getComponent().getClassName());
        assertEquals("2003", bid.getStringExtra("recordId"));
        type(mine, R.id.edt_search, "杜洛克");
        click(mine.findViewById(R.id.tv_search));
        waitUntil(() -> !shows(currentList(pager), "长白"));
    }

    @Test
    public void aFailedReloadOfMyQuotesLeavesNoRowsBehind() throws Exception {
        ViewPager pager = myQuotes().findViewById(R.id.viewPager);
        whileServerDown(() -> pullDown(currentList(pager)));
        // After the failed pull-down the row from the earlier load must be gone, not left on
        // screen.
        assertFalse(shows(currentList(pager), "长白"));
    }

    @Test
    public void theSupplierSeesTheRunningAuctionsAndOpensOne() {
        loginAs("supplier01");
        AllAuctionActivity all = start(AllAuctionActivity.class);
        ViewPager pager = all.findViewById(R.id.viewPager);
        // The supplier's current page must list two running auctions, one of them showing 杜洛克.
        waitUntil(() -> currentList(pager).getAdapter().getItemCount() == 2 && shows(currentList(pager), "杜洛克"));
        clickRow(currentList(pager), shownTitle(currentList(pager)));
        assertEquals(AuctionAllSubmitListActivity.class.getName(), nextStarted(all).getComponent().getClassName());
    }

    private static String shownTitle(View list) {
        // Returns the first text of the first child row; clickRow then looks the row up by that
        // text.
        return texts(((RecyclerView) list).getChildAt(0)).get(0);
    }
}
