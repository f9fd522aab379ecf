/*
 * Connects a CommodityAdminAddActivity to the widgets of its layout. The constructors look up each
 * required view by its resource ID and store it in the matching field of the activity. They also
 * attach a click listener to seventeen LinearLayout rows and the submit button, and every one of
 * these listeners forwards the tap to the activity's single onViewClicked method. The eighteen
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * those listeners after it has cleared the activity's fields. Binding must happen once the
 * activity's content view is in place, and unbind may run only once per binding.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldenex.bcwpigtradingplatform.R;

/**
 * 商品管理员添加商品
 */
public class CommodityAdminAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor before any lookup and cleared at the start of unbind. Its null state is
   * what makes a second unbind call fail fast.
   */
  private CommodityAdminAddActivity target;

  /**
   * Each of these eighteen fields keeps one view that received a click listener, so unbind can
   * remove that listener without looking the view up again. The submit button's view is the last
   * of them.
   */
  private View shangpindaleiClickView;
  private View shangpinleixingClickView;
  private View shangpinpinzhongClickView;
  private View suoshugongsiClickView;
  private View jijiadanweiClickView;
  private View jiliangdanweiClickView;
  private View shangjiazhuangtaiClickView;
  private View yingxiaoleixingClickView;
  private View tuisongxiaoxiClickView;
  private View chujiafangshiClickView;
  private View xiaoshoukaishishijianClickView;
  private View xiaoshoujieshushijianClickView;
  private View jingpaicishuClickView;
  private View jingpaifangshiClickView;
  private View jianyipiaoleixingClickView;
  private View jiaogedizhiClickView;
  private View jiaogeriqiClickView;
  private View submitClickView;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window. Calling this
   * before the activity has set its content view makes the first required lookup throw, because
   * none of the IDs can be found yet.
   */
  public CommodityAdminAddActivity_ViewBinding(CommodityAdminAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source in a fixed order. A missing ID or a view of the wrong class
   * throws at once. Fields bound before the failure stay set, later ones stay null, and no binding
   * object is returned to clear them.
   */
  public CommodityAdminAddActivity_ViewBinding(CommodityAdminAddActivity target, View source) {
    // The listeners created below capture the constructor parameter, not this field, so clearing
    // this field later does not stop them from reaching the activity.
    this.target = target;

    // The target's fields are assigned directly from this class, so they cannot be private. The
    // description string is what the library puts in its error message when the ID is missing or
    // the type is wrong, which is why it names the field being filled. llJiajiafudu is bound first
    // and, unlike the other LinearLayouts here, gets no click listener.
    target.llJiajiafudu = Utils.findRequiredViewAsType(source, R.id.ll_jiajiafudu, "field 'llJiajiafudu'", LinearLayout.class);
    target.tvKaishiV = Utils.findRequiredViewAsType(source, R.id.tv_kaishi_v, "field 'tvKaishiV'", TextView.class);
    target.tvJieshuV = Utils.findRequiredViewAsType(source, R.id.tv_jieshu_v, "field 'tvJieshuV'", TextView.class);
    target.tvShangpindalei = Utils.findRequiredViewAsType(source, R.id.tv_shangpindalei, "field 'tvShangpindalei'", TextView.class);
    // A clickable row is looked up in two steps. findRequiredView fetches the untyped view, and
    // castView then checks that it is a LinearLayout before assigning it. This way the same object
    // is stored in the activity's field and also kept here for unbind. The local variable view is
    // reused for every later clickable row.
    View view = Utils.findRequiredView(source, R.id.ll_shangpindalei, "field 'llShangpindalei' and method 'onViewClicked'");
    target.llShangpindalei = Utils.castView(view, R.id.ll_shangpindalei, "field 'llShangpindalei'", LinearLayout.class);
    shangpindaleiClickView = view;
    // The debouncing listener drops a click that arrives before the re-enable step, posted by the
    // previous click of any such listener, has run. As a result, a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls this same method and passes the tapped view. The
        // activity therefore has to tell the rows and the submit button apart by the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    target.tvShangpinleixing = Utils.findRequiredViewAsType(source, R.id.tv_shangpinleixing, "field 'tvShangpinleixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shangpinleixing, "field 'llShangpinleixing' and method 'onViewClicked'");
    target.llShangpinleixing = Utils.castView(view, R.id.ll_shangpinleixing, "field 'llShangpinleixing'", LinearLayout.class);
    shangpinleixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShangpinpinzhong = Utils.findRequiredViewAsType(source, R.id.tv_shangpinpinzhong, "field 'tvShangpinpinzhong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shangpinpinzhong, "field 'llShangpinpinzhong' and method 'onViewClicked'");
    target.llShangpinpinzhong = Utils.castView(view, R.id.ll_shangpinpinzhong, "field 'llShangpinpinzhong'", LinearLayout.class);
    shangpinpinzhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSuoshugongsi = Utils.findRequiredViewAsType(source, R.id.tv_suoshugongsi, "field 'tvSuoshugongsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_suoshugongsi, "field 'llSuoshugongsi' and method 'onViewClicked'");
    target.llSuoshugongsi = Utils.castView(view, R.id.ll_suoshugongsi, "field 'llSuoshugongsi'", LinearLayout.class);
    suoshugongsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three EditText fields, like the other EditText and RecyclerView lookups further down,
    // are only assigned and get no listener. unbind therefore just nulls them and has no click
    // field to clear for them.
    target.edtShangjiashuliang = Utils.findRequiredViewAsType(source, R.id.edt_shangjiashuliang, "field 'edtShangjiashuliang'", EditText.class);
    target.edtDantouguzhong = Utils.findRequiredViewAsType(source, R.id.edt_dantouguzhong, "field 'edtDantouguzhong'", EditText.class);
    target.edtDanjia = Utils.findRequiredViewAsType(source, R.id.edt_danjia, "field 'edtDanjia'", EditText.class);
    target.tvJijiadanwei = Utils.findRequiredViewAsType(source, R.id.tv_jijiadanwei, "field 'tvJijiadanwei'", TextView.class);
    // The row views and their TextViews are separate lookups. Only the LinearLayout gets the
    // listener, so a tap on the row's text still reaches onViewClicked through the row, unless the
    // text view takes the click itself.
    view = Utils.findRequiredView(source, R.id.ll_jijiadanwei, "field 'llJijiadanwei' and method 'onViewClicked'");
    target.llJijiadanwei = Utils.castView(view, R.id.ll_jijiadanwei, "field 'llJijiadanwei'", LinearLayout.class);
    jijiadanweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJiliangdanwei = Utils.findRequiredViewAsType(source, R.id.tv_jiliangdanwei, "field 'tvJiliangdanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiliangdanwei, "field 'llJiliangdanwei' and method 'onViewClicked'");
    target.llJiliangdanwei = Utils.castView(view, R.id.ll_jiliangdanwei, "field 'llJiliangdanwei'", LinearLayout.class);
    jiliangdanweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShangjiazhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_shangjiazhuangtai, "field 'tvShangjiazhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shangjiazhuangtai, "field 'llShangjiazhuangtai' and method 'onViewClicked'");
    target.llShangjiazhuangtai = Utils.castView(view, R.id.ll_shangjiazhuangtai, "field 'llShangjiazhuangtai'", LinearLayout.class);
    shangjiazhuangtaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYingxiaoleixing = Utils.findRequiredViewAsType(source, R.id.tv_yingxiaoleixing, "field 'tvYingxiaoleixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yingxiaoleixing, "field 'llYingxiaoleixing' and method 'onViewClicked'");
    target.llYingxiaoleixing = Utils.castView(view, R.id.ll_yingxiaoleixing, "field 'llYingxiaoleixing'", LinearLayout.class);
    yingxiaoleixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two RecyclerViews are assigned without an adapter or layout manager. Nothing in this
    // binding configures them.
    target.rvTuisongfanwei = Utils.findRequiredViewAsType(source, R.id.rv_tuisongfanwei, "field 'rvTuisongfanwei'", RecyclerView.class);
    target.rvDiqufanwei = Utils.findRequiredViewAsType(source, R.id.rv_diqufanwei, "field 'rvDiqufanwei'", RecyclerView.class);
    target.tvTuisongxiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_tuisongxiaoxi, "field 'tvTuisongxiaoxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tuisongxiaoxi, "field 'llTuisongxiaoxi' and method 'onViewClicked'");
    target.llTuisongxiaoxi = Utils.castView(view, R.id.ll_tuisongxiaoxi, "field 'llTuisongxiaoxi'", LinearLayout.class);
    tuisongxiaoxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChujiafangshi = Utils.findRequiredViewAsType(source, R.id.tv_chujiafangshi, "field 'tvChujiafangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chujiafangshi, "field 'llChujiafangshi' and method 'onViewClicked'");
    target.llChujiafangshi = Utils.castView(view, R.id.ll_chujiafangshi, "field 'llChujiafangshi'", LinearLayout.class);
    chujiafangshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two time rows are bound with the same click pattern as the rows above. They are separate
    // from tvKaishiV and tvJieshuV, which were looked up at the start without any listener.
    target.tvXiaoshoukaishishijian = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshoukaishishijian, "field 'tvXiaoshoukaishishijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoshoukaishishijian, "field 'llXiaoshoukaishishijian' and method 'onViewClicked'");
    target.llXiaoshoukaishishijian = Utils.castView(view, R.id.ll_xiaoshoukaishishijian, "field 'llXiaoshoukaishishijian'", LinearLayout.class);
    xiaoshoukaishishijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXiaoshoujieshushijian = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshoujieshushijian, "field 'tvXiaoshoujieshushijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoshoujieshushijian, "field 'llXiaoshoujieshushijian' and method 'onViewClicked'");
    target.llXiaoshoujieshushijian = Utils.castView(view, R.id.ll_xiaoshoujieshushijian, "field 'llXiaoshoujieshushijian'", LinearLayout.class);
    xiaoshoujieshushijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJingpaicishu = Utils.findRequiredViewAsType(source, R.id.tv_jingpaicishu, "field 'tvJingpaicishu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingpaicishu, "field 'llJingpaicishu' and method 'onViewClicked'");
    target.llJingpaicishu = Utils.castView(view, R.id.ll_jingpaicishu, "field 'llJingpaicishu'", LinearLayout.class);
    jingpaicishuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // edtJiajiafudu is an EditText with no listener, bound between two clickable rows. Its
    // position in this sequence only affects which fields are already set if a later lookup
    // throws.
    target.edtJiajiafudu = Utils.findRequiredViewAsType(source, R.id.edt_jiajiafudu, "field 'edtJiajiafudu'", EditText.class);
    target.tvJingpaifangshi = Utils.findRequiredViewAsType(source, R.id.tv_jingpaifangshi, "field 'tvJingpaifangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingpaifangshi, "field 'llJingpaifangshi' and method 'onViewClicked'");
    target.llJingpaifangshi = Utils.castView(view, R.id.ll_jingpaifangshi, "field 'llJingpaifangshi'", LinearLayout.class);
    jingpaifangshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtLianxiren = Utils.findRequiredViewAsType(source, R.id.edt_lianxiren, "field 'edtLianxiren'", EditText.class);
    target.edtLianxidianhua = Utils.findRequiredViewAsType(source, R.id.edt_lianxidianhua, "field 'edtLianxidianhua'", EditText.class);
    target.tvJianyipiaoleixing = Utils.findRequiredViewAsType(source, R.id.tv_jianyipiaoleixing, "field 'tvJianyipiaoleixing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jianyipiaoleixing, "field 'llJianyipiaoleixing' and method 'onViewClicked'");
    target.llJianyipiaoleixing = Utils.castView(view, R.id.ll_jianyipiaoleixing, "field 'llJianyipiaoleixing'", LinearLayout.class);
    jianyipiaoleixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJiaogedizhi = Utils.findRequiredViewAsType(source, R.id.tv_jiaogedizhi, "field 'tvJiaogedizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiaogedizhi, "field 'llJiaogedizhi' and method 'onViewClicked'");
    target.llJiaogedizhi = Utils.castView(view, R.id.ll_jiaogedizhi, "field 'llJiaogedizhi'", LinearLayout.class);
    jiaogedizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.edt_xiangxidizhi, "field 'edtXiangxidizhi'", EditText.class);
    target.tvJiaogeriqi = Utils.findRequiredViewAsType(source, R.id.tv_jiaogeriqi, "field 'tvJiaogeriqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiaogeriqi, "field 'llJiaogeriqi' and method 'onViewClicked'");
    target.llJiaogeriqi = Utils.castView(view, R.id.ll_jiaogeriqi, "field 'llJiaogeriqi'", LinearLayout.class);
    jiaogeriqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtJiaotongqingkuang = Utils.findRequiredViewAsType(source, R.id.edt_jiaotongqingkuang, "field 'edtJiaotongqingkuang'", EditText.class);
    // rvQitashuoming, rvPhoto and rvVideo are plain RecyclerView lookups like the two above, with
    // no adapter set here.
    target.rvQitashuoming = Utils.findRequiredViewAsType(source, R.id.rv_qitashuoming, "field 'rvQitashuoming'", RecyclerView.class);
    target.edtBeizhu = Utils.findRequiredViewAsType(source, R.id.edt_beizhu, "field 'edtBeizhu'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    // The submit button is found with the same two steps but cast to Button. A layout that
    // declares btn_submit as another widget type fails this cast and stops the binding, after
    // every field above has already been assigned.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    // This is the last listener attached; once it is set, all eighteen click fields hold non-null
    // views, which unbind relies on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set, first on the activity and then on this object, and may
   * succeed only once.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method still
    // has the activity while the field already reads null.
    CommodityAdminAddActivity target = this.target;
    // Without this guard, a second call would reach the click-view fields, which are already null,
    // and would fail with a NullPointerException on the first setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so an exception later in this method still
    // leaves the binding marked as released.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any code in the
    // activity that reads these fields after unbind will see null.
    target.llJiajiafudu = null;
    target.tvKaishiV = null;
    target.tvJieshuV = null;
    target.tvShangpindalei = null;
    target.llShangpindalei = null;
    target.tvShangpinleixing = null;
    target.llShangpinleixing = null;
    target.tvShangpinpinzhong = null;
    target.llShangpinpinzhong = null;
    target.tvSuoshugongsi = null;
    target.llSuoshugongsi = null;
    target.edtShangjiashuliang = null;
    target.edtDantouguzhong = null;
    target.edtDanjia = null;
    target.tvJijiadanwei = null;
    target.llJijiadanwei = null;
    target.tvJiliangdanwei = null;
    target.llJiliangdanwei = null;
    target.tvShangjiazhuangtai = null;
    target.llShangjiazhuangtai = null;
    target.tvYingxiaoleixing = null;
    target.llYingxiaoleixing = null;
    target.rvTuisongfanwei = null;
    target.rvDiqufanwei = null;
    target.tvTuisongxiaoxi = null;
    target.llTuisongxiaoxi = null;
    target.tvChujiafangshi = null;
    target.llChujiafangshi = null;
    target.tvXiaoshoukaishishijian = null;
    target.llXiaoshoukaishishijian = null;
    target.tvXiaoshoujieshushijian = null;
    target.llXiaoshoujieshushijian = null;
    target.tvJingpaicishu = null;
    target.llJingpaicishu = null;
    target.edtJiajiafudu = null;
    target.tvJingpaifangshi = null;
    target.llJingpaifangshi = null;
    target.edtLianxiren = null;
    target.edtLianxidianhua = null;
    target.tvJianyipiaoleixing = null;
    target.llJianyipiaoleixing = null;
    target.tvJiaogedizhi = null;
    target.llJiaogedizhi = null;
    target.edtXiangxidizhi = null;
    target.tvJiaogeriqi = null;
    target.llJiaogeriqi = null;
    target.edtJiaotongqingkuang = null;
    target.rvQitashuoming = null;
    target.edtBeizhu = null;
    target.rvPhoto = null;
    target.rvVideo = null;
    target.btnSubmit = null;

    // Removing each listener matters because the anonymous listeners captured the activity
    // directly. While a view still held one, a late click would call onViewClicked on an unbound
    // activity whose fields are all null, and the view would keep the activity reachable.
    shangpindaleiClickView.setOnClickListener(null);
    shangpindaleiClickView = null;
    shangpinleixingClickView.setOnClickListener(null);
    shangpinleixingClickView = null;
    shangpinpinzhongClickView.setOnClickListener(null);
    shangpinpinzhongClickView = null;
    suoshugongsiClickView.setOnClickListener(null);
    suoshugongsiClickView = null;
    jijiadanweiClickView.setOnClickListener(null);
    jijiadanweiClickView = null;
    jiliangdanweiClickView.setOnClickListener(null);
    jiliangdanweiClickView = null;
    shangjiazhuangtaiClickView.setOnClickListener(null);
    shangjiazhuangtaiClickView = null;
    yingxiaoleixingClickView.setOnClickListener(null);
    yingxiaoleixingClickView = null;
    tuisongxiaoxiClickView.setOnClickListener(null);
    tuisongxiaoxiClickView = null;
    chujiafangshiClickView.setOnClickListener(null);
    chujiafangshiClickView = null;
    xiaoshoukaishishijianClickView.setOnClickListener(null);
    xiaoshoukaishishijianClickView = null;
    xiaoshoujieshushijianClickView.setOnClickListener(null);
    xiaoshoujieshushijianClickView = null;
    jingpaicishuClickView.setOnClickListener(null);
    jingpaicishuClickView = null;
    jingpaifangshiClickView.setOnClickListener(null);
    jingpaifangshiClickView = null;
    jianyipiaoleixingClickView.setOnClickListener(null);
    jianyipiaoleixingClickView = null;
    jiaogedizhiClickView.setOnClickListener(null);
    jiaogedizhiClickView = null;
    jiaogeriqiClickView.setOnClickListener(null);
    jiaogeriqiClickView = null;
    // The submit listener is cleared last, matching the order in which the listeners were
    // attached. The order itself has no effect, because each pair of lines touches only its own
    // view and field.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
