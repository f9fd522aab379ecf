/*
 * Connects AssociateColumnInfoActivity's annotated fields to the views of its layout and routes
 * button clicks to onViewClicked. The constructor looks up each id in the given root view, checks
 * its type, stores it in the activity's field, and keeps the button so its listener can be removed
 * later. unbind reverses this by clearing every field and detaching the listener, and it can
 * succeed only once per binding.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class AssociateColumnInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as already cleared.
   */
  private AssociateColumnInfoActivity target;

  /**
   * Kept separately because unbind nulls target.btnSubmit but still needs the button to remove its
   * listener.
   */
  private View btnSubmitView;

  public AssociateColumnInfoActivity_ViewBinding(AssociateColumnInfoActivity target) {
    // The one-argument form searches the activity window's decor view, which contains the content
    // installed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AssociateColumnInfoActivity_ViewBinding(final AssociateColumnInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested class;
    // the quoted text names the field in that error.
    target.tvChulanriqi = Utils.findRequiredViewAsType(source, R.id.tv_chulanriqi, "field 'tvChulanriqi'", TextView.class);
    target.tvYanghu = Utils.findRequiredViewAsType(source, R.id.tv_yanghu, "field 'tvYanghu'", TextView.class);
    target.tvHetongpici = Utils.findRequiredViewAsType(source, R.id.tv_hetongpici, "field 'tvHetongpici'", TextView.class);
    target.tvShougoufang = Utils.findRequiredViewAsType(source, R.id.tv_shougoufang, "field 'tvShougoufang'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.tvJunzhong = Utils.findRequiredViewAsType(source, R.id.tv_junzhong, "field 'tvJunzhong'", TextView.class);
    target.tvZongzhong = Utils.findRequiredViewAsType(source, R.id.tv_zongzhong, "field 'tvZongzhong'", TextView.class);
    target.tvYingshoujine = Utils.findRequiredViewAsType(source, R.id.tv_yingshoujine, "field 'tvYingshoujine'", TextView.class);
    target.tvShishoujine = Utils.findRequiredViewAsType(source, R.id.tv_shishoujine, "field 'tvShishoujine'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    View view;
    // The button is found once as a plain View and then cast, so the same reference serves both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before forwarding
    // to doClick, so a quick double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AssociateColumnInfoActivity target = this.target;
    // A second call finds target already null and throws, making unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChulanriqi = null;
    target.tvYanghu = null;
    target.tvHetongpici = null;
    target.tvShougoufang = null;
    target.tvChepai = null;
    target.ll1 = null;
    target.tvShuliang = null;
    target.tvJunzhong = null;
    target.tvZongzhong = null;
    target.tvYingshoujine = null;
    target.tvShishoujine = null;
    target.tvRemark = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // button no longer keeps it reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
