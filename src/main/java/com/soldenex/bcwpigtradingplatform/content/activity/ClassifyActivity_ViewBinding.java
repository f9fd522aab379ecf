/*
 * Binds the views of a ClassifyActivity, including a RecyclerView and a SmartRefreshLayout, to its
 * fields and sends taps on four of them to one onViewClicked handler. Lookups search a source
 * view, by default the window's decor view, and each is required, so a missing id or wrong class
 * stops construction with an exception. Unbind clears the fields, detaches the four listeners
 * through the views saved here, and may be called only once.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  /**
   * One saved view per click target; unbind uses these instead of the activity's fields, which it
   * has already set to null by then.
   */
  private View llDealAreaClickView;

  private View llDealNumClickView;

  private View llDealTypeClickView;

  private View btnClickView;

  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // Passes the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    // The refresh field is typed as SmartRefreshLayout, so the view at this id must be that layout
    // or a subclass.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvDealArea = Utils.findRequiredViewAsType(source, R.id.tv_deal_area, "field 'tvDealArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal_area, "field 'llDealArea' and method 'onViewClicked'");
    target.llDealArea = Utils.castView(view, R.id.ll_deal_area, "field 'llDealArea'", LinearLayout.class);
    llDealAreaClickView = view;
    // Each click target gets its own debouncing listener, but all four forward to the same
    // handler, so llDealArea, llDealNum, llDealType and btn are told apart only by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal_num, "field 'llDealNum' and method 'onViewClicked'");
    target.llDealNum = Utils.castView(view, R.id.ll_deal_num, "field 'llDealNum'", LinearLayout.class);
    llDealNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deal_type, "field 'llDealType' and method 'onViewClicked'");
    target.llDealType = Utils.castView(view, R.id.ll_deal_type, "field 'llDealType'", LinearLayout.class);
    llDealTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header views below are bound as fields only; this binding sets no listeners on them.
    target.imgActivityBack = Utils.findRequiredViewAsType(source, R.id.img_activity_back, "field 'imgActivityBack'", ImageView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.imgActivitySearch = Utils.findRequiredViewAsType(source, R.id.img_activity_search, "field 'imgActivitySearch'", ImageView.class);
    target.llTopClassify = Utils.findRequiredViewAsType(source, R.id.ll_top_classify, "field 'llTopClassify'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommodity = null;
    target.refresh = null;
    target.tvDealArea = null;
    target.llDealArea = null;
    target.tvDealNum = null;
    target.llDealNum = null;
    target.tvDealType = null;
    target.llDealType = null;
    target.btn = null;
    target.imgActivityBack = null;
    target.tvActivityTitle = null;
    target.imgActivitySearch = null;
    target.llTopClassify = null;

    // Detaching the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable after unbind.
    llDealAreaClickView.setOnClickListener(null);
    llDealAreaClickView = null;
    llDealNumClickView.setOnClickListener(null);
    llDealNumClickView = null;
    llDealTypeClickView.setOnClickListener(null);
    llDealTypeClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
