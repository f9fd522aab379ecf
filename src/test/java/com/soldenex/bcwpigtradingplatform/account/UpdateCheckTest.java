/*
 * Sets the version record on the test server, opens the login screen and waits for its update
 * dialog. It then checks the offered version text, the download dialog's progress, and how each
 * dialog reacts to Back depending on whether the update is forced.
 */
package com.soldenex.bcwpigtradingplatform.account;

import android.app.Dialog;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login screen's update check: a newer version offers the download and shows its progress. */
public class UpdateCheckTest extends AppTestBase {

    /** Starts the login screen with a newer version on the server and returns the update dialog it shows. */
    private static Dialog offer(String isForce) {
        // Version code 2 with name 2.0 is what the title check below reads back as V2.0; isForce
        // is sent as a string, not a boolean.
        server.api().version().addProperty("version_code", 2);
        server.api().version().addProperty("version_name", "2.0");
        server.api().version().addProperty("isForce", isForce);
        // Resetting drops any dialog left by an earlier offer in the same test, so the wait below
        // only ends once the new screen's update dialog, found by its title view, has shown.
        ShadowDialog.reset();
        start(LoginActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionOffersTheDownloadAndShowsItsProgress() {
        Dialog offer = offer("false");
        assertEquals("V2.0版本更新", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("更新APP，体验更好", ((TextView) offer.findViewById(R.id.tv_msg)).getText().toString());
        click(offer.findViewById(R.id.versionchecklib_version_dialog_commit));
        Dialog download = ShadowDialog.getLatestDialog();
        // Back is pressed on the download dialog to check it stays open while the download runs to
        // 100%.
        download.onBackPressed();
        assertTrue(download.isShowing());
        TextView progress = download.findViewById(R.id.tv_progress);
        waitUntil(() -> "下载进度：100%".equals(progress.getText().toString()));
    }

    @Test
    public void aForcedUpdateHoldsOnBackAndAnOptionalOneGoesAway() {
        Dialog forced = offer("true");
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        // A second call starts another login screen in the same test, with the version record
        // overwritten to an optional update.
        Dialog optional = offer("false");
        optional.onBackPressed();
        assertFalse(optional.isShowing());
    }
}
