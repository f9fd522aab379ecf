/*
 * Binds ClassifyFragment's views from an inflated layout and sends clicks on its three filter
 * containers to the fragment's click handler, then undoes both in unbind. The constructor looks up
 * each view by id, casts it and stores it in the fragment's fields. The three clickable containers
 * are also kept here, so unbind can still reach them after the fragment's fields are cleared.
 * unbind may run once per binding: it clears the target, and a second call throws.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * Kept here, like the two view fields below, so unbind can remove the click listener after the
   * fragment's own field has been set to null.
   */
  private View llDealAreaView;

  private View llDealNumView;

  private View llDealTypeView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvDealArea = Utils.findRequiredViewAsType(source, R.id.tv_deal_area, "field 'tvDealArea'", TextView.class);
    // Found first as a plain View so that the same reference both gets the listener and is cast
    // for the fragment's field.
    view = Utils.findRequiredView(source, R.id.ll_deal_area, "field 'llDealArea' and method 'onViewClicked'");
    target.llDealArea = Utils.castView(view, R.id.ll_deal_area, "field 'llDealArea'", LinearLayout.class);
    llDealAreaView = view;
    // All three containers call the same onViewClicked with the clicked view, so the fragment
    // tells them apart by that view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal_num, "field 'llDealNum' and method 'onViewClicked'");
    target.llDealNum = Utils.castView(view, R.id.ll_deal_num, "field 'llDealNum'", LinearLayout.class);
    llDealNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal_type, "field 'llDealType' and method 'onViewClicked'");
    target.llDealType = Utils.castView(view, R.id.ll_deal_type, "field 'llDealType'", LinearLayout.class);
    llDealTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind throws here and
    // touches no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassify = null;
    target.rvCommodity = null;
    target.refresh = null;
    target.tvDealArea = null;
    target.llDealArea = null;
    target.tvDealNum = null;
    target.llDealNum = null;
    target.tvDealType = null;
    target.llDealType = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable.
    llDealAreaView.setOnClickListener(null);
    llDealAreaView = null;
    llDealNumView.setOnClickListener(null);
    llDealNumView = null;
    llDealTypeView.setOnClickListener(null);
    llDealTypeView = null;
  }
}
