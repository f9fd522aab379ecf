package com.soldenex.bcwpigtradingplatform.account;

import android.app.Dialog;
import android.widget.TextView;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The login screen's update check: a newer version offers the download and shows its progress. */
public class UpdateCheckTest extends AppTestBase {

    @Test
    public void newerVersionOffersTheDownloadAndShowsItsProgress() {
        server.api().version().addProperty("version_code", 2);
        server.api().version().addProperty("version_name", "2.0");
        start(LoginActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("V2.0版本更新", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("更新APP，体验更好", ((TextView) offer.findViewById(R.id.tv_msg)).getText().toString());
        click(offer.findViewById(R.id.versionchecklib_version_dialog_commit));
        Dialog download = ShadowDialog.getLatestDialog();
        TextView progress = download.findViewById(R.id.tv_progress);
        waitUntil(() -> "下载进度：100%".equals(progress.getText().toString()));
    }
}
