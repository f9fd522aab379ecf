/*
 * Each showProgress dismisses the previous dialog first; back and outside touches cannot cancel
 * the new one.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for MNProgressHUD's MProgressDialog (not served): one progress dialog with a message at a time.
 */
public class MProgressDialog {
    private static Dialog dialog;

    public static void showProgress(Context context) {
        showProgress(context, "加载中...");
    }

    public static void showProgress(Context context, String msg) {
        dismissProgress();
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
