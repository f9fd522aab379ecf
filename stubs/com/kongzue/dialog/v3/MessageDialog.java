/*
 * The constructor builds and shows a plain vertical Dialog at once, adding only the buttons whose
 * text is not null; a button with no set…Button listener just dismisses, and with one the dialog
 * closes only when the listener returns false.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Stand-in for Kongzue Dialog v3's MessageDialog (not served): title, message and up to three buttons (ok,
 * cancel, other), each calling its listener; a listener returning true keeps the dialog open.
 */
public class MessageDialog extends BaseDialog {
    private final Button okButton, cancelButton, otherButton;

    private MessageDialog(AppCompatActivity activity, String title, String message, String okText, String cancelText, String otherText) {
        dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        layout.addView(titleView);
        layout.addView(messageView);
        okButton = addButton(layout, okText);
        cancelButton = addButton(layout, cancelText);
        otherButton = addButton(layout, otherText);
        dialog.setContentView(layout);
        dialog.show();
    }

    private Button addButton(LinearLayout layout, String text) {
        Button button = new Button(layout.getContext());
        button.setText(text);
        button.setOnClickListener(v -> doDismiss());
        if (text != null) layout.addView(button);
        return button;
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        return new MessageDialog(activity, title, message, okText, cancelText, null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okText, String cancelText, String otherText) {
        return new MessageDialog(activity, title, message, okText, cancelText, otherText);
    }

    private MessageDialog listen(Button button, OnDialogButtonClickListener listener) {
        button.setOnClickListener(v -> {
            if (!listener.onClick(this, v)) doDismiss();
        });
        return this;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        return listen(okButton, listener);
    }

    public MessageDialog setCancelButton(OnDialogButtonClickListener listener) {
        return listen(cancelButton, listener);
    }

    public MessageDialog setOtherButton(OnDialogButtonClickListener listener) {
        return listen(otherButton, listener);
    }
}
