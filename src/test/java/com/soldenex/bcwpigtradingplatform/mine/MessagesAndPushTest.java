/*
 * Covers the message list on the main screen's message tab and what happens when a push
 * notification is opened. The first test taps the one unread message and checks three results: the
 * count clears, the server reports zero unread, and the goods screen starts for record 2002. The
 * second reloads with the server down. The third sends the notification-opened broadcast twice,
 * once logged in and once after login is cleared in prefs.
 */
package com.soldenex.bcwpigtradingplatform.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.ProductDetailsActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre and a push notification opened. */
public class MessagesAndPushTest extends AppTestBase {

    @Test
    public void tappingAnUnreadMessageMarksItReadAndOpensItsGoods() {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_msg));
        RecyclerView list = main.findViewById(R.id.rv_msg);
        // Two rows, one marked 未读, and a label of 消息(1) are all awaited, so the tap below hits a
        // fully loaded list.
        waitUntil(() -> list.getChildCount() == 2 && shows(list, "未读") && "消息(1)".equals(((TextView) main.findViewById(R.id.tv_tab_msg)).getText().toString()));
        clickRow(list, "您关注的种猪开始报价");
        waitUntil(() -> "消息".equals(((TextView) main.findViewById(R.id.tv_tab_msg)).getText().toString()));
        assertEquals(0, unread());
        // Besides marking it read, the tap must start the goods details for the message's record.
        Intent goods = nextStarted(main);
        assertEquals(ProductDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2002", goods.getStringExtra("recordId"));
    }

    @Test
    public void aFailedReloadLeavesNoRowsBehind() throws Exception {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_msg));
        RecyclerView list = main.findViewById(R.id.rv_msg);
        waitUntil(() -> shows(list, "您关注的种猪开始报价"));
        whileServerDown(() -> pullDown(list));
        // A failed reload must clear the earlier rows rather than keep them.
        assertFalse(shows(list, "您关注的种猪开始报价"));
    }

    @Test
    public void anOpenedNotificationOpensTheMessageTabOrTheSplashWhenLoggedOut() {
        Intent opened = new Intent(JPushMessageReceiver.ACTION_OPENED).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("message", "订单状态已更新");
        loginAs("buyer01");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        // idleFor(0) lets the receiver run before the started intent is read.
        idleFor(0);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("TYPE_MESSAGE", main.getStringExtra("TYPE"));
        // The receiver starts MainActivity from outside an activity, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With login cleared in prefs, the same broadcast must start the splash screen instead.
        prefs().setLogin(false);
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        idleFor(0);
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
