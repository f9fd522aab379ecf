/*
 * Binds the views of a BalancePaymentActivity to its fields, sends taps on three of them to its
 * onViewClicked handler, and undoes both in unbind. The constructor looks up each view by id under
 * a source view, casts it to the field's type and stores it directly into the activity, so the
 * activity's layout must already be in place. The three clickable views are also kept here,
 * because unbind still needs them after it has set the activity's fields to null. Unbind may run
 * only once; a second call throws.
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
import com.soldenex.bcwpigtradingplatform.baseview.ExtendedEditText;

public class BalancePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private BalancePaymentActivity target;

  /**
   * Kept separately from target.llTop so unbind can still remove the listener after that field is
   * set to null.
   */
  private View llTopClickView;

  private View jiaogeriqiClickView;

  private View submitClickView;

  /**
   * Uses the window's decor view as the search root, so each id is found anywhere in the
   * activity's layout; calling this before the content view is set makes the first required lookup
   * throw.
   */
  public BalancePaymentActivity_ViewBinding(BalancePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalancePaymentActivity_ViewBinding(final BalancePaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // For a view that is both a field and a click target, the plain view is looked up first so it
    // can be saved for listener removal, then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    llTopClickView = view;
    // The debouncing listener drops a click that arrives before the re-enable step posted by an
    // earlier click has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // These inputs are bound as ExtendedEditText, so the layout must use that class at these ids
    // or the cast fails.
    target.edtJiaogeshuliang = Utils.findRequiredViewAsType(source, R.id.edt_jiaogeshuliang, "field 'edtJiaogeshuliang'", ExtendedEditText.class);
    target.edtJiaogezongzhong = Utils.findRequiredViewAsType(source, R.id.edt_jiaogezongzhong, "field 'edtJiaogezongzhong'", ExtendedEditText.class);
    target.tvJiaogejunzhong = Utils.findRequiredViewAsType(source, R.id.tv_jiaogejunzhong, "field 'tvJiaogejunzhong'", TextView.class);
    target.edtJiaogedanjia = Utils.findRequiredViewAsType(source, R.id.edt_jiaogedanjia, "field 'edtJiaogedanjia'", ExtendedEditText.class);
    target.edtJiaogejine = Utils.findRequiredViewAsType(source, R.id.edt_jiaogejine, "field 'edtJiaogejine'", ExtendedEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jiaogeriqi, "field 'tvJiaogeriqi' and method 'onViewClicked'");
    target.tvJiaogeriqi = Utils.castView(view, R.id.tv_jiaogeriqi, "field 'tvJiaogeriqi'", TextView.class);
    jiaogeriqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYingshoujine = Utils.findRequiredViewAsType(source, R.id.tv_yingshoujine, "field 'tvYingshoujine'", TextView.class);
    target.tvYufukuan = Utils.findRequiredViewAsType(source, R.id.tv_yufukuan, "field 'tvYufukuan'", TextView.class);
    target.tvYingshouweikuan = Utils.findRequiredViewAsType(source, R.id.tv_yingshouweikuan, "field 'tvYingshouweikuan'", TextView.class);
    target.edtShishouweikuan = Utils.findRequiredViewAsType(source, R.id.edt_shishouweikuan, "field 'edtShishouweikuan'", ExtendedEditText.class);
    target.tvShishoujine = Utils.findRequiredViewAsType(source, R.id.tv_shishoujine, "field 'tvShishoujine'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    // The submit button shares onViewClicked with llTop and tvJiaogeriqi; the handler gets the
    // clicked view and must tell the three apart itself.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BalancePaymentActivity target = this.target;
    // A second unbind finds target null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views of this layout.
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
    target.edtJiaogeshuliang = null;
    target.edtJiaogezongzhong = null;
    target.tvJiaogejunzhong = null;
    target.edtJiaogedanjia = null;
    target.edtJiaogejine = null;
    target.tvJiaogeriqi = null;
    target.tvYingshoujine = null;
    target.tvYufukuan = null;
    target.tvYingshouweikuan = null;
    target.edtShishouweikuan = null;
    target.tvShishoujine = null;
    target.edtRemark = null;
    target.btnSubmit = null;

    // Each anonymous listener captures the activity, so removing them stops a view that outlives
    // this binding from keeping the activity reachable.
    llTopClickView.setOnClickListener(null);
    llTopClickView = null;
    jiaogeriqiClickView.setOnClickListener(null);
    jiaogeriqiClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
