/*
 * Links CommodityAdminActivity's annotated fields to views found by id and routes clicks on the
 * company row, the trade type row and the submit button to onViewClicked. The constructor must run
 * after the layout is set, because each required lookup throws when its id is absent. unbind
 * undoes all of it and may run only once.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityAdminActivity_ViewBinding implements Unbinder {
  private CommodityAdminActivity target;

  private View llDealNumView;
  private View llDealTypeView;
  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public CommodityAdminActivity_ViewBinding(CommodityAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityAdminActivity_ViewBinding(final CommodityAdminActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing or has the wrong type, and the message names the field.
    target.tvDealArea = Utils.findRequiredViewAsType(source, R.id.tv_deal_area, "field 'tvDealArea'", TextView.class);
    target.llDealArea = Utils.findRequiredViewAsType(source, R.id.ll_deal_area, "field 'llDealArea'", LinearLayout.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    // Clickable views are looked up plainly and then cast, so the same View can be kept for
    // clearing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_deal_num, "field 'llDealNum' and method 'onViewClicked'");
    target.llDealNum = Utils.castView(view, R.id.ll_deal_num, "field 'llDealNum'", LinearLayout.class);
    llDealNumView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal_type, "field 'llDealType' and method 'onViewClicked'");
    target.llDealType = Utils.castView(view, R.id.ll_deal_type, "field 'llDealType'", LinearLayout.class);
    llDealTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopClassify = Utils.findRequiredViewAsType(source, R.id.ll_top_classify, "field 'llTopClassify'", LinearLayout.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityAdminActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealArea = null;
    target.llDealArea = null;
    target.tvDealNum = null;
    target.llDealNum = null;
    target.tvDealType = null;
    target.llDealType = null;
    target.llTopClassify = null;
    target.rvCommodity = null;
    target.refresh = null;
    target.btnSubmit = null;

    // Removing the listeners ends the views' references to the activity through the click
    // callbacks.
    llDealNumView.setOnClickListener(null);
    llDealNumView = null;
    llDealTypeView.setOnClickListener(null);
    llDealTypeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
