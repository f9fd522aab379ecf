/*
 * Shows one commodity to an administrator and lets them edit it, take it off sale or delete it.
 * onCreate reads the goods id from the intent. onStart then calls getCommodityInfo, which posts
 * the id and the stored token and fills every label from the returned Commodity; it also rebuilds
 * the trait tags through showFL2 and the media carousel through setBanners. mData keeps the last
 * loaded commodity for the delete check, and player keeps the video player taken from the
 * carousel, which the lifecycle and back handlers drive. downGoods and deleteGoods post the id in
 * a one-element list, announce success over EventBus, then reload or close the screen.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.MultipleTypesAdapter;
import com.soldenex.bcwpigtradingplatform.baseview.FlowLayout;
import com.soldenex.bcwpigtradingplatform.baseview.NumIndicator;
import com.soldenex.bcwpigtradingplatform.baseview.viewholder.VideoHolder;
import com.soldenex.bcwpigtradingplatform.callback.CommodityAdminMessageEvent;
import com.soldenex.bcwpigtradingplatform.config.MainConfig;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.BannerBean;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.ProductBanner;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityDetailBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamGoods;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommodityAdminInfoActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.banner_details)
    Banner bannerDetails;
    @BindView(R.id.tv_sold_state)
    TextView tvSoldState;
    @BindView(R.id.tv_shangjiashuliang)
    TextView tvShangjiashuliang;
    @BindView(R.id.tv_dantouguzhong)
    TextView tvDantouguzhong;
    @BindView(R.id.tv_tuisongfanwei)
    TextView tvTuisongfanwei;
    @BindView(R.id.tv_diqufanwei)
    TextView tvDiqufanwei;
    @BindView(R.id.tv_suoshugongshi)
    TextView tvSuoshugongshi;
    @BindView(R.id.tv_tuisongxiaoxi)
    TextView tvTuisongxiaoxi;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_jijiadanwei)
    TextView tvJijiadanwei;
    @BindView(R.id.tv_jiliangdanwei)
    TextView tvJiliangdanwei;
    @BindView(R.id.tv_shangpindalei)
    TextView tvShangpindalei;
    @BindView(R.id.tv_shangpinleixing)
    TextView tvShangpinleixing;
    @BindView(R.id.tv_shangpinpinzhong)
    TextView tvShangpinpinzhong;
    @BindView(R.id.tv_chujiafangshi)
    TextView tvChujiafangshi;
    @BindView(R.id.ll_jp1)
    LinearLayout llJp1;
    @BindView(R.id.tv_jingpaicishu)
    TextView tvJingpaicishu;
    @BindView(R.id.tv_jiajiafudu)
    TextView tvJiajiafudu;
    @BindView(R.id.tv_jingpaifangshi)
    TextView tvJingpaifangshi;
    @BindView(R.id.ll_jp2)
    LinearLayout llJp2;
    @BindView(R.id.tv_lianxiren)
    TextView tvLianxiren;
    @BindView(R.id.tv_lianxidianhua)
    TextView tvLianxidianhua;
    @BindView(R.id.tv_jianyipiaoleixing)
    TextView tvJianyipiaoleixing;
    @BindView(R.id.tv_jiaogeriqi)
    TextView tvJiaogeriqi;
    @BindView(R.id.tv_jingpaikaishishijian)
    TextView tvJingpaikaishishijian;
    @BindView(R.id.tv_jingpaijieshushijian)
    TextView tvJingpaijieshushijian;
    @BindView(R.id.tv_jiaogedizhi)
    TextView tvJiaogedizhi;
    @BindView(R.id.tv_jiaotongqingkuang)
    TextView tvJiaotongqingkuang;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    @BindView(R.id.fv_trait)
    FlowLayout fvTrait;
    @BindView(R.id.btn_xiugai)
    Button btnXiugai;
    @BindView(R.id.btn_xiajia)
    Button btnXiajia;
    @BindView(R.id.tv_kaishi_v)
    TextView tvKaishiV;
    @BindView(R.id.tv_jieshu_v)
    TextView tvJieshuV;
    /**
     * Last commodity returned by getCommodityInfo; null until the first successful load, and
     * replaced on every reload.
     */
    private Commodity mData;
    /**
     * Id of the commodity shown here, sent in every request; 0 when the launching intent carried
     * no "goodsId" extra.
     */
    private Long goodsId;
    private UserSharedprefenceUtil userSharedprefenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_admin_info);
        // Binding must follow setContentView so the annotated fields and the click handler find
        // their views in the inflated layout.
        ButterKnife.bind(this);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        // Only the id is read here; the data itself is fetched in onStart so it is refreshed each
        // time the screen becomes visible.
        goodsId = getIntent().getLongExtra("goodsId", 0L);

    }


    /**
     * Fetches the commodity and renders it. The request body is a JSON object built from a map of
     * the id and token, and the token string is also appended to the endpoint. Rendering happens
     * only when CheckHttpCodeUtil accepts the response code; the progress dialog is dismissed in
     * both outcomes.
     */
    private void getCommodityInfo() {
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", goodsId);
        map.put("token", userSharedprefenceUtil.getToken());
        JSONObject jsonObjectP = new JSONObject(map);
        // Tagged with this activity so OkGo can cancel the request by tag.
        OkGo.<HttpCommodityDetailBean>post("https://shopping.example/prod-api/app/goods/getGoodsInfoByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr())//
                .tag(this)//
                .upJson(jsonObjectP)
                .execute(new JSONCallBack<HttpCommodityDetailBean>(HttpCommodityDetailBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityDetailBean> response) {
                        HttpCommodityDetailBean httpBean = response.body();
                        // checkCode gets the context and message as well as the code, so it may
                        // report a rejected code to the user itself; on rejection the screen keeps
                        // its previous contents.
                        if (CheckHttpCodeUtil.checkCode(mContext, httpBean.getCode(), httpBean.getMsg())) {
                            mData = httpBean.getData();
                            // Only "fixed_price" switches the time captions to sale wording; any
                            // other bid way, including null, uses the auction wording.
                            if ("fixed_price".equals(mData.getBidWay())) {
                                tvKaishiV.setText("销售开始时间");
                                tvJieshuV.setText("销售结束时间");
                            } else {
                                tvKaishiV.setText("竞拍开始时间");
                                tvJieshuV.setText("竞拍结束时间");
                            }
                            // Status "a1" shows the 上架 badge and the take-down button and hides
                            // the edit button, "a2" does the reverse with the 下架 badge, and any
                            // other status hides the badge but leaves both buttons as they were.
                            if ("a1".equals(mData.getAddStatus())) {
                                btnXiugai.setVisibility(View.GONE);
                                btnXiajia.setVisibility(View.VISIBLE);

                                tvSoldState.setVisibility(View.VISIBLE);
                                tvSoldState.setTextColor(mContext.getResources().getColor(R.color.color_text_orange));
                                tvSoldState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_orange_bg_cricle0));
                                tvSoldState.setText("上架");
                            } else if ("a2".equals(mData.getAddStatus())) {
                                btnXiugai.setVisibility(View.VISIBLE);
                                btnXiajia.setVisibility(View.GONE);

                                tvSoldState.setVisibility(View.VISIBLE);
                                tvSoldState.setTextColor(mContext.getResources().getColor(R.color.color_text_tabgrey));
                                tvSoldState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_line_gray_bg_cricle0));
                                tvSoldState.setText("下架");
                            } else {
                                tvSoldState.setVisibility(View.GONE);
                            }
                            // The two bidding blocks are shown for "bidding" and "free_offer"
                            // only, so a fixed-price item hides them.
                            if ("bidding".equals(mData.getBidWay()) || "free_offer".equals(mData.getBidWay())) {
                                llJp1.setVisibility(View.VISIBLE);
                                llJp2.setVisibility(View.VISIBLE);
                            } else {
                                llJp1.setVisibility(View.GONE);
                                llJp2.setVisibility(View.GONE);
                            }
                            tvShangpindalei.setText(NullUtil.nullToStrLine(mData.getGoodsBigType_v()));
                            tvShangpinleixing.setText(NullUtil.nullToStrLine(mData.getGoodsType_v()));
                            tvShangpinpinzhong.setText(NullUtil.nullToStrLine(mData.getGoodsBreed_v()));
                            // Numeric fields go through ConvertUtil while text fields go through
                            // NullUtil.
                            tvShangjiashuliang.setText(ConvertUtil.doubleToStr_noReserve(mData.getAddNum()));
                            tvDantouguzhong.setText(ConvertUtil.doubleToStr_noReserve(mData.getOneWeight()));
                            tvDanjia.setText(ConvertUtil.doubleToStr_noReserve(mData.getUnitPrice()));
                            tvJijiadanwei.setText(NullUtil.nullToStrLine(mData.getUnitAccount_v()));
                            tvJiliangdanwei.setText(NullUtil.nullToStrLine(mData.getUnitMeasure_v()));
                            tvTuisongxiaoxi.setText(NullUtil.nullToStrLine(mData.getWhetherPush_v()));
                            tvChujiafangshi.setText(NullUtil.nullToStrLine(mData.getBidWay_v()));
                            tvJingpaicishu.setText(NullUtil.nullToStrLine(mData.getAuctionNum_v()));


                            tvJiajiafudu.setText(ConvertUtil.doubleToStr_noReserve(mData.getMarkUp()));
                            tvJingpaifangshi.setText(NullUtil.nullToStrLine(mData.getAuctions_v()));
                            tvLianxiren.setText(NullUtil.nullToStrLine(mData.getContactName()));
                            tvLianxidianhua.setText(NullUtil.nullToStrLine(mData.getContactTel()));
                            tvJianyipiaoleixing.setText(NullUtil.nullToStrLine(mData.getImmuneTicketType_v()));
                            tvJiaogeriqi.setText(NullUtil.nullToStrLine(mData.getDeliveryDate()));

                            tvSuoshugongshi.setText(NullUtil.nullToStrLine(mData.getDeptName()));
                            // These two fields use nullToStr rather than the nullToStrLine used by
                            // the fields around them.
                            tvTuisongfanwei.setText(NullUtil.nullToStr(mData.getCustGrade_v()));
                            tvDiqufanwei.setText(NullUtil.nullToStr(mData.getBelongArea_v()));
                            tvJingpaikaishishijian.setText(NullUtil.nullToStrLine(mData.getStartTime()));
                            tvJingpaijieshushijian.setText(NullUtil.nullToStrLine(mData.getEndTime()));

                            // The delivery address is the province, city, area and detail strings
                            // joined with no separator.
                            tvJiaogedizhi.setText(mData.getDeliveryProvinceName() + mData.getDeliveryCityName() + mData.getDeliveryAreaName() + mData.getDetailAddress());
                            tvJiaotongqingkuang.setText(NullUtil.nullToStrLine(mData.getTrafficInfo()));
                            tvQita.setText(NullUtil.nullToStrLine(mData.getRemark()));
                            // Tags are rebuilt only when the response has other-info values;
                            // otherwise the flow layout is left untouched.
                            if (NullUtil.isNotNull(mData.getOtherInfo_v())) {
                                showFL2(mData.getOtherInfo_v());
                            }

                            List<ProductBanner> picAndVideoList = mData.getPicAndVideoList();

                            List<BannerBean> bannerBeanList = new ArrayList<>();
                            // The carousel is rebuilt only when the media list is present.
                            if (NullUtil.isNotNull(picAndVideoList)) {
                                for (int i = 0; i < picAndVideoList.size(); i++) {
                                    ProductBanner pb = picAndVideoList.get(i);
                                    BannerBean bean = new BannerBean();

                                    // Type "1" maps to view type 1; any other type, including
                                    // null, maps to view type 2.
                                    if ("1".equals(pb.getType())) {
                                        bean.setViewType(1);
                                    } else {
                                        bean.setViewType(2);
                                    }
                                    // The first-frame image URL is the media URL with the
                                    // MainConfig suffix appended; the plain URL is kept as the
                                    // image URL.
                                    bean.setFirstPic(pb.getUrl() + MainConfig.objectMainVideoPath_FIRSTIMG);
                                    bean.setImageUrl(pb.getUrl());
                                    bannerBeanList.add(bean);

                                }
                                setBanners(bannerBeanList);
                            }
                        }
                        // Runs whether or not the code check passed, so the dialog opened at the
                        // start is always closed after a response.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpCommodityDetailBean> response) {
                        // The superclass handler runs first, then the error toast, then the
                        // progress dialog is closed.
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });

    }

    //商品下架
    private void downGoods() {
        // Takes the commodity off sale. ParamGoods is serialised with Gson and carries the token
        // plus a list holding just this id.
        MProgressDialog.showProgress(mContext, "加载中...");
        ParamGoods paramGoods = new ParamGoods();
        paramGoods.setToken(userSharedprefenceUtil.getToken());
        List<Long> list = new ArrayList<>();
        list.add(goodsId);
        paramGoods.setGoodsIds(list);
        OkGo.<HttpResultBean>post("https://shopping.example/prod-api/app/goods/downGoodsByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(new Gson().toJson(paramGoods))
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean httpbean = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, httpbean.getCode(), httpbean.getMsg())) {
                            // Subscribers elsewhere receive a CommodityAdminMessageEvent with "1"
                            // after a successful take-down.
                            EventBus.getDefault().post(new CommodityAdminMessageEvent("1"));
                            ToastUtil.showSuccess(mContext, "下架成功");
                            // Reloads so the badge and buttons reflect the new status; the reload
                            // shows its own progress dialog.
                            getCommodityInfo();
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }

                });

    }

    /**
     * Fills the trait flow layout with one row per string, each row an icon followed by a label.
     * lp1 is shared by every label and by each row added to the layout, giving all of them the
     * same margins.
     */
    private void showFL2(List<String> strlist) {
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(0, 3, 12, 5);
        //设置我们自己想要的样式
        if (fvTrait != null) {
            // Clearing first keeps a reload from adding a second copy of every tag.
            fvTrait.removeAllViews();
        }
        //动态加载标签
        for (int i = 0; i < strlist.size(); i++) {
            // Each row is a horizontal LinearLayout so the icon and its text stay together as one
            // item when the flow layout wraps.
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(lp);
            TextView tv = new TextView(mContext);
            tv.setPadding(5, 5, 5, 5);
            tv.setText(strlist.get(i));
            tv.setMaxEms(10);  //设置显示长度
            tv.setTextSize(12);
            // A single line combined with the 10-em limit keeps long trait names from stretching a
            // tag.
            tv.setSingleLine();
            tv.setTextColor(getResources().getColor(R.color.color_text_info_black));
            tv.setLayoutParams(lp1);
            ImageView iv = new ImageView(this);
            iv.setBackgroundResource(R.mipmap.ic_choose_red);
            // The icon is fixed at 30 by 30 pixels.
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(30, 30);
            iv.setLayoutParams(lp3);
            ll.addView(iv);
            ll.addView(tv);


            fvTrait.addView(ll, lp1);
        }
    }


    /**
     * Video player taken from the carousel's first VideoHolder; null until a page selection finds
     * one, and used by the pause, resume and back handlers.
     */
    StandardGSYVideoPlayer player;

    /**
     * 设置banner
     */
    private void setBanners(List<BannerBean> bannerBeanList) {
        //设置banner样式
        bannerDetails.addBannerLifecycleObserver(this)
                .setAdapter(new MultipleTypesAdapter(this, bannerBeanList))
                .setIndicator(new NumIndicator(this)).setIndicatorGravity(IndicatorConfig.Direction.LEFT)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // 页面滚动事件
                    }

                    // Until a player has been captured, each selection inspects the adapter's
                    // current view holder and keeps its player if it is a VideoHolder. Once
                    // captured, selecting any page other than 0 resets that player, while
                    // returning to page 0 leaves it alone.
                    @Override
                    public void onPageSelected(int position) {
                        Log.e("--", "position:" + position);
                        if (null == player) {
                            RecyclerView.ViewHolder viewHolder = bannerDetails.getAdapter().getViewHolder();
                            if (viewHolder instanceof VideoHolder) {
                                VideoHolder holder = (VideoHolder) viewHolder;
                                player = holder.player;
                            }
                        } else {
                            if (position != 0) {
                                player.onVideoReset();
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

    }

   /**
    * Deletes the commodity. It sends the same token-and-id-list payload as downGoods but to the
    * delete endpoint, and is only called after the user confirms in the dialog.
    */
   private void deleteGoods(){
        MProgressDialog.showProgress(mContext,"删除中...");
       ParamGoods param =new ParamGoods();
       param.setToken(userSharedprefenceUtil.getToken());
       // Arrays.asList gives a fixed-size single-element list, which is all the Gson serialisation
       // needs.
       param.setGoodsIds(Arrays.asList(goodsId));

       OkGo.<HttpResultBean>post("https://shopping.example/prod-api/app/goods/delGoodsByAppAdministrator"+ userSharedprefenceUtil.getUrlTokenStr())
               .tag(this)
               .upJson(new Gson().toJson(param))
               .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                   @Override
                   public void onSuccess(Response<HttpResultBean> response) {
                       HttpResultBean httpbean= response.body();
                       if (CheckHttpCodeUtil.checkCode(mContext,httpbean.getCode(), httpbean.getMsg())) {
                           EventBus.getDefault().post(new CommodityAdminMessageEvent("1"));
                           ToastUtil.showSuccess(mContext,"删除成功");
                           // The commodity no longer exists, so the screen is closed instead of
                           // reloaded; the event above lets other screens refresh.
                           finish();
                       }
                       // Dismissal runs after finish() as well, so the dialog never outlives the
                       // closed screen.
                       MProgressDialog.dismissProgress();
                   }

                   @Override
                   public void onError(Response<HttpResultBean> response) {
                       super.onError(response);
                       ToastUtil.showError(mContext,"连接出错");
                       MProgressDialog.dismissProgress();
                   }

               });
    }

    /**
     * Pauses the captured video while the screen is not in the foreground; nothing happens if no
     * player was captured.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 需要在onPause中停止视频播放
        if (null != player) {
            player.onVideoPause();
        }
    }

    /**
     * Resumes the captured video when the screen returns; nothing happens if no player was
     * captured.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != player) {
            player.onVideoResume();
        }
    }

    /**
     * GSYVideoManager.releaseAllVideos releases every player the library manages, not only the one
     * captured here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 需要在onDestroy中释放播放器资源
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Clears the player's callbacks before the default back handling finishes the activity, so
     * they do not fire during teardown.
     */
    @Override
    public void onBackPressed() {
        if (null != player) {
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }


    /**
     * Because loading happens here rather than in onCreate, coming back from the edit screen shows
     * the saved changes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getCommodityInfo();

    }

    @OnClick({R.id.img_back, R.id.img_delete,  R.id.btn_xiugai,R.id.btn_xiajia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens the add/edit screen in edit mode for the same id; the reload in onStart picks
            // up the result afterwards.
            case R.id.btn_xiugai:
                Intent intent = new Intent();
                intent.setClass(mContext, CommodityAdminAddActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("type","2");//2修改
                startActivity(intent);
                break;
            // Takes the item off sale immediately, with no confirmation dialog, unlike delete.
            case R.id.btn_xiajia:
                downGoods();
                break;
            case R.id.img_delete:
                // Deletion is blocked on the client for listed goods (status "a1"). This reads the
                // status from the last successful load; before one, the tap does nothing.
                if (mData == null) return;
                if ("a1".equals(mData.getAddStatus()) ){
                    ToastUtil.showError(mContext,"已上架商品不允许删除");
                    return;
                }
                //先问是否删除，调用删除接口
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确认删除当前商品？", "删除", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            // Delete starts only after the user picks the dialog's delete button;
                            // cancelling makes no request.
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                deleteGoods();
                                return false;
                            }
                        });
                break;
        }
    }



}
