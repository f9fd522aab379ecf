/*
 * Connects each view field of OrderAffirmAdminInfoActivity to the view with the matching id, and
 * clears them again on unbind. The one-argument constructor looks the views up under the window's
 * decor view, while the two-argument one searches the given source view. unbind nulls every field
 * and the stored target, so each binding object can be unbound only once.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class OrderAffirmAdminInfoActivity_ViewBinding implements Unbinder {
  private OrderAffirmAdminInfoActivity target;

  public OrderAffirmAdminInfoActivity_ViewBinding(OrderAffirmAdminInfoActivity target) {
    // getWindow().getDecorView() only holds the layout's views after setContentView, so this
    // constructor must run after it.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAffirmAdminInfoActivity_ViewBinding(OrderAffirmAdminInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // its view has another type, so a layout change that drops or retypes one of these ids breaks
    // binding.
    target.tvShangpinshengyukucun = Utils.findRequiredViewAsType(source, R.id.tv_shangpinshengyukucun, "field 'tvShangpinshengyukucun'", TextView.class);
    target.tvShangpinpinzhong = Utils.findRequiredViewAsType(source, R.id.tv_shangpinpinzhong, "field 'tvShangpinpinzhong'", TextView.class);
    target.tvShangjiashuliang = Utils.findRequiredViewAsType(source, R.id.tv_shangjiashuliang, "field 'tvShangjiashuliang'", TextView.class);
    target.tvDantouguzhong = Utils.findRequiredViewAsType(source, R.id.tv_dantouguzhong, "field 'tvDantouguzhong'", TextView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.tvChujiafangshi = Utils.findRequiredViewAsType(source, R.id.tv_chujiafangshi, "field 'tvChujiafangshi'", TextView.class);
    target.tvShangjiashijian = Utils.findRequiredViewAsType(source, R.id.tv_shangjiashijian, "field 'tvShangjiashijian'", TextView.class);
    target.tvSuoshugongsi = Utils.findRequiredViewAsType(source, R.id.tv_suoshugongsi, "field 'tvSuoshugongsi'", TextView.class);
    target.tvTuisongfanwei = Utils.findRequiredViewAsType(source, R.id.tv_tuisongfanwei, "field 'tvTuisongfanwei'", TextView.class);
    target.tvDiqufanwei = Utils.findRequiredViewAsType(source, R.id.tv_diqufanwei, "field 'tvDiqufanwei'", TextView.class);
    target.tvJiaogedizhi = Utils.findRequiredViewAsType(source, R.id.tv_jiaogedizhi, "field 'tvJiaogedizhi'", TextView.class);
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tvQita'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderAffirmAdminInfoActivity target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call hits the check above instead of
    // nulling the fields again.
    this.target = null;

    target.tvShangpinshengyukucun = null;
    target.tvShangpinpinzhong = null;
    target.tvShangjiashuliang = null;
    target.tvDantouguzhong = null;
    target.tvDanjia = null;
    target.tvChujiafangshi = null;
    target.tvShangjiashijian = null;
    target.tvSuoshugongsi = null;
    target.tvTuisongfanwei = null;
    target.tvDiqufanwei = null;
    target.tvJiaogedizhi = null;
    target.tvQita = null;
    target.rv = null;
  }
}
