/*
 * Connects ChangePwdActivity to its layout. It looks up the three password fields and the submit
 * button, routes submit clicks to onViewClicked, and unbind releases all of these again.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    /**
     * Holds the submit button so that unbind can detach its click listener.
     */
    private View view7f0800af;

    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        // When no view is given, the activity's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if the id is missing or the view has the wrong type,
        // rather than leaving a null field.
        target.edtOldpwd = Utils.findRequiredViewAsType(source, R.id.edt_oldpwd, "field 'edtOldpwd'", EditText.class);
        target.edtNewpwd = Utils.findRequiredViewAsType(source, R.id.edt_newpwd, "field 'edtNewpwd'", EditText.class);
        target.edtNewpwd2 = Utils.findRequiredViewAsType(source, R.id.edt_newpwd2, "field 'edtNewpwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0800af = view;
        // The debouncing listener ignores clicks that come in quick succession, so one tap cannot
        // send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwdActivity target = this.target;
        // A second unbind throws, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtOldpwd = null;
        target.edtNewpwd = null;
        target.edtNewpwd2 = null;
        target.btnSubmit = null;

        // Detaching the listener stops later clicks from reaching an activity that is being torn
        // down.
        view7f0800af.setOnClickListener(null);
        view7f0800af = null;
    }
}
