/*
 * Fills AuctionAllSubmitListActivity's view fields from its layout by id, and unbind empties them
 * again; no click listeners are attached here.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class AuctionAllSubmitListActivity_ViewBinding implements Unbinder {
  private AuctionAllSubmitListActivity target;

  /**
   * Searches the window's decor view, so every view in the activity's window can be found.
   */
  public AuctionAllSubmitListActivity_ViewBinding(AuctionAllSubmitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing or the view
   * has another type, so a layout change fails here at bind time rather than later.
   */
  public AuctionAllSubmitListActivity_ViewBinding(final AuctionAllSubmitListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeptname = Utils.findRequiredViewAsType(source, R.id.tv_deptname, "field 'tvDeptname'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.tvPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'tvPriceInfo'", TextView.class);
    // The field name and the id differ here: tvMaxPrice reads the view with id tv_price.
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvMaxPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvListTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_list_title1, "field 'tvListTitle1'", TextView.class);
    target.llDaojishi = Utils.findRequiredViewAsType(source, R.id.ll_daojishi, "field 'llDaojishi'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTimeShi = Utils.findRequiredViewAsType(source, R.id.tv_time_shi, "field 'tvTimeShi'", TextView.class);
    target.tvTimeFen = Utils.findRequiredViewAsType(source, R.id.tv_time_fen, "field 'tvTimeFen'", TextView.class);
    target.tvTimeMiao = Utils.findRequiredViewAsType(source, R.id.tv_time_miao, "field 'tvTimeMiao'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuctionAllSubmitListActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's fields are null, so code that touches them after unbind throws
    // NullPointerException.
    target.tvTitle = null;
    target.tvDeptname = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvStartPrice = null;
    target.tvPriceInfo = null;
    target.tvMaxPrice = null;
    target.tvInfo = null;
    target.tvListTitle1 = null;
    target.llDaojishi = null;
    target.tvTimeTitle = null;
    target.tvTimeShi = null;
    target.tvTimeFen = null;
    target.tvTimeMiao = null;
    target.rv1 = null;
    target.ll1 = null;
  }
}
