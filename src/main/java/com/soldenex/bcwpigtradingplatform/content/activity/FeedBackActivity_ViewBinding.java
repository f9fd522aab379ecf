/*
 * Connects FeedBackActivity's fields to views under a root and sends clicks on the type row, the
 * submit button and the department row to onViewClicked through debounced listeners. Those three
 * views are kept so that unbind can remove their listeners. unbind then nulls every bound field
 * and throws on a second call.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so that unbind can remove the listener on the type row.
   */
  private View llTypeViewHolder;

  private View btnSubmitViewHolder;

  private View llStoreViewHolder;

  /**
   * Searches the whole window's decor view, so setContentView must already have run or the
   * required lookups throw.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    // Looked up as a plain View so the one reference can be cast into the field, stored for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeViewHolder = view;
    // Debounced, so a quick double tap on the row opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edt_info, "field 'edtInfo'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitViewHolder = view;
    // The submit button is debounced too, which keeps a double tap from starting two rounds of
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgNext1 = Utils.findRequiredViewAsType(source, R.id.img_next1, "field 'imgNext1'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.imgNext2 = Utils.findRequiredViewAsType(source, R.id.img_next2, "field 'imgNext2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and tvPhone are checked against EditText, so the layout must use editable views for
    // these ids or the lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llType = null;
    target.edtInfo = null;
    target.rvPhoto = null;
    target.btnSubmit = null;
    target.imgNext1 = null;
    target.tvStore = null;
    target.imgNext2 = null;
    target.llStore = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.tvPhone = null;
    target.llPhone = null;

    // Removing the listeners drops their captured reference to the activity.
    llTypeViewHolder.setOnClickListener(null);
    llTypeViewHolder = null;
    btnSubmitViewHolder.setOnClickListener(null);
    btnSubmitViewHolder = null;
    llStoreViewHolder.setOnClickListener(null);
    llStoreViewHolder = null;
  }
}
