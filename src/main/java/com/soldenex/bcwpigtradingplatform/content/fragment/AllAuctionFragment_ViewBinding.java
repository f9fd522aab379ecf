/*
 * Finds AllAuctionFragment's RecyclerView and refresh layout in the inflated view and fails if
 * either id is missing or has the wrong type. unbind clears both fields so the fragment no longer
 * holds the views.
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

public class AllAuctionFragment_ViewBinding implements Unbinder {
  private AllAuctionFragment target;

  @UiThread
  public AllAuctionFragment_ViewBinding(AllAuctionFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAuctionFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.refresh = null;
  }
}
