package com.kongzue.dialog.util;

import android.app.Dialog;

/**
 * Stand-in for Kongzue Dialog v3's BaseDialog (not served): the shown dialog a button listener receives.
 */
public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
