/*
 * Binds the views of a CommodityAdminInfoActivity layout into that activity's fields, starting
 * from a root view. The constructor looks up each required view by id and stores it in the
 * matching target field. For four clickable views it also keeps a reference and attaches a
 * debouncing listener. Each listener forwards to the target's single onViewClicked method. unbind
 * reverses all of this exactly once: it nulls every target field, detaches the four listeners and
 * drops the kept references, so the activity is no longer reachable through the views.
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
import com.soldenex.bcwpigtradingplatform.baseview.FlowLayout;
import com.youth.banner.Banner;

public class CommodityAdminInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private CommodityAdminInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from the btn_xiajia view.
   */
  private View view7f0800b2;

  /**
   * Kept only so unbind can detach the click listener from the img_delete view.
   */
  private View view7f080199;

  /**
   * Kept only so unbind can detach the click listener from the btn_xiugai view.
   */
  private View view7f0800b3;

  /**
   * Kept only so unbind can detach the click listener from the img_back view.
   */
  private View view7f080195;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the required lookups below find nothing.
   */
  public CommodityAdminInfoActivity_ViewBinding(CommodityAdminInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one: Utils throws if an id is missing or has the wrong type, and
   * the quoted description names the field in that error.
   */
  public CommodityAdminInfoActivity_ViewBinding(final CommodityAdminInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.bannerDetails = Utils.findRequiredViewAsType(source, R.id.banner_details, "field 'bannerDetails'", Banner.class);
    target.tvShangpindalei = Utils.findRequiredViewAsType(source, R.id.tv_shangpindalei, "field 'tvShangpindalei'", TextView.class);
    target.tvShangpinleixing = Utils.findRequiredViewAsType(source, R.id.tv_shangpinleixing, "field 'tvShangpinleixing'", TextView.class);
    target.tvShangpinpinzhong = Utils.findRequiredViewAsType(source, R.id.tv_shangpinpinzhong, "field 'tvShangpinpinzhong'", TextView.class);
    target.tvShangjiashuliang = Utils.findRequiredViewAsType(source, R.id.tv_shangjiashuliang, "field 'tvShangjiashuliang'", TextView.class);
    target.tvDantouguzhong = Utils.findRequiredViewAsType(source, R.id.tv_dantouguzhong, "field 'tvDantouguzhong'", TextView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.tvJijiadanwei = Utils.findRequiredViewAsType(source, R.id.tv_jijiadanwei, "field 'tvJijiadanwei'", TextView.class);
    target.tvJiliangdanwei = Utils.findRequiredViewAsType(source, R.id.tv_jiliangdanwei, "field 'tvJiliangdanwei'", TextView.class);
    target.tvTuisongxiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_tuisongxiaoxi, "field 'tvTuisongxiaoxi'", TextView.class);
    target.tvChujiafangshi = Utils.findRequiredViewAsType(source, R.id.tv_chujiafangshi, "field 'tvChujiafangshi'", TextView.class);
    target.tvJingpaicishu = Utils.findRequiredViewAsType(source, R.id.tv_jingpaicishu, "field 'tvJingpaicishu'", TextView.class);
    target.tvJiajiafudu = Utils.findRequiredViewAsType(source, R.id.tv_jiajiafudu, "field 'tvJiajiafudu'", TextView.class);
    target.tvJingpaifangshi = Utils.findRequiredViewAsType(source, R.id.tv_jingpaifangshi, "field 'tvJingpaifangshi'", TextView.class);
    target.tvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiren'", TextView.class);
    target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", TextView.class);
    target.tvJianyipiaoleixing = Utils.findRequiredViewAsType(source, R.id.tv_jianyipiaoleixing, "field 'tvJianyipiaoleixing'", TextView.class);
    target.tvJiaogeriqi = Utils.findRequiredViewAsType(source, R.id.tv_jiaogeriqi, "field 'tvJiaogeriqi'", TextView.class);
    target.tvSuoshugongshi = Utils.findRequiredViewAsType(source, R.id.tv_suoshugongshi, "field 'tvSuoshugongshi'", TextView.class);
    target.tvTuisongfanwei = Utils.findRequiredViewAsType(source, R.id.tv_tuisongfanwei, "field 'tvTuisongfanwei'", TextView.class);
    target.tvDiqufanwei = Utils.findRequiredViewAsType(source, R.id.tv_diqufanwei, "field 'tvDiqufanwei'", TextView.class);
    target.tvJingpaikaishishijian = Utils.findRequiredViewAsType(source, R.id.tv_jingpaikaishishijian, "field 'tvJingpaikaishishijian'", TextView.class);
    target.tvJingpaijieshushijian = Utils.findRequiredViewAsType(source, R.id.tv_jingpaijieshushijian, "field 'tvJingpaijieshushijian'", TextView.class);
    target.tvJiaogedizhi = Utils.findRequiredViewAsType(source, R.id.tv_jiaogedizhi, "field 'tvJiaogedizhi'", TextView.class);
    target.tvJiaotongqingkuang = Utils.findRequiredViewAsType(source, R.id.tv_jiaotongqingkuang, "field 'tvJiaotongqingkuang'", TextView.class);
    target.fvTrait = Utils.findRequiredViewAsType(source, R.id.fv_trait, "field 'fvTrait'", FlowLayout.class);
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tvQita'", TextView.class);
    // Clickable views are first found as plain Views, then cast into the typed field and kept in a
    // view7f field; the description also names onViewClicked so a failure points at both.
    view = Utils.findRequiredView(source, R.id.btn_xiajia, "field 'btnXiajia' and method 'onViewClicked'");
    target.btnXiajia = Utils.castView(view, R.id.btn_xiajia, "field 'btnXiajia'", Button.class);
    view7f0800b2 = view;
    // The debouncing listener suppresses repeated clicks in rapid succession; all four listeners
    // call the same onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiugai, "field 'btnXiugai' and method 'onViewClicked'");
    target.btnXiugai = Utils.castView(view, R.id.btn_xiugai, "field 'btnXiugai'", Button.class);
    view7f0800b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSoldState = Utils.findRequiredViewAsType(source, R.id.tv_sold_state, "field 'tvSoldState'", TextView.class);
    target.llJp1 = Utils.findRequiredViewAsType(source, R.id.ll_jp1, "field 'llJp1'", LinearLayout.class);
    target.llJp2 = Utils.findRequiredViewAsType(source, R.id.ll_jp2, "field 'llJp2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two plain views are bound after the click wiring; their order relative to the
    // others does not matter.
    target.tvKaishiV = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_v, "field 'tvKaishiV'", TextView.class);
    target.tvJieshuV = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_v, "field 'tvJieshuV'", TextView.class);
  }

  /**
   * Must be called at most once per binding instance.
   */
  @Override
  public void unbind() {
    CommodityAdminInfoActivity target = this.target;
    // A second call finds target already null and fails here instead of silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling each field stops the activity holding views after unbind; any access to them later
    // gets null.
    target.bannerDetails = null;
    target.tvShangpindalei = null;
    target.tvShangpinleixing = null;
    target.tvShangpinpinzhong = null;
    target.tvShangjiashuliang = null;
    target.tvDantouguzhong = null;
    target.tvDanjia = null;
    target.tvJijiadanwei = null;
    target.tvJiliangdanwei = null;
    target.tvTuisongxiaoxi = null;
    target.tvChujiafangshi = null;
    target.tvJingpaicishu = null;
    target.tvJiajiafudu = null;
    target.tvJingpaifangshi = null;
    target.tvLianxiren = null;
    target.tvLianxidianhua = null;
    target.tvJianyipiaoleixing = null;
    target.tvJiaogeriqi = null;
    target.tvSuoshugongshi = null;
    target.tvTuisongfanwei = null;
    target.tvDiqufanwei = null;
    target.tvJingpaikaishishijian = null;
    target.tvJingpaijieshushijian = null;
    target.tvJiaogedizhi = null;
    target.tvJiaotongqingkuang = null;
    target.fvTrait = null;
    target.tvQita = null;
    target.btnXiajia = null;
    target.btnXiugai = null;
    target.tvSoldState = null;
    target.llJp1 = null;
    target.llJp2 = null;
    target.imgBack = null;
    target.imgDelete = null;
    target.tvKaishiV = null;
    target.tvJieshuV = null;

    // The anonymous listeners capture target, so removing them breaks the view-to-activity
    // reference; each kept view is then dropped too.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
  }
}
