/*
 * Always a platform Dialog with a cancel, title and submit bar above the wheels. The library, by
 * default, shows at the bottom of the activity instead.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Android-PickerView's dialog frame: title, cancel and submit, and the wheels of a picker.
 */
abstract class PickerDialog {
    protected final Context context;
    protected final LinearLayout wheels;
    private final Dialog dialog;

    PickerDialog(Context context, String title, String cancelText, String submitText, boolean outSideCancelable) {
        this.context = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = new TextView(context);
        titleView.setText(title);
        Button submit = new Button(context);
        submit.setText(submitText);
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit(v);
        });
        bar.addView(cancel);
        bar.addView(titleView);
        bar.addView(submit);
        wheels = new LinearLayout(context);
        layout.addView(bar);
        layout.addView(wheels);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
