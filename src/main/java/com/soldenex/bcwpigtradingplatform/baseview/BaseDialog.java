package com.soldenex.bcwpigtradingplatform.baseview;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog showing one layout in the given style; a held dialog cannot be cancelled.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId, boolean held) {
        super(context, themeResId);
        setContentView(layoutResId);
        setCancelable(!held);
    }
}
