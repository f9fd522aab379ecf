/*
 * Binds the two views that an OrderFragment needs. The constructor finds them in the given root
 * view and stores them on the fragment, and unbind clears them again. unbind can run only once
 * after construction.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or has the wrong view
        // class. The quoted field name is what shows up in that error.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // this.target is nulled just below, so a second unbind call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.refresh = null;
    }
}
