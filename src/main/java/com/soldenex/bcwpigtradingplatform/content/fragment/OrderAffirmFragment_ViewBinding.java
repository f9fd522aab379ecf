/*
 * Connects OrderAffirmFragment's RecyclerView and SmartRefreshLayout fields to views found by id
 * in the inflated layout, and nulls them on unbind. The lookup fails if either id is missing or
 * has the wrong view type.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAffirmFragment_ViewBinding implements Unbinder {
  private OrderAffirmFragment target;

  @UiThread
  public OrderAffirmFragment_ViewBinding(OrderAffirmFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind single-use. A repeated call sees null and
    // throws IllegalStateException.
    this.target = null;

    target.rvOrder = null;
    target.refresh = null;
  }
}
