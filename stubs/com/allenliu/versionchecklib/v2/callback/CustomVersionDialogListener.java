package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Stand-in for CheckVersionLib v2's listener that builds the app's own version dialog. The dialog's buttons with
 * the ids versionchecklib_version_dialog_commit / _cancel start or drop the download.
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
