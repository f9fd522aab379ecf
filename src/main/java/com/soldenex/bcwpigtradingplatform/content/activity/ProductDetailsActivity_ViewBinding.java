/*
 * Binds ProductDetailsActivity's view fields to its layout by id, routes clicks on three image
 * views to one handler, and releases all of it on unbind. The constructor looks up every view
 * under a root view, throwing if a required view is missing or of the wrong type. It keeps the
 * three clickable views so unbind can detach their listeners. Field names and ids mostly match,
 * but tvTitle is bound to R.id.tv_name. All three listeners pass the clicked view to
 * onViewClicked(View), so the activity tells them apart by the view it receives.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled by unbind, which uses the null as
   * its already-cleared flag.
   */
  private ProductDetailsActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls those fields before detaching this
   * view's listener.
   */
  private View imgLinkmanCallView;

  private View imgPositionView;

  private View imgDianpuCallView;

  /**
   * The lookup root is the decor view, so call this only after the activity has set its content
   * view.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.bannerDetails = Utils.findRequiredViewAsType(source, R.id.banner_details, "field 'bannerDetails'", Banner.class);
    // The field is named tvTitle but holds the view whose id is tv_name; renaming either side
    // means changing this line.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.tvTimeShi = Utils.findRequiredViewAsType(source, R.id.tv_time_shi, "field 'tvTimeShi'", TextView.class);
    target.tvTimeFen = Utils.findRequiredViewAsType(source, R.id.tv_time_fen, "field 'tvTimeFen'", TextView.class);
    target.tvTimeMiao = Utils.findRequiredViewAsType(source, R.id.tv_time_miao, "field 'tvTimeMiao'", TextView.class);
    target.fvTag = Utils.findRequiredViewAsType(source, R.id.fv_tag, "field 'fvTag'", FlowLayout.class);
    target.fvTrait = Utils.findRequiredViewAsType(source, R.id.fv_trait, "field 'fvTrait'", FlowLayout.class);
    // Bound as a plain field with no listener here, so any click handling for this button must be
    // set up by the activity itself.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQipaijiage = Utils.findRequiredViewAsType(source, R.id.tv_qipaijiage, "field 'tvQipaijiage'", TextView.class);
    target.tvJiajiafudu = Utils.findRequiredViewAsType(source, R.id.tv_jiajiafudu, "field 'tvJiajiafudu'", TextView.class);
    target.tvJingpaicishu = Utils.findRequiredViewAsType(source, R.id.tv_jingpaicishu, "field 'tvJingpaicishu'", TextView.class);
    target.tvJingpaikaishishijian = Utils.findRequiredViewAsType(source, R.id.tv_jingpaikaishishijian, "field 'tvJingpaikaishishijian'", TextView.class);
    target.tvJingpaijieshushijian = Utils.findRequiredViewAsType(source, R.id.tv_jingpaijieshushijian, "field 'tvJingpaijieshushijian'", TextView.class);
    target.llJingpaiyaoqiu = Utils.findRequiredViewAsType(source, R.id.ll_jingpaiyaoqiu, "field 'llJingpaiyaoqiu'", LinearLayout.class);
    target.imgLinkmanhead = Utils.findRequiredViewAsType(source, R.id.img_linkmanhead, "field 'imgLinkmanhead'", ImageView.class);
    target.tvLinkmanname = Utils.findRequiredViewAsType(source, R.id.tv_linkmanname, "field 'tvLinkmanname'", TextView.class);
    target.tvLinkmanphone = Utils.findRequiredViewAsType(source, R.id.tv_linkmanphone, "field 'tvLinkmanphone'", TextView.class);
    // Found untyped first so the same view both fills imgLinkmanCall and receives the listener;
    // the message text names both field and method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.img_linkman_call, "field 'imgLinkmanCall' and method 'onViewClicked'");
    target.imgLinkmanCall = Utils.castView(view, R.id.img_linkman_call, "field 'imgLinkmanCall'", ImageView.class);
    imgLinkmanCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked must branch on its id to tell this icon from
        // imgPosition and imgDianpuCall.
        target.onViewClicked(p0);
      }
    });
    target.tvJiaogedizhi = Utils.findRequiredViewAsType(source, R.id.tv_jiaogedizhi, "field 'tvJiaogedizhi'", TextView.class);
    // Second of the three views sharing onViewClicked; kept in imgPositionView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.img_position, "field 'imgPosition' and method 'onViewClicked'");
    target.imgPosition = Utils.castView(view, R.id.img_position, "field 'imgPosition'", ImageView.class);
    imgPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiaotongqingkuang = Utils.findRequiredViewAsType(source, R.id.tv_jiaotongqingkuang, "field 'tvJiaotongqingkuang'", TextView.class);
    target.tvDeptname = Utils.findRequiredViewAsType(source, R.id.tv_deptname, "field 'tvDeptname'", TextView.class);
    target.tvDeptuser = Utils.findRequiredViewAsType(source, R.id.tv_deptuser, "field 'tvDeptuser'", TextView.class);
    target.tvDepttuserphone = Utils.findRequiredViewAsType(source, R.id.tv_depttuserphone, "field 'tvDepttuserphone'", TextView.class);
    target.llDaojishi = Utils.findRequiredViewAsType(source, R.id.ll_daojishi, "field 'llDaojishi'", LinearLayout.class);
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tvQita'", TextView.class);
    target.tvDaojishiK = Utils.findRequiredViewAsType(source, R.id.tv_daojishi_k, "field 'tvDaojishiK'", TextView.class);
    // The pull-to-refresh container is bound like any other required view, so the layout must
    // contain R.id.refresh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Third clickable view, wired the same way as imgLinkmanCall and tracked in imgDianpuCallView.
    view = Utils.findRequiredView(source, R.id.img_dianpu_call, "field 'imgDianpuCall' and method 'onViewClicked'");
    target.imgDianpuCall = Utils.castView(view, R.id.img_dianpu_call, "field 'imgDianpuCall'", ImageView.class);
    imgDianpuCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaxprice = Utils.findRequiredViewAsType(source, R.id.tv_maxprice, "field 'tvMaxprice'", TextView.class);
    target.tvJianyipiaoleixing = Utils.findRequiredViewAsType(source, R.id.tv_jianyipiaoleixing, "field 'tvJianyipiaoleixing'", TextView.class);
    target.tvChushoushuliang = Utils.findRequiredViewAsType(source, R.id.tv_chushoushuliang, "field 'tvChushoushuliang'", TextView.class);
    target.tvYugujunzhong = Utils.findRequiredViewAsType(source, R.id.tv_yugujunzhong, "field 'tvYugujunzhong'", TextView.class);
    target.tvJiaogeriqi = Utils.findRequiredViewAsType(source, R.id.tv_jiaogeriqi, "field 'tvJiaogeriqi'", TextView.class);
    target.llJiage = Utils.findRequiredViewAsType(source, R.id.ll_jiage, "field 'llJiage'", LinearLayout.class);
    target.llFudu = Utils.findRequiredViewAsType(source, R.id.ll_fudu, "field 'llFudu'", LinearLayout.class);
    target.llJingpaikaishishijian = Utils.findRequiredViewAsType(source, R.id.ll_jingpaikaishishijian, "field 'llJingpaikaishishijian'", LinearLayout.class);
    target.llJingpaijieshushijian = Utils.findRequiredViewAsType(source, R.id.ll_jingpaijieshushijian, "field 'llJingpaijieshushijian'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvStarttimeKey = Utils.findRequiredViewAsType(source, R.id.tv_starttime_key, "field 'tvStarttimeKey'", TextView.class);
    target.tvEndtimeKey = Utils.findRequiredViewAsType(source, R.id.tv_endtime_key, "field 'tvEndtimeKey'", TextView.class);
    target.tvJianyipiaoleixingJingjia = Utils.findRequiredViewAsType(source, R.id.tv_jianyipiaoleixing_jingjia, "field 'tvJianyipiaoleixingJingjia'", TextView.class);
    // Last lookup; if any earlier required view is absent, the constructor throws before reaching
    // here and the activity is left with only the fields assigned so far.
    target.llJianyipiaoleixingJingjia = Utils.findRequiredViewAsType(source, R.id.ll_jianyipiaoleixing_jingjia, "field 'llJianyipiaoleixingJingjia'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.bannerDetails = null;
    target.tvTitle = null;
    target.tvTimeShi = null;
    target.tvTimeFen = null;
    target.tvTimeMiao = null;
    target.fvTag = null;
    target.fvTrait = null;
    target.btnSubmit = null;
    target.tvPrice = null;
    target.tvQipaijiage = null;
    target.tvJiajiafudu = null;
    target.tvJingpaicishu = null;
    target.tvJingpaikaishishijian = null;
    target.tvJingpaijieshushijian = null;
    target.llJingpaiyaoqiu = null;
    target.imgLinkmanhead = null;
    target.tvLinkmanname = null;
    target.tvLinkmanphone = null;
    target.imgLinkmanCall = null;
    target.tvJiaogedizhi = null;
    target.imgPosition = null;
    target.tvJiaotongqingkuang = null;
    target.tvDeptname = null;
    target.tvDeptuser = null;
    target.tvDepttuserphone = null;
    target.llDaojishi = null;
    target.tvQita = null;
    target.tvDaojishiK = null;
    target.refresh = null;
    target.imgDianpuCall = null;
    target.tvMaxprice = null;
    target.tvJianyipiaoleixing = null;
    target.tvChushoushuliang = null;
    target.tvYugujunzhong = null;
    target.tvJiaogeriqi = null;
    target.llJiage = null;
    target.llFudu = null;
    target.llJingpaikaishishijian = null;
    target.llJingpaijieshushijian = null;
    target.llPrice = null;
    target.tvStarttimeKey = null;
    target.tvEndtimeKey = null;
    target.tvJianyipiaoleixingJingjia = null;
    target.llJianyipiaoleixingJingjia = null;

    // Listeners are removed before the saved views are dropped, so none of the three icons can
    // still call onViewClicked on the released activity.
    imgLinkmanCallView.setOnClickListener(null);
    imgLinkmanCallView = null;
    imgPositionView.setOnClickListener(null);
    imgPositionView = null;
    imgDianpuCallView.setOnClickListener(null);
    imgDianpuCallView = null;
  }
}
