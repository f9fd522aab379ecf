/*
 * Connects RigisterActivity to its layout. The constructor looks up each view by id under source,
 * stores it in the activity's field and, for the three clickable views, installs a debouncing
 * listener that forwards to onViewClicked. It keeps those three views so unbind can remove their
 * listeners. unbind clears everything and may run only once.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class RigisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private RigisterActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View btnGetcodeClick;
  private View btnSubmitClick;
  private View tvXieyiClick;

  public RigisterActivity_ViewBinding(RigisterActivity activity) {
    // With the window's decor view as source, the whole window is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  public RigisterActivity_ViewBinding(final RigisterActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.edtUsernumber = Utils.findRequiredViewAsType(source, R.id.edt_usernumber, "field 'edtUsernumber'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    btnGetcodeClick = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RigisterActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUsernumber = null;
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.btnGetcode = null;
    target.btnSubmit = null;
    target.cb = null;
    target.tvXieyi = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    btnGetcodeClick.setOnClickListener(null);
    btnGetcodeClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
  }
}
