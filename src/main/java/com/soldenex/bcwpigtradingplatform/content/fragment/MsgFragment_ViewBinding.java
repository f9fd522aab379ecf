/*
 * Binds MsgFragment's message list, refresh layout and tv_allread text view, sends clicks on the
 * text view through a debounced listener to onViewClicked(), and releases everything in unbind.
 * The clickable view is kept in its own field, so unbind can detach its listener after clearing
 * the fragment's fields.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  private View tvAllreadView;

  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allread, "field 'tvAllread' and method 'onViewClicked'");
    target.tvAllread = Utils.castView(view, R.id.tv_allread, "field 'tvAllread'", TextView.class);
    tvAllreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsg = null;
    target.refresh = null;
    target.tvAllread = null;

    // Removing the listener drops its captured fragment reference from the view.
    tvAllreadView.setOnClickListener(null);
    tvAllreadView = null;
  }
}
