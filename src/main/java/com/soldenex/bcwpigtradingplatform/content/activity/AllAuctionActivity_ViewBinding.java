/*
 * Connects AllAuctionActivity's annotated fields and click handler to views found under a given
 * root view, and undoes that on unbind. Each lookup fails if the id is missing or the view has the
 * wrong type, so the layout must contain all five ids. Both clickable views route to the same
 * onViewClicked, which then switches on the view id.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.ClearEditText;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AllAuctionActivity_ViewBinding implements Unbinder {
  private AllAuctionActivity target;

  private View imgBackView;
  private View tvSearchView;

  public AllAuctionActivity_ViewBinding(AllAuctionActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole hierarchy,
    // including the base frame.
    this(target, target.getWindow().getDecorView());
  }

  public AllAuctionActivity_ViewBinding(final AllAuctionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so that unbind can still remove the listener after the target's field has been cleared.
    imgBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditText.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllAuctionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSearch = null;
    target.edtSearch = null;
    target.tab = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
