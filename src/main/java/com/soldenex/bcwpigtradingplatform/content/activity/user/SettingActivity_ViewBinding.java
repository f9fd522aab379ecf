/*
 * Connects SettingActivity to its layout. The constructor looks up three text views and five
 * clickable views by id under source and assigns them to the activity's fields. It gives each
 * clickable view a debouncing listener that forwards to onViewClicked and keeps the view so unbind
 * can detach it. unbind nulls the fields and listeners and throws if called again.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View llChangepwdClick;
  private View llClearClick;
  private View llYinsiClick;
  private View btnSubmitClick;
  private View llFuwuxieyiClick;

  public SettingActivity_ViewBinding(SettingActivity activity) {
    // Searches the activity's whole window through its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or the type does not match; the quoted text
    // names the field in the error.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", TextView.class);
    target.edtUsernumber = Utils.findRequiredViewAsType(source, R.id.edt_usernumber, "field 'edtUsernumber'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", TextView.class);
    // Each clickable entry repeats the same steps: look up the view, cast and store it, keep it
    // for unbind, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_changepwd, "field 'llChangepwd' and method 'onViewClicked'");
    target.llChangepwd = Utils.castView(view, R.id.ll_changepwd, "field 'llChangepwd'", LinearLayout.class);
    llChangepwdClick = view;
    // The debouncing listener filters rapid repeat taps, so one tap opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "field 'llYinsi' and method 'onViewClicked'");
    target.llYinsi = Utils.castView(view, R.id.ll_yinsi, "field 'llYinsi'", LinearLayout.class);
    llYinsiClick = view;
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
    view = Utils.findRequiredView(source, R.id.ll_fuwuxieyi, "field 'llFuwuxieyi' and method 'onViewClicked'");
    target.llFuwuxieyi = Utils.castView(view, R.id.ll_fuwuxieyi, "field 'llFuwuxieyi'", LinearLayout.class);
    llFuwuxieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.edtUsername = null;
    target.edtUsernumber = null;
    target.edtPhone = null;
    target.llChangepwd = null;
    target.llClear = null;
    target.llYinsi = null;
    target.btnSubmit = null;
    target.llFuwuxieyi = null;

    // Detaching listeners removes the views' references to the activity; the stored views are then
    // dropped too.
    llChangepwdClick.setOnClickListener(null);
    llChangepwdClick = null;
    llClearClick.setOnClickListener(null);
    llClearClick = null;
    llYinsiClick.setOnClickListener(null);
    llYinsiClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    llFuwuxieyiClick.setOnClickListener(null);
    llFuwuxieyiClick = null;
  }
}
