/*
 * Binds the views of an EarnestActivity layout to the activity's fields and sends clicks on the
 * top row and the submit button to the activity's onViewClicked. The constructor looks up each
 * view by id under the given root and fails if a view is missing or has the wrong type. It keeps
 * the two clickable views so that unbind can detach their listeners. unbind may run only once, and
 * after it the activity's view fields are all null.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.ExtendedEditText;

public class EarnestActivity_ViewBinding implements Unbinder {
  private EarnestActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the top row.
   */
  private View llTopViewHolder;

  private View btnSubmitViewHolder;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * window. The activity's content must already be set, or the required lookups throw.
   */
  public EarnestActivity_ViewBinding(EarnestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarnestActivity_ViewBinding(final EarnestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not a TextView.
    // The quoted text names the field in that error.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same reference can be cast into the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopViewHolder = view;
    // The debouncing listener drops a click that comes too soon after a handled one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvKehuxingming = Utils.findRequiredViewAsType(source, R.id.tv_kehuxingming, "field 'tvKehuxingming'", TextView.class);
    target.llKehuxingming = Utils.findRequiredViewAsType(source, R.id.ll_kehuxingming, "field 'llKehuxingming'", LinearLayout.class);
    target.tvKehudianhua = Utils.findRequiredViewAsType(source, R.id.tv_kehudianhua, "field 'tvKehudianhua'", TextView.class);
    target.llKehudianhua = Utils.findRequiredViewAsType(source, R.id.ll_kehudianhua, "field 'llKehudianhua'", LinearLayout.class);
    target.tvXiadanshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiadanshijian, "field 'tvXiadanshijian'", TextView.class);
    target.tvDingdandanjia = Utils.findRequiredViewAsType(source, R.id.tv_dingdandanjia, "field 'tvDingdandanjia'", TextView.class);
    target.tvDingdanshuliang = Utils.findRequiredViewAsType(source, R.id.tv_dingdanshuliang, "field 'tvDingdanshuliang'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvYugujine = Utils.findRequiredViewAsType(source, R.id.tv_yugujine, "field 'tvYugujine'", TextView.class);
    target.tvYingfujine = Utils.findRequiredViewAsType(source, R.id.tv_yingfujine, "field 'tvYingfujine'", TextView.class);
    // This field is checked against ExtendedEditText, not TextView, so the layout must use that
    // class for this id.
    target.tvShishouyufujine = Utils.findRequiredViewAsType(source, R.id.tv_shishouyufujine, "field 'tvShishouyufujine'", ExtendedEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarnestActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.img = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.llTop = null;
    target.tvDingdanhao = null;
    target.tvKehuxingming = null;
    target.llKehuxingming = null;
    target.tvKehudianhua = null;
    target.llKehudianhua = null;
    target.tvXiadanshijian = null;
    target.tvDingdandanjia = null;
    target.tvDingdanshuliang = null;
    target.tvBeizhu = null;
    target.tvYugujine = null;
    target.tvYingfujine = null;
    target.tvShishouyufujine = null;
    target.btnSubmit = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    llTopViewHolder.setOnClickListener(null);
    llTopViewHolder = null;
    btnSubmitViewHolder.setOnClickListener(null);
    btnSubmitViewHolder = null;
  }
}
