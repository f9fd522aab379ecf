/*
 * Connects OrderSubmitActivity's view fields to the views in its layout and sends clicks on the
 * two stepper images and the submit button to its onViewClicked. The constructor looks up each
 * view by id and assigns it to the target field. unbind reverses this by clearing the fields and
 * detaching the three click listeners, and it can run only once per instance.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

/**
 * Holds the target and the clicked views only between construction and unbind.
 */
public class OrderSubmitActivity_ViewBinding implements Unbinder {
  private OrderSubmitActivity target;

  /**
   * These three views are kept so unbind can remove the listeners set on them.
   */
  private View imgSubClickView;

  private View imgAddClickView;

  private View btnSubmitClickView;

  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description when the id is missing or the
    // view has a different type, so a layout change shows up at bind time instead of as a null
    // field later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeptname = Utils.findRequiredViewAsType(source, R.id.tv_deptname, "field 'tvDeptname'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    View view;
    // The same view is both stored in the field and given the click listener, so the lookup is
    // split into find and cast.
    view = Utils.findRequiredView(source, R.id.img_sub, "field 'imgSub' and method 'onViewClicked'");
    target.imgSub = Utils.castView(view, R.id.img_sub, "field 'imgSub'", ImageView.class);
    imgSubClickView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'editNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tv_subscription, "field 'tvSubscription'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvRealmoney = Utils.findRequiredViewAsType(source, R.id.tv_realmoney, "field 'tvRealmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnitMv = Utils.findRequiredViewAsType(source, R.id.tv_unitMv, "field 'tvUnitMv'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.tvMoneyinfo = Utils.findRequiredViewAsType(source, R.id.tv_moneyinfo, "field 'tvMoneyinfo'", TextView.class);
    target.tvRenminbi = Utils.findRequiredViewAsType(source, R.id.tv_renminbi, "field 'tvRenminbi'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // A second call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDeptname = null;
    target.ll1 = null;
    target.imgSub = null;
    target.editNum = null;
    target.imgAdd = null;
    target.tvWeight = null;
    target.tvMoney = null;
    target.tvSubscription = null;
    target.ll2 = null;
    target.tvRealmoney = null;
    target.btnSubmit = null;
    target.tvUnitMv = null;
    target.edtRemark = null;
    target.tvMoneyinfo = null;
    target.tvRenminbi = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable through these views.
    imgSubClickView.setOnClickListener(null);
    imgSubClickView = null;
    imgAddClickView.setOnClickListener(null);
    imgAddClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
