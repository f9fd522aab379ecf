/*
 * Exercises the search dialog on the main screen, its history and the category screen it opens
 * with a search word. It also covers the quote hall's running-auctions page and countdown, the
 * breeds tab and the news list with one item's details. The quote-hall test reaches into a
 * fragment's private field by reflection, so it depends on that field's name and type.
 */
package com.soldenex.bcwpigtradingplatform.browse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.AuctionHallBubbleActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.ClassifyActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.InformationActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.InformationInfoActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.SearchResultActivity;
import com.soldenex.bcwpigtradingplatform.model.Commodity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search with its history, the quote hall, the breeds tab and the news. */
public class SearchAndTabsTest extends AppTestBase {

    /**
     * Opens the search dialog from the home tab's search icon and returns the dialog Robolectric
     * last saw shown.
     */
    private static Dialog openSearch(MainActivity main) {
        click(main.findViewById(R.id.img_search));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void searchKeepsItsHistoryAndOpensTheResults() {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        Dialog search = openSearch(main);
        // Searching with an empty box starts nothing.
        click(search.findViewById(R.id.tv_search));
        assertNull(nextStarted(main));
        ((TextView) search.findViewById(R.id.edittext_search)).setText("大白");
        click(search.findViewById(R.id.tv_search));
        // The typed word goes to the category screen as its search extra.
        Intent results = nextStarted(main);
        assertEquals(ClassifyActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("大白", results.getStringExtra("search"));
        ClassifyActivity classify = start(ClassifyActivity.class, results);
        waitUntil(() -> count(classify, R.id.rv_commodity) == 2 && shows(classify.findViewById(R.id.rv_commodity), "大白"));

        // Reopening the search shows the word in the history, and the clear control removes it.
        Dialog again = openSearch(main);
        assertNotNull(withText(again.findViewById(R.id.fv_search), "大白"));
        click(again.findViewById(R.id.tv_clear));
        assertNull(withText(again.findViewById(R.id.fv_search), "大白"));
        // The search-result screen is only started with a search extra here, with no checks after
        // it.
        start(SearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search", "大白"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void quoteHallOpensOnTheRunningAuctionsAndCountsDown() throws Exception {
        loginAs("buyer01");
        AuctionHallBubbleActivity hall = start(AuctionHallBubbleActivity.class);
        ViewPager pager = hall.findViewById(R.id.viewPager);
        // The quote hall opens on page 1, the running tab, not on the first page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("进行中", pager.getAdapter().getPageTitle(1));
        // The adapter gives back page 1's fragment, and its private list is read by reflection so
        // the countdown can be watched on the goods themselves; renaming that field breaks this
        // test.
        Object running = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        Field field = running.getClass().getDeclaredField("mCommodityList");
        field.setAccessible(true);
        List<Commodity> goods = (List<Commodity>) field.get(running);
        waitUntil(() -> goods.size() == 2);
        long before = goods.get(0).getTimes();
        // After 3000 ms of idle time the first item's remaining time has fallen by at least 3000,
        // and its bid status reads 2.
        idleFor(3000);
        assertTrue(before - goods.get(0).getTimes() >= 3000);
        assertEquals("2", goods.get(0).getBidStatus());
    }

    @Test
    public void breedsTabListsTheGoodsOfTheChosenBreed() {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_classify));
        // The breeds tab lists four breeds and first shows one good of one breed; choosing another
        // breed replaces the list with its two goods.
        waitUntil(() -> count(main, R.id.rv_classify) == 4 && count(main, R.id.rv_commodity) == 1
                && shows(main.findViewById(R.id.rv_commodity), "杜洛克"));
        clickRow(main.findViewById(R.id.rv_classify), "大白");
        waitUntil(() -> count(main, R.id.rv_commodity) == 2 && shows(main.findViewById(R.id.rv_commodity), "大白"));
    }

    @Test
    public void newsListOpensOneItem() {
        loginAs("buyer01");
        InformationActivity news = start(InformationActivity.class);
        // The list shows a first page of 15 items; the chosen item's title and date are then
        // checked on the info screen started with the list's intent.
        waitUntil(() -> count(news, R.id.rv) == 15 && withText(news.findViewById(R.id.rv), "生猪价格周报第17期") != null);
        clickRow(news.findViewById(R.id.rv), "生猪价格周报第17期");
        InformationInfoActivity item = start(InformationInfoActivity.class, nextStarted(news));
        assertEquals("生猪价格周报第17期", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-17", ((TextView) item.findViewById(R.id.tv_time)).getText().toString());
    }
}
