/*
 * Starts the main screen as a logged-in buyer or guest and checks the home tab. It covers the
 * banner and the first news page, paging on load-more and back to one page on refresh, and the
 * reference lists kept in the preferences. It also covers menu and topline navigation, the guest
 * refusal and the badge counts set by the server and by an EventBus event.
 */
package com.soldenex.bcwpigtradingplatform.browse;

import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.callback.MsgBubbleMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.activity.ClassifyActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.InformationActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.model.MsgBubbleBean;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home tab: banner, news with paging, reference data, the menu, the topline and the quote-hall badge. */
public class HomeTest extends AppTestBase {

    @Test
    public void loadsBannerNewsByPageAndTheReferenceData() {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        // Fifteen rows are the first news page; one load-more adds two to reach 17, and a refresh
        // drops back to 15.
        waitUntil(() -> count(main, R.id.recycler_view) == 15);
        assertEquals(2, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        // The home tab also fetches the company and breed-type lists and keeps them as JSON in the
        // preferences.
        waitUntil(() -> prefs().getJsonDeptList().contains("北方牧业有限公司") && prefs().getJsonBigType().contains("gbt-3"));
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        waitUntil(() -> count(main, R.id.recycler_view) == 17);
        idleFor(1300);
        refresh.autoRefresh();
        waitUntil(() -> count(main, R.id.recycler_view) == 15);
    }

    @Test
    public void menuOpensTheCategoryAndToplineOpensTheNews() {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        clickRow(main.findViewById(R.id.rv_menu), "买生猪");
        Intent category = nextStarted(main);
        assertEquals(ClassifyActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("classify3", category.getStringExtra("classify"));
        click(withText(main.findViewById(R.id.banner_topline), "今日生猪行情已更新，点击查看"));
        assertEquals(InformationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void guestIsRefusedTheCompanyList() {
        loginAs("guest01");
        MainActivity main = start(MainActivity.class);
        clickRow(main.findViewById(R.id.rv_menu), "公司");
        // A guest gets the hide message as a toast and no screen starts.
        assertEquals(main.getString(R.string.hide_msg), toast());
        assertNull(nextStarted(main));
    }

    @Test
    public void unreadBidResultsShowOnTheQuoteHall() {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        // The message tab label carries the server's unread count, one here.
        waitUntil(() -> "消息(1)".equals(((android.widget.TextView) main.findViewById(R.id.tv_tab_msg)).getText().toString()));
        MsgBubbleBean bubble = new MsgBubbleBean();
        bubble.setBidderResultUnreadNum(4);
        EventBus.getDefault().post(new MsgBubbleMessageEvent(bubble));
        // The always-true wait gives queued work a turn before the badge is read.
        waitUntil(() -> true);
        // The badge is looked for among the siblings of the quote-hall label, so a 4 elsewhere in
        // the menu does not count.
        View hall = (View) withText(main.findViewById(R.id.rv_menu), "报价大厅").getParent();
        assertTrue(withText(hall, "4") != null && withText(hall, "4").getVisibility() == View.VISIBLE);
    }
}
