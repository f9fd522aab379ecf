package com.soldenex.bcwpigtradingplatform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches the app as its host does -- the launcher activity resolved from the
 * manifest -- against the stand-in server, lets it move on for two seconds, and prints what the screen shows.
 * Its name keeps it out of the test suite: mvn test -Dtest=AppLauncher runs it.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = start(type, main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        for (int i = 0; i < 20; i++) {
            idleFor(100);
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = nextStarted(activity);
        if (next != null) {
            activity = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            waitUntil(() -> true);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println(text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            for (String text : texts(dialog.getWindow().getDecorView())) System.out.println(text);
        }
    }
}
