/*
 * Binds the views of an order-detail screen into fields of OrderDetailActivity and later releases
 * them, following ButterKnife's Unbinder contract. The constructor looks up each view by resource
 * ID inside a source view, which defaults to the window's decor view. It casts each view to its
 * declared widget type and stores it on the activity. Only the ll_top layout also gets a click
 * listener, which forwards to the activity's onViewClicked. unbind nulls the same fields and
 * detaches that listener, and calling it a second time throws.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that null is also the marker
   * that the bindings have already been cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept separately from target.llTop so unbind can still reach the view and remove its listener
   * after the activity's fields have been nulled.
   */
  private View llTopView;

  /**
   * Binds against the whole window, so the lookups only succeed once the activity's layout has
   * been inflated into that window.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every ID. Each findRequired call throws if the ID is missing
   * from the layout or the view is not of the requested type. A layout change that drops or
   * retypes one of these views therefore fails here, at binding time, instead of leaving a null
   * field.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up as a plain View first so that one instance can both be cast into the field and
    // receive the click listener; the description names both the field and the method so an error
    // message points at either use.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopView = view;
    // The debouncing listener ignores further clicks until its re-enable step, posted to the main
    // thread, has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view, here always ll_top, is handed to the activity's handler.
        target.onViewClicked(clickedView);
      }
    });
    target.tvDingdanhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'", TextView.class);
    target.tvXiadanshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiadanshijian, "field 'tvXiadanshijian'", TextView.class);
    target.tvDingdandanjia = Utils.findRequiredViewAsType(source, R.id.tv_dingdandanjia, "field 'tvDingdandanjia'", TextView.class);
    target.tvDingdanshuliang = Utils.findRequiredViewAsType(source, R.id.tv_dingdanshuliang, "field 'tvDingdanshuliang'", TextView.class);
    target.tvJiaogeshijian = Utils.findRequiredViewAsType(source, R.id.tv_jiaogeshijian, "field 'tvJiaogeshijian'", TextView.class);
    target.tvJiaogeshuliang = Utils.findRequiredViewAsType(source, R.id.tv_jiaogeshuliang, "field 'tvJiaogeshuliang'", TextView.class);
    target.tvJiaogezhongliang = Utils.findRequiredViewAsType(source, R.id.tv_jiaogezhongliang, "field 'tvJiaogezhongliang'", TextView.class);
    target.tvJiaogejunzhong = Utils.findRequiredViewAsType(source, R.id.tv_jiaogejunzhong, "field 'tvJiaogejunzhong'", TextView.class);
    target.tvJiaogedanjia = Utils.findRequiredViewAsType(source, R.id.tv_jiaogedanjia, "field 'tvJiaogedanjia'", TextView.class);
    target.tvJiaogejine = Utils.findRequiredViewAsType(source, R.id.tv_jiaogejine, "field 'tvJiaogejine'", TextView.class);
    target.tvYufukuan = Utils.findRequiredViewAsType(source, R.id.tv_yufukuan, "field 'tvYufukuan'", TextView.class);
    target.tvWeikuan = Utils.findRequiredViewAsType(source, R.id.tv_weikuan, "field 'tvWeikuan'", TextView.class);
    target.tvShifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tvShifukuan'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvJiaogebeizhu = Utils.findRequiredViewAsType(source, R.id.tv_jiaogebeizhu, "field 'tvJiaogebeizhu'", TextView.class);
    target.tvPingjiaTixing = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_tixing, "field 'tvPingjiaTixing'", TextView.class);
    target.llTixing = Utils.findRequiredViewAsType(source, R.id.ll_tixing, "field 'llTixing'", LinearLayout.class);
    target.tvPingjiaZhongliangwenhe = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_zhongliangwenhe, "field 'tvPingjiaZhongliangwenhe'", TextView.class);
    target.llZhongliangwenhe = Utils.findRequiredViewAsType(source, R.id.ll_zhongliangwenhe, "field 'llZhongliangwenhe'", LinearLayout.class);
    target.tvPingjiaKongliao = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_kongliao, "field 'tvPingjiaKongliao'", TextView.class);
    target.llKongliao = Utils.findRequiredViewAsType(source, R.id.ll_kongliao, "field 'llKongliao'", LinearLayout.class);
    target.edtPingjiaChuroulv = Utils.findRequiredViewAsType(source, R.id.edt_pingjia_churoulv, "field 'edtPingjiaChuroulv'", EditText.class);
    // Although the field name starts with tv, the lookup casts to EditText, so the activity's
    // field must be declared as EditText or a supertype of it.
    target.tvPingjiaBaitiaojia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_baitiaojia, "field 'tvPingjiaBaitiaojia'", EditText.class);
    target.btnPingjiaSubmit = Utils.findRequiredViewAsType(source, R.id.btn_pingjia_submit, "field 'btnPingjiaSubmit'", Button.class);
    target.llDingdanpingjia = Utils.findRequiredViewAsType(source, R.id.ll_dingdanpingjia, "field 'llDingdanpingjia'", LinearLayout.class);
    target.imgNext1 = Utils.findRequiredViewAsType(source, R.id.img_next1, "field 'imgNext1'", ImageView.class);
    target.imgNext2 = Utils.findRequiredViewAsType(source, R.id.img_next2, "field 'imgNext2'", ImageView.class);
    target.imgNext3 = Utils.findRequiredViewAsType(source, R.id.img_next3, "field 'imgNext3'", ImageView.class);
    target.tvKehuxingming = Utils.findRequiredViewAsType(source, R.id.tv_kehuxingming, "field 'tvKehuxingming'", TextView.class);
    target.llKehuxingming = Utils.findRequiredViewAsType(source, R.id.ll_kehuxingming, "field 'llKehuxingming'", LinearLayout.class);
    target.tvKehudianhua = Utils.findRequiredViewAsType(source, R.id.tv_kehudianhua, "field 'tvKehudianhua'", TextView.class);
    target.llKehudianhua = Utils.findRequiredViewAsType(source, R.id.ll_kehudianhua, "field 'llKehudianhua'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A null target means unbind already ran; throwing makes a repeated call fail immediately
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so any later call hits the check above.
    this.target = null;

    // Nulling each field removes the activity's references to the views once the bindings are
    // released.
    target.tvTitle = null;
    target.llTop = null;
    target.tvDingdanhao = null;
    target.tvXiadanshijian = null;
    target.tvDingdandanjia = null;
    target.tvDingdanshuliang = null;
    target.tvJiaogeshijian = null;
    target.tvJiaogeshuliang = null;
    target.tvJiaogezhongliang = null;
    target.tvJiaogejunzhong = null;
    target.tvJiaogedanjia = null;
    target.tvJiaogejine = null;
    target.tvYufukuan = null;
    target.tvWeikuan = null;
    target.tvShifukuan = null;
    target.tvState = null;
    target.img = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvBeizhu = null;
    target.tvJiaogebeizhu = null;
    target.tvPingjiaTixing = null;
    target.llTixing = null;
    target.tvPingjiaZhongliangwenhe = null;
    target.llZhongliangwenhe = null;
    target.tvPingjiaKongliao = null;
    target.llKongliao = null;
    target.edtPingjiaChuroulv = null;
    target.tvPingjiaBaitiaojia = null;
    target.btnPingjiaSubmit = null;
    target.llDingdanpingjia = null;
    target.imgNext1 = null;
    target.imgNext2 = null;
    target.imgNext3 = null;
    target.tvKehuxingming = null;
    target.llKehuxingming = null;
    target.tvKehudianhua = null;
    target.llKehudianhua = null;

    // The anonymous listener captures the target parameter, so removing it stops the view from
    // keeping a reference to the activity.
    llTopView.setOnClickListener(null);
    llTopView = null;
  }
}
