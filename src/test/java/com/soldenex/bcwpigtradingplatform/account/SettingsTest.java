/*
 * Drives the settings screen under Robolectric after a login. It checks the account details the
 * screen fills in, and the logout confirmation that clears the stored login and restarts at the
 * login screen. It also checks the privacy-policy row, whose intent carries a title to the web
 * screen. The package-visible button helper walks a dialog's view tree, so any test can press a
 * dialog button by its label.
 */
package com.soldenex.bcwpigtradingplatform.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.WebActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.LoginActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.SettingActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings screen: the stored details, the agreements it opens and logging out. */
public class SettingsTest extends AppTestBase {

    /**
     * Searches the dialog's whole decor view, so the button is found whatever layout the dialog
     * uses; returns null when no button carries the label.
     */
    static Button button(Dialog dialog, String text) {
        return find((ViewGroup) dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search: a direct button child whose text equals the label wins, otherwise the
     * first child group holding a match is used. A matching group is searched twice, once to test
     * and once to return the result. The comparison is exact and case-sensitive.
     */
    private static Button find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) return (Button) child;
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) return find((ViewGroup) child, text);
        }
        return null;
    }

    @Test
    public void showsTheStoredDetailsAndLogsOutOnConfirm() {
        loginAs("buyer01");
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("张三", ((TextView) settings.findViewById(R.id.edt_username)).getText().toString());
        assertEquals("buyer01", ((TextView) settings.findViewById(R.id.edt_usernumber)).getText().toString());
        assertEquals("13800000001", ((TextView) settings.findViewById(R.id.edt_phone)).getText().toString());
        // Logging out goes through a confirmation dialog, and only pressing its confirm button
        // clears the login flag and empties the token.
        click(settings.findViewById(R.id.btn_submit));
        click(button(ShadowDialog.getLatestDialog(), "确定"));
        assertFalse(prefs().isLogin());
        assertEquals("", prefs().getToken());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The clear-task flag is checked so that the login screen replaces the old task instead of
        // stacking on top of it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void opensThePrivacyPolicyInTheWebScreen() {
        loginAs("buyer01");
        SettingActivity settings = start(SettingActivity.class);
        click(settings.findViewById(R.id.ll_yinsi));
        // The row only starts an intent; the web screen is then started by hand with that same
        // intent to check the page it loads and the header it shows.
        Intent intent = nextStarted(settings);
        assertEquals("隐私政策", intent.getStringExtra("title"));
        WebActivity web = start(WebActivity.class, intent);
        assertEquals("http://www.terms.example/shop/ys.html", Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_base_title)).getText().toString());
    }
}
