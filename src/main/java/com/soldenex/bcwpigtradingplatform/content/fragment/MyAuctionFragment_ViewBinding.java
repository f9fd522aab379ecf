/*
 * Connects MyAuctionFragment's two annotated view fields to views in the inflated layout and
 * clears them on unbind. The constructor fails if either id is missing or has the wrong view type.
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

public class MyAuctionFragment_ViewBinding implements Unbinder {
  private MyAuctionFragment target;

  @UiThread
  public MyAuctionFragment_ViewBinding(MyAuctionFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAuctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent. A second unbind then finds null and throws
    // IllegalStateException instead of clearing fields twice.
    this.target = null;

    target.rvOrder = null;
    target.refresh = null;
  }
}
