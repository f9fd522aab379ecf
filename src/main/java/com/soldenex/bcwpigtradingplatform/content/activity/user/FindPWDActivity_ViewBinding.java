/*
 * Connects FindPWDActivity to its layout. It looks up four text fields and two buttons, sends
 * clicks on both buttons to the same onViewClicked(View), and unbind releases all of them.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class FindPWDActivity_ViewBinding implements Unbinder {
    private FindPWDActivity target;

    /**
     * This field and the next hold the get-code and submit buttons, so that unbind can detach
     * their listeners.
     */
    private View view7f0800a3;

    private View view7f0800af;

    public FindPWDActivity_ViewBinding(FindPWDActivity target) {
        // When no view is given, the activity's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public FindPWDActivity_ViewBinding(final FindPWDActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing or the view has the wrong type.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
        view7f0800a3 = view;
        // The view itself is passed on, so that onViewClicked can tell the two buttons apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtNewpwd = Utils.findRequiredViewAsType(source, R.id.edt_newpwd, "field 'edtNewpwd'", EditText.class);
        target.edtNewpwd2 = Utils.findRequiredViewAsType(source, R.id.edt_newpwd2, "field 'edtNewpwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0800af = view;
        // Debouncing here stops a quick double tap on submit from sending the reset request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FindPWDActivity target = this.target;
        // A second unbind throws, since the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.edtCode = null;
        target.btnGetcode = null;
        target.edtNewpwd = null;
        target.edtNewpwd2 = null;
        target.btnSubmit = null;

        // Both listeners are removed, so that no click can reach the activity once it has been
        // unbound.
        view7f0800a3.setOnClickListener(null);
        view7f0800a3 = null;
        view7f0800af.setOnClickListener(null);
        view7f0800af = null;
    }
}
