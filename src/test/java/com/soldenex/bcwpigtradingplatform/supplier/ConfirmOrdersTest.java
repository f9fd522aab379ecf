/*
 * Exercises the supplier's order confirmation against the test server. First the two pages of
 * OrderAffirmActivity and opening a listing's details. Then, on OrderAffirmAdminInfoActivity, the
 * confirm, cancel-confirm, close and cancel-close actions, each checked by reading the order
 * status back from app/order/getOrderView and by the remaining-stock label. The h2000dp qualifier
 * gives a tall screen, since the tests count and read laid-out rows through getChildCount and
 * getChildAt, which only cover rows that are on screen.
 */
package com.soldenex.bcwpigtradingplatform.supplier;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderAffirmActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderAffirmAdminInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The supplier's order confirmation: the lists, then confirm, close, cancel a confirmation, cancel a close. */
@Config(qualifiers = "h2000dp")
public class ConfirmOrdersTest extends AppTestBase {

    /**
     * Posts the order id, spliced unescaped into a JSON body, to app/order/getOrderView and
     * returns data.orderStatus. Codes seen below are 20 after a confirm, 50 after a close, and 10
     * after cancelling either.
     */
    private static String status(String orderId) {
        return call("app/order/getOrderView", "{\"orderId\":\"" + orderId + "\"}").getAsJsonObject("data").get("orderStatus").getAsString();
    }

    /**
     * Returns rv_order from the pager's child view at the given index; callers first wait until
     * the pager has both children.
     */
    private static RecyclerView page(ViewPager pager, int index) {
        return pager.getChildAt(index).findViewById(R.id.rv_order);
    }

    @Test
    public void listsTheListingsWithOrdersToConfirmAndOpensOne() throws Exception {
        loginAs("supplier01");
        OrderAffirmActivity affirm = start(OrderAffirmActivity.class);
        ViewPager pager = affirm.findViewById(R.id.viewPager);
        // Page 0 must report one item and also have it laid out as a child so it can be clicked;
        // page 1 must hold six items.
        waitUntil(() -> pager.getChildCount() == 2 && page(pager, 0).getAdapter().getItemCount() == 1 && page(pager, 0).getChildCount() == 1
                && page(pager, 1).getAdapter().getItemCount() == 6);
        click(page(pager, 0).getChildAt(0));
        Intent info = nextStarted(affirm);
        assertEquals(OrderAffirmAdminInfoActivity.class.getName(), info.getComponent().getClassName());
        // The only listing on page 0 is record 2001, the same record the next test opens directly.
        assertEquals("2001", info.getStringExtra("recordId"));
        String listing = texts(page(pager, 1).getChildAt(0)).get(0);
        whileServerDown(() -> pullDown(page(pager, 1)));
        // After the pull-down fails with the server down, page 1 must no longer show the listing
        // that was first before the refresh.
        assertFalse(shows(page(pager, 1), listing));
    }

    @Test
    public void eachActionMovesTheServersOrder() {
        loginAs("supplier01");
        OrderAffirmAdminInfoActivity info = start(OrderAffirmAdminInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderAffirmAdminInfoActivity.class).putExtra("recordId", "2001"));
        RecyclerView rows = info.findViewById(R.id.rv);
        // Record 2001 has four order rows, all laid out before any field is read.
        waitUntil(() -> rows.getChildCount() == 4);
        assertEquals("北京市北京市东城区养殖园区1号", text(info, R.id.tv_jiaogedizhi));
        assertEquals("华北", text(info, R.id.tv_diqufanwei));
        assertEquals("张三-普通会员", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("商品剩余库存:70", text(info, R.id.tv_shangpinshengyukucun));
        View pending = rows.getChildAt(0);
        android.widget.EditText confirmNum = pending.findViewById(R.id.edit_querenshuliang);
        confirmNum.requestFocus();
        confirmNum.setText("8");
        click(pending.findViewById(R.id.tv_querendingdan));
        waitUntil(() -> "20".equals(status("3001")));
        // Confirming 8 heads on order 3001 moves the label from 70 to 72, and the server's
        // confirmNum becomes 8.0.
        waitUntil(() -> "商品剩余库存:72".equals(text(info, R.id.tv_shangpinshengyukucun)));
        assertEquals(8.0, call("app/order/getOrderView", "{\"orderId\":\"3001\"}").getAsJsonObject("data").get("confirmNum").getAsDouble(), 0);

        // Rows rebind after each action, so each next button on row 1 (order 3002) is awaited
        // until visible before it is clicked.
        waitUntil(() -> rows.getChildAt(1).findViewById(R.id.tv_quxiaoqueren).getVisibility() == View.VISIBLE);
        click(rows.getChildAt(1).findViewById(R.id.tv_quxiaoqueren));
        waitUntil(() -> "10".equals(status("3002")));

        waitUntil(() -> rows.getChildAt(1).findViewById(R.id.tv_guanbidingdan).getVisibility() == View.VISIBLE);
        click(rows.getChildAt(1).findViewById(R.id.tv_guanbidingdan));
        waitUntil(() -> "50".equals(status("3002")));
        // Closing order 3002 raises the stock from 72 to 82, and cancelling the close brings it
        // back to 72.
        waitUntil(() -> "商品剩余库存:82".equals(text(info, R.id.tv_shangpinshengyukucun)));

        waitUntil(() -> rows.getChildAt(1).findViewById(R.id.tv_quxiaoguanbi).getVisibility() == View.VISIBLE);
        click(rows.getChildAt(1).findViewById(R.id.tv_quxiaoguanbi));
        waitUntil(() -> "10".equals(status("3002")));
        waitUntil(() -> "商品剩余库存:72".equals(text(info, R.id.tv_shangpinshengyukucun)));
    }

    @Test
    public void aConfirmedBidTakesItsHeadsFromTheStock() {
        // The bid is posted straight to the server API with buyer02's token: goods 1002, record
        // 2002, 7 heads at 10.5. Only after that does supplier01 log in for the screen.
        String bidder = loginAs("buyer02").get("token").getAsString();
        server.api().handle("app/goods/uploadBiddingOrder", bidder, "{\"goodsId\":1002,\"recordId\":\"2002\",\"custId\":\"3\",\"bidderUnitPrice\":\"10.5\",\"bidderNum\":\"7\"}");
        loginAs("supplier01");
        OrderAffirmAdminInfoActivity info = start(OrderAffirmAdminInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderAffirmAdminInfoActivity.class).putExtra("recordId", "2002"));
        RecyclerView rows = info.findViewById(R.id.rv);
        waitUntil(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_querendingdan) != null
                && "商品剩余库存:50".equals(text(info, R.id.tv_shangpinshengyukucun)));
        click(rows.getChildAt(0).findViewById(R.id.tv_querendingdan));
        // Confirming the bid, with no amount typed, takes the bid's 7 heads off the stock: 50 − 7
        // = 43.
        waitUntil(() -> "商品剩余库存:43".equals(text(info, R.id.tv_shangpinshengyukucun)));
    }
}
