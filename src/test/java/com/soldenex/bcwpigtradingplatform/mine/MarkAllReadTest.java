/*
 * Checks the unread count in the message tab's label, which reads 消息(n) while messages are unread
 * and plain 消息 when none are. Each test first calls the order-view delete endpoint, then compares
 * the label with the server's own unread count. The second test expects that call to add one more
 * row to the message list.
 */
package com.soldenex.bcwpigtradingplatform.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message centre's unread count: mark-all-read, and a return to the tab. */
public class MarkAllReadTest extends AppTestBase {

    @Test
    public void markAllReadClearsTheCount() {
        loginAs("buyer01");
        call("app/order/deleteOrderView", "{\"orderId\":\"3005\"}");
        // Guards the test's premise: without unread messages, the label change below would prove
        // nothing.
        assertTrue(unread() > 0);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_msg));
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_tab_msg)).getText().toString().startsWith("消息("));
        click(main.findViewById(R.id.tv_allread));
        waitUntil(() -> "消息".equals(((TextView) main.findViewById(R.id.tv_tab_msg)).getText().toString()));
        // The label clearing alone could be local; this confirms the server also counts zero
        // unread.
        assertEquals(0, unread());
    }

    @Test
    public void returningToTheMessageTabRefreshesItsCount() {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        TextView tab = main.findViewById(R.id.tv_tab_msg);
        int rows = call("app/msg/getMsgList", "{\"pageSize\":\"15\"}").getAsJsonArray("data").size();
        click(tab);
        RecyclerView list = main.findViewById(R.id.rv_msg);
        waitUntil(() -> list.getChildCount() == rows);
        click(main.findViewById(R.id.tv_tab_home));
        call("app/order/deleteOrderView", "{\"orderId\":\"3001\"}");
        // Built before returning to the tab, from the server's count at that moment; the list must
        // also gain the one message the call above added, giving rows + 1.
        String count = "消息(" + unread() + ")";
        click(tab);
        waitUntil(() -> list.getChildCount() == rows + 1 && count.equals(tab.getText().toString()));
    }
}
