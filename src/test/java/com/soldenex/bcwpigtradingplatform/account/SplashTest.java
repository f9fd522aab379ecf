/*
 * Covers the splash screen's first-run privacy prompt, its delayed hand-off to the login or main
 * screen, and what happens when the permissions are refused or the prompt is declined. Each test
 * starts the screen fresh and reads the next started intent to see where it went.
 */
package com.soldenex.bcwpigtradingplatform.account;

import android.app.Dialog;
import android.content.pm.PackageManager;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.config.MainConfig;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.LoginActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashTest extends AppTestBase {

    @Test
    public void privacyPromptThenLoginAfterTheDelay() {
        // Permissions are granted beforehand so that this test follows the path where they are
        // already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainConfig.appPermissions);
        SplashActivity splash = start(SplashActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.tv_ok));
        assertTrue(prefs().isAgreeYS());
        // The delay is checked from both sides: nothing has started after 1400 ms, and the login
        // screen has started after 1600 ms in total.
        idleFor(1400);
        assertNull(nextStarted(splash));
        idleFor(200);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void loggedInGoesToMainEvenWhenPermissionsAreDenied() {
        loginAs("buyer01");
        SplashActivity splash = start(SplashActivity.class);
        int[] denied = new int[MainConfig.appPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is fed in directly with request code 100 and every entry denied; the screen
        // shows a toast and still moves on to the main screen after the delay.
        splash.onRequestPermissionsResult(100, MainConfig.appPermissions, denied);
        assertEquals("您拒绝了APP所必须的权限,请前往设置页面手动开启", toast());
        idleFor(1600);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cannel));
        assertTrue(splash.isFinishing());
        // Declining must leave the privacy agreement unrecorded.
        assertTrue(!prefs().isAgreeYS());
    }
}
