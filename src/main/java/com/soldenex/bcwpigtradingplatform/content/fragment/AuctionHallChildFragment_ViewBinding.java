/*
 * Finds the hall fragment's RecyclerView and refresh layout by id and throws if either is missing
 * or has the wrong type. unbind nulls both fields and its own target, so the views are no longer
 * held.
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

public class AuctionHallChildFragment_ViewBinding implements Unbinder {
  private AuctionHallChildFragment target;

  @UiThread
  public AuctionHallChildFragment_ViewBinding(AuctionHallChildFragment target, View source) {
    this.target = target;

    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionHallChildFragment target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommodity = null;
    target.refresh = null;
  }
}
