/*
 * Tests the mine tab of the main screen for a buyer and a supplier. mine() opens MainActivity and
 * taps the mine tab. Each test then reads views of that one activity, waits where a value comes
 * from the server, and checks the intent that each tapped entry starts. One test compares the day
 * and month data sets of a single bar chart; another destroys the screen while a chart request is
 * still outstanding.
 */
package com.soldenex.bcwpigtradingplatform.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.WebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mine tab: details, counts and badges, order rows, the order chart and the shortcuts. */
public class MineTest extends AppTestBase {

    private static MainActivity mine() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCustomerTheCountsAndOpensOrdersOnTheirTab() {
        loginAs("buyer01");
        MainActivity main = mine();
        assertTrue(shows(main.findViewById(R.id.fl_content), "张三"));
        assertEquals(View.GONE, main.findViewById(R.id.img_vip).getVisibility());
        // The trade count is awaited first; the message count and total read next are checked
        // without waiting, as part of the same load.
        waitUntil(() -> "1".equals(text(main, R.id.tv_jiaoyicishu)));
        assertEquals("1", text(main, R.id.tv_msg1));
        assertEquals("19000", text(main, R.id.tv_zongjine));
        click(main.findViewById(R.id.ll_order3));
        Intent orders = nextStarted(main);
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // ll_order3 must open the orders screen with type 3; the default of 0 would fail the check
        // if the extra were missing.
        assertEquals(3, orders.getIntExtra("type", 0));
        clickRowIn(main, "联系客服");
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The customer-service shortcut dials this number rather than opening a screen.
        assertEquals("tel:4008000000", dial.getDataString());
    }

    @Test
    public void leavingBeforeTheChartComesIsQuiet() {
        loginAs("buyer01");
        // Built directly rather than through start, so the test holds the controller and can
        // pause, stop and destroy the screen itself.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        click(screen.get().findViewById(R.id.tv_tab_mine));
        screen.get().findViewById(R.id.tv_tabweek).performClick(); // asks for the week's chart
        screen.pause().stop().destroy();
        // No assertion follows: the test passes as long as the late reply raises nothing after the
        // destroy.
        settle(1500); // the reply comes after the page has gone
    }

    private static void clickRowIn(MainActivity main, String text) {
        clickRow(main.findViewById(R.id.rv_shortcut), text);
    }

    @Test
    public void vipMarkShows() {
        loginAs("buyer02");
        assertEquals(View.VISIBLE, mine().findViewById(R.id.img_vip).getVisibility());
    }

    @Test
    public void chartTabsDrawOrderedAndDeliveredHeads() {
        loginAs("buyer01");
        MainActivity main = mine();
        BarChart chart = main.findViewById(R.id.manager_chart3);
        // Stays null until the chart's data arrives.
        waitUntil(() -> chart.getData() != null);
        BarData byDay = chart.getData();
        assertEquals(2, byDay.getDataSets().size());
        assertEquals("订单头数", byDay.getDataSets().get(0).getLabel());
        assertEquals(4, byDay.getDataSets().get(0).getEntries().size());
        // Data set 1 is the second series; its entry at index 3, the fourth, must be 10.
        assertEquals(10f, byDay.getDataSets().get(1).getEntries().get(3).getY(), 0);
        click(main.findViewById(R.id.tv_tabmonth));
        // Waiting for a different BarData object, not just a non-null one, keeps the day data from
        // passing for the month data.
        waitUntil(() -> chart.getData() != byDay && chart.getData() != null);
        assertEquals(1, chart.getData().getDataSets().get(0).getEntries().size());
        assertEquals(40f, chart.getData().getDataSets().get(0).getEntries().get(0).getY(), 0);
    }

    @Test
    public void supplierShortcutsOpenTheirScreens() {
        loginAs("supplier01");
        MainActivity main = mine();
        // Suppliers get no customer-service shortcut; withText returning null means no view shows
        // that text.
        assertNull(withText(main.findViewById(R.id.rv_shortcut), "联系客服"));
        clickRowIn(main, "商品管理");
        assertEquals(CommodityAdminActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        clickRowIn(main, "订货简报");
        Intent report = nextStarted(main);
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        // The report URL must carry the current login token from prefs as its query.
        assertTrue(report.getStringExtra("url").startsWith("https://shop.example/report/report.html?token=" + prefs().getToken()));
    }
}
