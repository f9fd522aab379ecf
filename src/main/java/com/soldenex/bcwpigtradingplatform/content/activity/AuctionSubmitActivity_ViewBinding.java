/*
 * Fills AuctionSubmitActivity's view fields from its layout by id, and routes clicks on the submit
 * button and the four minus and plus images to the activity's onViewClicked with the clicked view.
 * It keeps those five views so that unbind can detach their listeners, then empties every field.
 * The constructor must run before unbind, and unbind can run only once.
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

public class AuctionSubmitActivity_ViewBinding implements Unbinder {
  private AuctionSubmitActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same goes for the other four
   * View fields.
   */
  private View imgNumSubViewHolder;

  private View imgNumAddViewHolder;

  private View imgPriceSubViewHolder;

  private View imgPriceAddViewHolder;

  private View btnSubmitViewHolder;

  public AuctionSubmitActivity_ViewBinding(AuctionSubmitActivity target) {
    // Uses the decor view as the search root, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionSubmitActivity_ViewBinding(final AuctionSubmitActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvDeptname = Utils.findRequiredViewAsType(source, R.id.tv_deptname, "field 'tvDeptname'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    // tvMaxPrice is read from the id tv_price.
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvMaxPrice'", TextView.class);
    // Found as a plain View first, then cast into the field, because the listener is set on the
    // same view; castView throws when the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitViewHolder = view;
    // Clicks that arrive before the main thread re-enables the listener after the previous click
    // are dropped, and that gate is shared by all debouncing listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so which control was
        // pressed is known only from p0.
        target.onViewClicked(p0);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTimeMiao = Utils.findRequiredViewAsType(source, R.id.tv_time_miao, "field 'tvTimeMiao'", TextView.class);
    target.tvTimeFen = Utils.findRequiredViewAsType(source, R.id.tv_time_fen, "field 'tvTimeFen'", TextView.class);
    target.tvTimeShi = Utils.findRequiredViewAsType(source, R.id.tv_time_shi, "field 'tvTimeShi'", TextView.class);
    target.tvListTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_list_title1, "field 'tvListTitle1'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.tvListTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_list_title2, "field 'tvListTitle2'", TextView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    // The minus and plus images for quantity and price are wired the same way as the submit
    // button.
    view = Utils.findRequiredView(source, R.id.img_num_sub, "field 'imgNumSub' and method 'onViewClicked'");
    target.imgNumSub = Utils.castView(view, R.id.img_num_sub, "field 'imgNumSub'", ImageView.class);
    imgNumSubViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_num_add, "field 'imgNumAdd' and method 'onViewClicked'");
    target.imgNumAdd = Utils.castView(view, R.id.img_num_add, "field 'imgNumAdd'", ImageView.class);
    imgNumAddViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_price_sub, "field 'imgPriceSub' and method 'onViewClicked'");
    target.imgPriceSub = Utils.castView(view, R.id.img_price_sub, "field 'imgPriceSub'", ImageView.class);
    imgPriceSubViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_price_add, "field 'imgPriceAdd' and method 'onViewClicked'");
    target.imgPriceAdd = Utils.castView(view, R.id.img_price_add, "field 'imgPriceAdd'", ImageView.class);
    imgPriceAddViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'tvPriceInfo'", TextView.class);
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    target.tvVipAllnum = Utils.findRequiredViewAsType(source, R.id.tv_vip_allnum, "field 'tvVipAllnum'", TextView.class);
    target.tvJingpaidanjiaInfo = Utils.findRequiredViewAsType(source, R.id.tv_jingpaidanjia_info, "field 'tvJingpaidanjiaInfo'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // editNumNum is read from the id tv_num_num and cast to EditText; binding fails if that view
    // is a plain TextView.
    target.editNumNum = Utils.findRequiredViewAsType(source, R.id.tv_num_num, "field 'editNumNum'", EditText.class);
    target.llDaojishi = Utils.findRequiredViewAsType(source, R.id.ll_daojishi, "field 'llDaojishi'", LinearLayout.class);
    target.llVipAllnum = Utils.findRequiredViewAsType(source, R.id.ll_vip_allnum, "field 'llVipAllnum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuctionSubmitActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's fields are null, so code that touches them after unbind throws
    // NullPointerException.
    target.tvTitle = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvDeptname = null;
    target.tvInfo = null;
    target.tvStartPrice = null;
    target.tvMaxPrice = null;
    target.btnSubmit = null;
    target.tvTimeTitle = null;
    target.tvTimeMiao = null;
    target.tvTimeFen = null;
    target.tvTimeShi = null;
    target.tvListTitle1 = null;
    target.rv1 = null;
    target.tvListTitle2 = null;
    target.rv2 = null;
    target.imgNumSub = null;
    target.imgNumAdd = null;
    target.imgPriceSub = null;
    target.imgPriceAdd = null;
    target.tvPriceInfo = null;
    target.tvPriceNum = null;
    target.tvVipAllnum = null;
    target.tvJingpaidanjiaInfo = null;
    target.ll1 = null;
    target.editNumNum = null;
    target.llDaojishi = null;
    target.llVipAllnum = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable after unbind.
    imgNumSubViewHolder.setOnClickListener(null);
    imgNumSubViewHolder = null;

    imgNumAddViewHolder.setOnClickListener(null);
    imgNumAddViewHolder = null;

    imgPriceSubViewHolder.setOnClickListener(null);
    imgPriceSubViewHolder = null;

    imgPriceAddViewHolder.setOnClickListener(null);
    imgPriceAddViewHolder = null;

    btnSubmitViewHolder.setOnClickListener(null);
    btnSubmitViewHolder = null;
  }
}
