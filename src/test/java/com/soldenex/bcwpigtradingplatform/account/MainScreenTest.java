/*
 * Logs in through loginAs and starts MainActivity. The tests check which fragment is visible after
 * tab clicks or a push extra, and the unread count in the message tab. They also check that a
 * token the server rejects logs the user out and starts LoginActivity a single time.
 */
package com.soldenex.bcwpigtradingplatform.account;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.LoginActivity;
import com.soldenex.bcwpigtradingplatform.content.fragment.ClassifyFragment;
import com.soldenex.bcwpigtradingplatform.content.fragment.MsgFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs and unread count, and the forced return to the login screen. */
public class MainScreenTest extends AppTestBase {

    /**
     * Returns the first visible fragment in the manager's order, or null if none is visible.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    @Test
    public void switchesTabsAndShowsTheUnreadCount() {
        loginAs("buyer01");
        MainActivity main = start(MainActivity.class);
        TextView msgTab = main.findViewById(R.id.tv_tab_msg);
        // The count comes from a server reply, so this waits for the tab text; buyer01 has one
        // unread message.
        waitUntil(() -> "消息(1)".equals(msgTab.getText().toString()));
        click(main.findViewById(R.id.tv_tab_classify));
        assertTrue(shown(main) instanceof ClassifyFragment);
        click(msgTab);
        assertTrue(shown(main) instanceof MsgFragment);
    }

    @Test
    public void aPushOpensTheMessageTab() {
        loginAs("buyer01");
        // The TYPE extra "TYPE_MESSAGE" makes the screen open on the message tab.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("TYPE", "TYPE_MESSAGE"));
        assertTrue(shown(main) instanceof MsgFragment);
    }

    @Test
    public void anExpiredTokenOpensTheLoginScreenOnce() {
        loginAs("buyer01");
        // A token the server does not know, so the screen's requests fail as unauthorised.
        prefs().setToken("expired");
        start(MainActivity.class);
        waitUntil(() -> !prefs().isLogin());
        // Lets later failing requests arrive too, so a second start of the login screen would be
        // caught below.
        settle(1500);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The task is cleared, so the back button cannot return to the main screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // getNextStartedActivity removes what it returns, so a second null proves the login screen
        // was started only once.
        assertNull(nextStarted());
    }
}
