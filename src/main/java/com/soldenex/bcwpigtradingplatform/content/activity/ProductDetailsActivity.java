/*
 * Shows one goods listing, sold either at a fixed price or by auction, and lets the user buy or
 * bid on it. Each time the screen starts, on pull-to-refresh, and once when the countdown ends,
 * getCommodityDetail posts the ids from the launching intent and fills the views from the reply.
 * The reply's sale mode (bidWay) and status pick which rows show, how the submit button looks, and
 * which screen it opens. A single CountDownTimerSupport drives the countdown digits through
 * setTvTime, and isTimerFinish stops the reload after expiry from starting another countdown. For
 * users whose identity type is "0", prices and contact data are masked, and the call, map and
 * submit actions show a message instead.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.MultipleTypesAdapter;
import com.soldenex.bcwpigtradingplatform.baseview.FlowLayout;
import com.soldenex.bcwpigtradingplatform.baseview.NumIndicator;
import com.soldenex.bcwpigtradingplatform.baseview.viewholder.VideoHolder;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.BannerBean;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.ProductBanner;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityDetailBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.soldenex.bcwpigtradingplatform.utils.MapUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//商品详情
public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.banner_details)
    Banner bannerDetails;
    @BindView(R.id.tv_daojishi_k)
    TextView tvDaojishiK;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_linkmanhead)
    ImageView imgLinkmanhead;
    @BindView(R.id.tv_linkmanname)
    TextView tvLinkmanname;
    @BindView(R.id.img_linkman_call)
    ImageView imgLinkmanCall;
    @BindView(R.id.tv_linkmanphone)
    TextView tvLinkmanphone;
    @BindView(R.id.tv_deptname)
    TextView tvDeptname;
    @BindView(R.id.img_dianpu_call)
    ImageView imgDianpuCall;
    @BindView(R.id.tv_deptuser)
    TextView tvDeptuser;
    @BindView(R.id.img_position)
    ImageView imgPosition;
    @BindView(R.id.tv_depttuserphone)
    TextView tvDepttuserphone;
    @BindView(R.id.tv_jiaotongqingkuang)
    TextView tvJiaotongqingkuang;
    @BindView(R.id.tv_name)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_qipaijiage)
    TextView tvQipaijiage;//起拍价格
    @BindView(R.id.tv_jiajiafudu)
    TextView tvJiajiafudu;//加价幅度
    @BindView(R.id.tv_chushoushuliang)
    TextView tvChushoushuliang;
    @BindView(R.id.tv_yugujunzhong)
    TextView tvYugujunzhong;
    @BindView(R.id.tv_jianyipiaoleixing)
    TextView tvJianyipiaoleixing;
    @BindView(R.id.tv_jingpaicishu)
    TextView tvJingpaicishu;//竞拍次数
    @BindView(R.id.tv_maxprice)
    TextView tvMaxprice;//最高出价
    @BindView(R.id.tv_jingpaikaishishijian)
    TextView tvJingpaikaishishijian;//竞拍开始时间
    @BindView(R.id.tv_jingpaijieshushijian)
    TextView tvJingpaijieshushijian;//竞拍结束时间
    @BindView(R.id.tv_jianyipiaoleixing_jingjia)
    TextView tvJianyipiaoleixingJingjia;
    @BindView(R.id.tv_jiaogeriqi)
    TextView tvJiaogeriqi;
    @BindView(R.id.tv_jiaogedizhi)
    TextView tvJiaogedizhi;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R.id.ll_fudu)
    LinearLayout llFudu;
    @BindView(R.id.ll_jingpaiyaoqiu)
    LinearLayout llJingpaiyaoqiu;
    @BindView(R.id.ll_jingpaikaishishijian)
    LinearLayout llJingpaikaishishijian;
    @BindView(R.id.ll_jingpaijieshushijian)
    LinearLayout llJingpaijieshushijian;
    @BindView(R.id.ll_jianyipiaoleixing_jingjia)
    LinearLayout llJianyipiaoleixingJingjia;
    @BindView(R.id.fv_trait)
    FlowLayout fvTrait;
    @BindView(R.id.fv_tag)
    FlowLayout fvTag;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_time_miao)
    TextView tvTimeMiao;
    @BindView(R.id.tv_time_fen)
    TextView tvTimeFen;
    @BindView(R.id.tv_time_shi)
    TextView tvTimeShi;
    @BindView(R.id.tv_starttime_key)
    TextView tvStarttimeKey;
    @BindView(R.id.tv_endtime_key)
    TextView tvEndtimeKey;
    @BindView(R.id.ll_daojishi)
    LinearLayout llDaojishi;
    /**
     * Set once the countdown has run out, so the reload that expiry triggers does not start a new
     * timer; onStart clears it again.
     */
    private boolean isTimerFinish = false;
    /**
     * The one countdown in use; setTimer stops the old one before replacing it, and onDestroy
     * stops it.
     */
    private CountDownTimerSupport mTimer;

    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Read with a default of -1 when the intent carries no "goodsId"; it is sent to the server and
     * passed on to the submit screens unchanged.
     */
    private Long goodsId;
    private String recordId;
    private int goodsViewFrom;//商品来源
    private String auctions;//竞拍轮次ID
    private String bidWay;//售卖方式: fixed_price - 一口价
    /**
     * Captured from the banner's video holder on the first page change, then paused, resumed and
     * reset by the lifecycle and page callbacks.
     */
    StandardGSYVideoPlayer player;//视频播放器实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        setTitle("商品详情");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        Intent intent = getIntent();
        // The three ids are read once here and reused by every later reload and by the submit
        // button, so a refresh never changes which item is shown.
        goodsId = intent.getLongExtra("goodsId", -1L);
        recordId = intent.getStringExtra("recordId");
        goodsViewFrom = intent.getIntExtra("goodsViewFrom", -1);

        refresh.setRefreshHeader(new ClassicsHeader(mContext));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 1200 ms delay, whether or not the reload has
                // finished.
                refreshLayout.finishRefresh(1200);
                getCommodityDetail();
            }
        });
    }


    @Override
    protected void onStart() {
        // The reload runs on every start, not just the first, so coming back from the order or bid
        // screen shows the new status and price. Clearing the flag first lets a fresh countdown
        // begin.
        super.onStart();
        isTimerFinish = false;
        getCommodityDetail();
    }


    /**
     * Posts token, goodsId, recordId and goodsViewFrom as a JSON body, with the token also
     * appended to the URL. The request is tagged with this activity so onDestroy can cancel it. On
     * success it fills every view, on failure it closes the screen.
     */
    private void getCommodityDetail() {
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("goodsId", goodsId);
        map.put("recordId", recordId);
        map.put("goodsViewFrom", goodsViewFrom);
        // The map's null or -1 values go into the JSON as they are; nothing here checks them.
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<HttpCommodityDetailBean> getRequest = OkGo.<HttpCommodityDetailBean>post("https://shopping.example/prod-api/app/goods/getGoodsView" + userSharedprefenceUtil.getUrlTokenStr()).tag(this);
        getRequest.upJson(jsonObject).execute(new JSONCallBack<HttpCommodityDetailBean>(HttpCommodityDetailBean.class) {
            @Override
            public void onSuccess(Response<HttpCommodityDetailBean> response) {
                HttpCommodityDetailBean data = response.body();
                // Views are only updated when the response code passes the check. The progress
                // dialog is dismissed below either way.
                if (CheckHttpCodeUtil.checkCode(mContext, data.getCode(), data.getMsg())) {
                    Commodity commodity = data.getData();
                    // Stored in a field because the submit button's listener and the status block
                    // read it later.
                    bidWay = commodity.getBidWay();

                    //售卖方式: fixed_price - 一口价
                    if ("fixed_price".equals(bidWay)) {
                        // A countdown starts only when the server sends a non-zero remaining time
                        // and the previous countdown has not already run out. Example: times =
                        // 90000 starts a 90 s timer; when it ends, the reload that onFinish
                        // triggers arrives after isTimerFinish became true, so no second timer
                        // starts.
                        if (0 != commodity.getTimes() && !isTimerFinish) {
                            setTimer(commodity.getTimes());
                        }
                        // Fixed-price layout: the countdown shows, the starting-price and
                        // increment rows are hidden, and the generic time rows are relabelled as
                        // sale start and end times.
                        llDaojishi.setVisibility(View.VISIBLE);
                        llJiage.setVisibility(View.GONE);
                        llFudu.setVisibility(View.GONE);
                        tvStarttimeKey.setText("销售开始时间:");
                        tvEndtimeKey.setText("销售结束时间:");
                        tvJingpaikaishishijian.setText(commodity.getStartTime());
                        tvJingpaijieshushijian.setText(commodity.getEndTime());
                        if ("0".equals(userSharedprefenceUtil.getIdentityType())) {//0-不显示信息
                            tvPrice.setText(R.string.hide_str);
                        } else {
                            // The unit price is formatted to two decimals and followed by the unit
                            // of measure.
                            tvPrice.setText(ConvertUtil.doubleToStr00(commodity.getUnitPrice()) + "元/" + commodity.getUnitMeasure_v());
                        }

                    } else {


                        if (0 != commodity.getTimes() && !isTimerFinish) {
                            setTimer(commodity.getTimes());
                        }
                        // Auction layout: the single price row is swapped for starting price,
                        // increment, bid count, highest bid and the auction time rows.
                        llDaojishi.setVisibility(View.VISIBLE);
                        llPrice.setVisibility(View.GONE);
                        llJiage.setVisibility(View.VISIBLE);
                        llFudu.setVisibility(View.VISIBLE);
                        llJingpaikaishishijian.setVisibility(View.VISIBLE);
                        llJingpaijieshushijian.setVisibility(View.VISIBLE);
                        llJianyipiaoleixingJingjia.setVisibility(View.VISIBLE);
                        if ("0".equals(userSharedprefenceUtil.getIdentityType())) {//0-不显示信息
                            tvQipaijiage.setText(R.string.hide_str);
                        } else {
                            tvQipaijiage.setText(ConvertUtil.doubleToStr00(commodity.getUnitPrice()) + "元/" + commodity.getUnitMeasure_v());
                        }
                        tvJiajiafudu.setText(ConvertUtil.doubleToStr00(commodity.getMarkUp()) + "元/" + commodity.getUnitMeasure_v());

                        tvJingpaicishu.setText(commodity.getAuctionNum_v());//竞拍次数
                        tvJingpaikaishishijian.setText(commodity.getStartTime());
                        // The end time shown here comes from the actual end time, not the planned
                        // end time used in the fixed-price branch.
                        tvJingpaijieshushijian.setText(commodity.getActualEndTime());

                        // Kept for the submit button, which passes this round id to the bid
                        // screen.
                        auctions = commodity.getAuctions();
                        String unitStr = commodity.getUnitMeasure_v();
                        String maxPrice = ConvertUtil.doubleToStr00(commodity.getMaxPrice());
                        // A zero highest bid shows a dash. The formatter's result is compared to
                        // both "0.00" and "0", so either format counts as no bid yet.
                        if ("0.00".equals(maxPrice) || "0".equals(maxPrice)) {
                            tvMaxprice.setText(" -");
                        } else {
                            tvMaxprice.setText(maxPrice + "元/" + unitStr);
                        }
                    }
                    tvTitle.setText(commodity.getGoodsBreed_v());
                    // Whole values are printed without decimals, using the helper named
                    // doubleToStr_noReserve.
                    tvChushoushuliang.setText(ConvertUtil.doubleToStr_noReserve(commodity.getAddNum()) + "头");//出售数量
                    tvYugujunzhong.setText(ConvertUtil.doubleToStr_noReserve(commodity.getOneWeight()) + "斤/头");//单体重量
                    tvJianyipiaoleixing.setText(NullUtil.nullToStrLine(commodity.getImmuneTicketType_v()));
                    tvJianyipiaoleixingJingjia.setText(NullUtil.nullToStrLine(commodity.getImmuneTicketType_v()));
                    tvJiaogeriqi.setText(commodity.getDeliveryDate());
                    tvQita.setText(commodity.getRemark());

                    // This masking runs after the branch above, so for hidden users it also
                    // overwrites the highest bid and the quantity set earlier.
                    if ("0".equals(userSharedprefenceUtil.getIdentityType())) {//0-不显示信息
                        tvDeptname.setText(R.string.hide_str);
                        tvLinkmanname.setText(R.string.hide_str);
                        tvLinkmanphone.setText(R.string.hide_str);
                        tvJiaogedizhi.setText(R.string.hide_str);
                        tvDeptuser.setText(R.string.hide_str);
                        tvDepttuserphone.setText(R.string.hide_str);
                        tvMaxprice.setText(R.string.hide_str);
                        tvChushoushuliang.setText(R.string.hide_str);//出售数量
                    } else {
                        tvDeptname.setText(commodity.getDeptName());
                        tvLinkmanname.setText(commodity.getContactName());//联系人
                        tvLinkmanphone.setText(commodity.getContactTel());//联系电话
                        // The address is joined from province, city, area and detail with no
                        // separator; null parts become the helper's empty replacement.
                        tvJiaogedizhi.setText(NullUtil.nullToStr(commodity.getDeliveryProvinceName()) + NullUtil.nullToStr(commodity.getDeliveryCityName()) +
                                NullUtil.nullToStr(commodity.getDeliveryAreaName()) + NullUtil.nullToStr(commodity.getDetailAddress()));
                        tvDeptuser.setText(NullUtil.nullToStrLine(commodity.getDeptContactName()));
                        tvDepttuserphone.setText(NullUtil.nullToStrLine(commodity.getDeptContactTel()));
                    }
                    tvJiaotongqingkuang.setText(NullUtil.nullToStr(commodity.getTrafficInfo()));

                    // The two flow layouts are only rebuilt when their lists are present. If a
                    // later reply has no list, the previous chips stay on screen.
                    if (NullUtil.isNotNull(commodity.getTopList())) {
                        showFL1(commodity.getTopList());
                    }
                    if (NullUtil.isNotNull(commodity.getOtherInfo_v())) {
                        showFL2(commodity.getOtherInfo_v());
                    }
                    // Each picture/video entry becomes a BannerBean. Type "1" is an image (view
                    // type 1) and anything else is a video (view type 2); the cover image and URL
                    // are copied across.
                    List<ProductBanner> picAndVideoList = commodity.getPicAndVideoList();
                    List<BannerBean> bannerBeans = new ArrayList<>();
                    if (NullUtil.isNotNull(picAndVideoList)) {
                        for (int i = 0; i < picAndVideoList.size(); i++) {
                            ProductBanner banner = picAndVideoList.get(i);
                            BannerBean bannerBean = new BannerBean();
                            if ("1".equals(banner.getType())) {
                                bannerBean.setViewType(1);//1 图片
                            } else {
                                bannerBean.setViewType(2);//2 视频
                            }
                            bannerBean.setFirstPic(banner.getFirstPic());
                            bannerBean.setImageUrl(banner.getUrl());
                            bannerBeans.add(bannerBean);
                        }
                        setBanners(bannerBeans);
                    }

                    // The listener is replaced on each load. It reads bidWay at click time, so it
                    // follows the latest reply. Fixed-price items open the order screen with
                    // pagetype "add"; anything else opens the bid screen with the round id.
                    btnSubmit.setOnClickListener(view -> {
                        if ("0".equals(userSharedprefenceUtil.getIdentityType())) {//0-不显示信息
                            ToastUtil.showError(mContext, getString(R.string.hide_msg));
                        } else {
                            Intent intent = new Intent();
                            if ("fixed_price".equals(bidWay)) {/*售卖方式: fixed_price - 一口价*/
                                intent.setClass(mContext, OrderSubmitActivity.class);
                                intent.putExtra("goodsId", goodsId);
                                intent.putExtra("recordId", recordId);
                                intent.putExtra("goodsViewFrom", goodsViewFrom);
                                intent.putExtra("pagetype", "add");
                            } else {
                                intent.setClass(mContext, AuctionSubmitActivity.class);
                                intent.putExtra("auctions", auctions);
                                intent.putExtra("goodsId", goodsId);
                                intent.putExtra("recordId", recordId);
                                intent.putExtra("goodsViewFrom", goodsViewFrom);
                            }
                            startActivity(intent);
                        }
                    });
                    //竞拍即将开始/竞拍中/已结束
                    if ("1".equals(commodity.getBidStatus())) {//按钮显示等候开始
                        tvDaojishiK.setText("距开始");
                        btnSubmit.setFocusable(false);
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.shape_gray_bg_circle22);
                        btnSubmit.setText("等候开始");
                    } else if ("2".equals(commodity.getBidStatus())) {//竞拍中
                        tvDaojishiK.setText("距结束");
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                        btnSubmit.setBackgroundResource(R.drawable.shape_maincolor_bg_circle22);
                        btnSubmit.setText("立即出价");
                    } else { //竞拍已结束,不能点击
                        btnSubmit.setFocusable(false);
                        btnSubmit.setEnabled(false);
                        btnSubmit.setBackgroundResource(R.drawable.shape_gray_bg_circle22);
                        // The ended label depends on the sale mode, so fixed-price and auction
                        // items show different text.
                        if ("fixed_price".equals(bidWay)) {
                            btnSubmit.setText("销售结束");
                        } else {
                            btnSubmit.setText("已结束");
                        }
                        llDaojishi.setVisibility(View.GONE);
                    }
                }
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onError(Response<HttpCommodityDetailBean> response) {
                // A failed request closes the screen, then shows a connection error toast and
                // dismisses the progress dialog.
                super.onError(response);
                finish();
                ToastUtil.showError(mContext, "连接出错");
                MProgressDialog.dismissProgress();
            }
        });
    }

    /**
     * Fills fvTag with one green, single-line text chip per string. Old children are removed
     * first, so a reload does not duplicate chips. Margins and padding are raw pixel values, and
     * every chip shares the same LayoutParams instance.
     */
    private void showFL1(List<String> listUrl) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 5, 15, 5);
        //设置每条横向间距  上下间距
        if (null != fvTag) {
            fvTag.removeAllViews();
        }
        // Text is capped at 10 ems on one line, so long labels are cut rather than wrapped.
        for (int i = 0; i < listUrl.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(10, 3, 10, 3);
            textView.setText(listUrl.get(i));
            textView.setMaxEms(10);
            textView.setSingleLine();
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.color_text_green));
            textView.setBackgroundResource(R.drawable.shape_green_bg_circle3);
            textView.setLayoutParams(layoutParams);
            fvTag.addView(textView, layoutParams);
        }
    }

    /**
     * Fills fvTrait with one row per string: a 30×30 px check icon followed by the text. It is
     * cleared first, like showFL1.
     */
    private void showFL2(List<String> listUrl) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 3, 12, 5);
        //设置每条横向间距  上下间距
        if (null != fvTrait) {
            fvTrait.removeAllViews();
        }
        for (int i = 0; i < listUrl.size(); i++) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView textView = new TextView(mContext);
            textView.setPadding(5, 5, 5, 5);
            textView.setText(listUrl.get(i));
            textView.setMaxEms(10);
            textView.setTextSize(12);
            textView.setSingleLine();
            textView.setTextColor(getResources().getColor(R.color.color_text_info_black));
            textView.setLayoutParams(layoutParams);
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.mipmap.ic_choose_red);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            layout.addView(imageView);
            layout.addView(textView);
            // The outer row gets the shared margins from layoutParams. Those params are also set
            // on the inner TextView, so the spacing is applied at both levels.
            fvTrait.addView(layout, layoutParams);
        }
    }

    /**
     * Replaces any running countdown with a new one of millisec length that ticks every 1000 ms.
     * Each tick writes the remaining time into the three digit views.
     */
    private void setTimer(long millisec) {
        if (NullUtil.isNotNull(mTimer)) {
            mTimer.stop();
        }
        mTimer = new CountDownTimerSupport(millisec, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long time) {
                setTvTime(time);
            }

            @Override
            public void onFinish() {
                // On expiry the digits are forced to zero, and the page is reloaded only the first
                // time. The flag is set after the reload call; the request is asynchronous, so its
                // reply sees the flag as true.
                setTvTime(0);
                if (!isTimerFinish) {
                    getCommodityDetail();//刷新
                }
                isTimerFinish = true;
            }

            @Override
            public void onCancel() {

            }
        });
        mTimer.start();
    }

    /**
     * Rebuilds the banner with a multi-type adapter and a number indicator on each successful
     * load. The page listener handles the video player.
     */
    private void setBanners(List<BannerBean> bannerBeans) {
        bannerDetails.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new MultipleTypesAdapter(this, bannerBeans))
                .setIndicator(new NumIndicator(this))
                .setIndicatorGravity(0)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e("--", "position:" + position);
                        // On the first page change the player is taken from the adapter's current
                        // view holder, but only if that holder is a VideoHolder. If it is not,
                        // player stays null and the next page change tries again.
                        if (player == null) {
                            RecyclerView.ViewHolder viewHolder = bannerDetails.getAdapter().getViewHolder();
                            if (viewHolder instanceof VideoHolder) {
                                VideoHolder vh = (VideoHolder) viewHolder;
                                player = vh.player;
                            }
                            return;
                        } else {
                            // Once a player is known, moving to any page other than 0 resets its
                            // playback. Returning to page 0 does not restart it.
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

    @Override
    protected void onPause() {
        super.onPause();
        // The video follows the activity lifecycle: it pauses with the screen and resumes when the
        // screen returns.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player in the video manager, not just this screen's.
        GSYVideoManager.releaseAllVideos();
        // The countdown and the replies still on their way would reload a closed screen.
        if (NullUtil.isNotNull(mTimer)) {
            mTimer.stop();
        }
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            // Clears the player's callbacks before leaving, so video events are not delivered to
            // this closing screen.
            player.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }


    /**
     * Splits the formatted gap into seconds, minutes and hours by position from the end. Example:
     * "12:05:09" (length 8) gives seconds substring(6,8) = "09", minutes substring(3,5) = "05" and
     * hours substring(0,2) = "12". A longer hour part such as "123:05:09" keeps all of its leading
     * digits. The string must have at least six characters.
     */
    private void setTvTime(long millisUntilFinished) {
        String strTime = DateUtil.getGapTime(millisUntilFinished);
        tvTimeMiao.setText(strTime.substring(strTime.length() - 2, strTime.length()));
        tvTimeFen.setText(strTime.substring(strTime.length() - 5, strTime.length() - 3));
        tvTimeShi.setText(strTime.substring(0, strTime.length() - 6));
    }

    @OnClick({R.id.img_linkman_call, R.id.img_dianpu_call, R.id.img_position})
    public void onViewClicked(View view) {
        // Every action first checks the masked identity type. The phone numbers and address are
        // read back from the text views, so they are exactly what the last load displayed.
        switch (view.getId()) {
            case R.id.img_linkman_call:
                if ("0".equals(userSharedprefenceUtil.getIdentityType())) {//0-不显示信息
                    ToastUtil.showError(mContext, getString(R.string.hide_msg));
                } else {
                    MyUtil.callPhone(mContext, tvLinkmanphone.getText().toString());
                }
                break;
            case R.id.img_dianpu_call:
                if ("0".equals(userSharedprefenceUtil.getIdentityType())) {//0-不显示信息
                    ToastUtil.showError(mContext, getString(R.string.hide_msg));
                } else {
                    MyUtil.callPhone(mContext, tvDepttuserphone.getText().toString());
                }
                break;
            case R.id.img_position:
                if ("0".equals(userSharedprefenceUtil.getIdentityType())) {//0-不显示信息
                    ToastUtil.showError(mContext, getString(R.string.hide_msg));
                } else {
                    // Navigation uses the first map app found installed among the two checked, and
                    // falls back to opening a web map with the delivery address.
                    if (MapUtil.isGdMapInstcalled()) {
                        MapUtil.OpenGaodeMap(mActivity, tvJiaogedizhi.getText().toString());
                    } else if (MapUtil.isBaiduMapInstalled()) {
                        MapUtil.OpenBaiduMap(mActivity, tvJiaogedizhi.getText().toString());
                    } else {
                        MapUtil.OpenBaiduUrlMap(mActivity, tvJiaogedizhi.getText().toString());
                    }
                }
                break;
        }
    }
}
