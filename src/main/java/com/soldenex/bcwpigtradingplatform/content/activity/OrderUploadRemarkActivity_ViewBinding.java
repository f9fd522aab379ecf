/*
 * Connects OrderUploadRemarkActivity's annotated view fields and its submit click to the views of
 * its layout, and releases them again. The constructor looks up each view by id under a root view
 * and fails if one is absent or of the wrong type. unbind clears every field and the click
 * listener so the activity no longer holds them.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class OrderUploadRemarkActivity_ViewBinding implements Unbinder {
  private OrderUploadRemarkActivity target;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set by
   * setContentView.
   */
  public OrderUploadRemarkActivity_ViewBinding(OrderUploadRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderUploadRemarkActivity_ViewBinding(final OrderUploadRemarkActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeptname = Utils.findRequiredViewAsType(source, R.id.tv_deptname, "field 'tvDeptname'", TextView.class);
    target.tvTopmoney = Utils.findRequiredViewAsType(source, R.id.tv_topmoney, "field 'tvTopmoney'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    // The button is found untyped first so the same view can fill the field and also carry the
    // click listener kept in btnSubmitView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs on the main
    // thread, then calls onViewClicked, which starts the remark upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderUploadRemarkActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDeptname = null;
    target.tvTopmoney = null;
    target.ll1 = null;
    target.tvWeight = null;
    target.tvMoney = null;
    target.ll2 = null;
    target.edtRemark = null;
    target.ll3 = null;
    target.btnSubmit = null;
    target.tvNum = null;

    // Detaching the listener stops a retained button from calling back into a released activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
