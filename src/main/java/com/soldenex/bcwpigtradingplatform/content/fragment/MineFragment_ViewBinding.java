/*
 * Binds the views of a MineFragment layout into the fragment's fields, wires thirteen of them to
 * the fragment's single onViewClicked(View) handler, and undoes all of it in unbind. The
 * constructor looks up each view by id in the given root, checks its class and assigns it.
 * Clickable views are also kept in this class's own fields, so unbind can still reach them after
 * the fragment's fields are cleared. unbind may run once per binding, after which the fragment
 * holds no references into the layout.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.RoundImageView;
import com.github.mikephil.charting.charts.BarChart;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Each ...View field holds a clickable view apart from the fragment's field for the same view,
   * because unbind clears the fragment's fields before it detaches listeners from these.
   */
  private View tvZongjineView;

  private View llAllolderView;

  private View llOrder1View;

  private View llOrder2View;

  private View llOrder3View;

  private View llOrder4View;

  private View llOrder5View;

  private View tvTabdayView;

  private View tvTabweekView;

  private View tvTabmonthView;

  private View tvAllfunctionView;

  private View ivHeadView;

  private View imgSettingView;

  /**
   * source is the inflated root searched for every id. A missing id or a view of the wrong class
   * makes the lookup throw, with the quoted description naming the field. The layout must
   * therefore contain all twenty-four ids with matching classes.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one call because they get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvJiaoyicishu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyicishu, "field 'tvJiaoyicishu'", TextView.class);
    target.tvJiaoyishuliang = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyishuliang, "field 'tvJiaoyishuliang'", TextView.class);
    // For clickable views the raw View is fetched first, so one reference can be cast into the
    // fragment field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_zongjine, "field 'tvZongjine' and method 'onViewClicked'");
    target.tvZongjine = Utils.castView(view, R.id.tv_zongjine, "field 'tvZongjine'", TextView.class);
    tvZongjineView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onViewClicked twice. The clicked view is passed on so the
    // one shared handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen sequence repeats for each clickable view. Adding a
    // clickable view needs all four steps plus the matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_allolder, "field 'llAllolder' and method 'onViewClicked'");
    target.llAllolder = Utils.castView(view, R.id.ll_allolder, "field 'llAllolder'", LinearLayout.class);
    llAllolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order1, "field 'llOrder1' and method 'onViewClicked'");
    target.llOrder1 = Utils.castView(view, R.id.ll_order1, "field 'llOrder1'", LinearLayout.class);
    llOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order2, "field 'llOrder2' and method 'onViewClicked'");
    target.llOrder2 = Utils.castView(view, R.id.ll_order2, "field 'llOrder2'", LinearLayout.class);
    llOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order3, "field 'llOrder3' and method 'onViewClicked'");
    target.llOrder3 = Utils.castView(view, R.id.ll_order3, "field 'llOrder3'", LinearLayout.class);
    llOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order4, "field 'llOrder4' and method 'onViewClicked'");
    target.llOrder4 = Utils.castView(view, R.id.ll_order4, "field 'llOrder4'", LinearLayout.class);
    llOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order5, "field 'llOrder5' and method 'onViewClicked'");
    target.llOrder5 = Utils.castView(view, R.id.ll_order5, "field 'llOrder5'", LinearLayout.class);
    llOrder5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tabday, "field 'tvTabday' and method 'onViewClicked'");
    target.tvTabday = Utils.castView(view, R.id.tv_tabday, "field 'tvTabday'", TextView.class);
    tvTabdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tabweek, "field 'tvTabweek' and method 'onViewClicked'");
    target.tvTabweek = Utils.castView(view, R.id.tv_tabweek, "field 'tvTabweek'", TextView.class);
    tvTabweekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tabmonth, "field 'tvTabmonth' and method 'onViewClicked'");
    target.tvTabmonth = Utils.castView(view, R.id.tv_tabmonth, "field 'tvTabmonth'", TextView.class);
    tvTabmonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allfunction, "field 'tvAllfunction' and method 'onViewClicked'");
    target.tvAllfunction = Utils.castView(view, R.id.tv_allfunction, "field 'tvAllfunction'", LinearLayout.class);
    tvAllfunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining seven views get no listener, so unbind only nulls their fields.
    target.dataChart3 = Utils.findRequiredViewAsType(source, R.id.manager_chart3, "field 'dataChart3'", BarChart.class);
    target.llDingdantongji = Utils.findRequiredViewAsType(source, R.id.ll_dingdantongji, "field 'llDingdantongji'", LinearLayout.class);
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
    target.tvMsg3 = Utils.findRequiredViewAsType(source, R.id.tv_msg3, "field 'tvMsg3'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.rvShortcut = Utils.findRequiredViewAsType(source, R.id.rv_shortcut, "field 'rvShortcut'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-four bound fields lets the discarded view hierarchy be collected while
    // the fragment instance lives on.
    target.tvName = null;
    target.tvPhone = null;
    target.tvJiaoyicishu = null;
    target.tvJiaoyishuliang = null;
    target.tvZongjine = null;
    target.llAllolder = null;
    target.llOrder1 = null;
    target.llOrder2 = null;
    target.llOrder3 = null;
    target.llOrder4 = null;
    target.llOrder5 = null;
    target.tvTabday = null;
    target.tvTabweek = null;
    target.tvTabmonth = null;
    target.tvAllfunction = null;
    target.ivHead = null;
    target.imgSetting = null;
    target.dataChart3 = null;
    target.llDingdantongji = null;
    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.tvMsg3 = null;
    target.imgVip = null;
    target.rvShortcut = null;

    // Each anonymous listener captured the fragment as target. Without removing them, the views
    // would keep the fragment reachable, and a click after unbind would reach a fragment whose
    // fields are null.
    tvZongjineView.setOnClickListener(null);
    tvZongjineView = null;
    llAllolderView.setOnClickListener(null);
    llAllolderView = null;
    llOrder1View.setOnClickListener(null);
    llOrder1View = null;
    llOrder2View.setOnClickListener(null);
    llOrder2View = null;
    llOrder3View.setOnClickListener(null);
    llOrder3View = null;
    llOrder4View.setOnClickListener(null);
    llOrder4View = null;
    llOrder5View.setOnClickListener(null);
    llOrder5View = null;
    tvTabdayView.setOnClickListener(null);
    tvTabdayView = null;
    tvTabweekView.setOnClickListener(null);
    tvTabweekView = null;
    tvTabmonthView.setOnClickListener(null);
    tvTabmonthView = null;
    tvAllfunctionView.setOnClickListener(null);
    tvAllfunctionView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
  }
}
