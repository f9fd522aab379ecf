/*
 * Builds the user's profile screen: it shows stored user details, a grid of shortcuts that depends
 * on the user's identity type, order-status rows, and for most identity types an order statistics
 * bar chart. The inflate step in onCreateView binds views and registers for EventBus, and
 * onDestroyView undoes both and cancels pending requests by tag. On every start, and when a tab
 * event with value 4 arrives, it posts to the order-count endpoint to fill totals, badges and the
 * service phone number. A second request returns chart points for the period kept in chartType,
 * and showDataOnChartOfYuanyin draws them as two grouped bar series.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.ShortcutAdapter;
import com.soldenex.bcwpigtradingplatform.baseview.MyChartLineMarkView;
import com.soldenex.bcwpigtradingplatform.baseview.RoundImageView;
import com.soldenex.bcwpigtradingplatform.callback.MainTabMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.activity.AllAuctionActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.CommodityAdminActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.FeedBackActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.MyAuctionActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderAffirmActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.WebActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.SettingActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.OrderChart;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpOrderChartListBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpOrderCountBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 我的页面
 *
 */
public class MineFragment extends Fragment {

    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.tv_allfunction)
    LinearLayout tvAllfunction;
    @BindView(R.id.rv_shortcut)
    RecyclerView rvShortcut;


    @BindView(R.id.ll_order1)
    LinearLayout llOrder1;
    @BindView(R.id.ll_order2)
    LinearLayout llOrder2;
    @BindView(R.id.ll_order3)
    LinearLayout llOrder3;
    @BindView(R.id.ll_order4)
    LinearLayout llOrder4;
    @BindView(R.id.ll_order5)
    LinearLayout llOrder5;
    @BindView(R.id.ll_allolder)
    LinearLayout llAllolder;

    @BindView(R.id.tv_jiaoyicishu)
    TextView tvJiaoyicishu;
    @BindView(R.id.tv_jiaoyishuliang)
    TextView tvJiaoyishuliang;
    @BindView(R.id.tv_zongjine)
    TextView tvZongjine;
    @BindView(R.id.tv_tabday)
    TextView tvTabday;
    @BindView(R.id.tv_tabweek)
    TextView tvTabweek;
    @BindView(R.id.tv_tabmonth)
    TextView tvTabmonth;
    @BindView(R.id.manager_chart3)
    BarChart dataChart3;
    @BindView(R.id.tv_msg1)
    TextView tvMsg1;
    @BindView(R.id.tv_msg2)
    TextView tvMsg2;
    @BindView(R.id.tv_msg3)
    TextView tvMsg3;
    @BindView(R.id.ll_dingdantongji)
    LinearLayout llDingdantongji;
    private Unbinder unbinder;
    private List<String> emptList = new ArrayList<>();
    private CombinedData data;
    private ShortcutAdapter shortcutAdapter;
    private View view;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Service phone number used by the 联系客服 shortcut; it is only assigned from a successful
     * order-count reply, so it stays null until that reply has arrived.
     */
    private String kfdh;

    /**
     * Chart period sent as the request's "type": 1 for the day tab, 2 for week, 3 for month, as
     * mapped in onViewClicked and setSelect.
     */
    private int chartType = 1;


    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Runs before onStart, which reads userSharedprefenceUtil, so that field must be assigned here
     * first; ButterKnife binding must also come before any bound view is touched.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so onEvent can only
        // arrive while the views are bound.
        EventBus.getDefault().register(this);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(getActivity());
        tvName.setText(userSharedprefenceUtil.getCustName());
        tvPhone.setText(userSharedprefenceUtil.getCustTel());
        // The VIP badge is only made visible for grade "lv3"; nothing here hides it, so other
        // grades keep whatever visibility the layout gives it.
        if ("lv3".equals(userSharedprefenceUtil.getCustGrade())) {
            imgVip.setVisibility(View.VISIBLE);
        }

        final List<String> mShortList = new ArrayList<>();
        mShortList.clear();
        boolean isGys=false;//供应商
        // Identity type "2" gets five shortcuts (商品管理, 订单确认, 查看报价, 意见反馈, 订货简报); any other type
        // gets three (联系客服, 我的报价, 意见反馈). The order of the add calls is the order shown in the
        // five-column grid.
        if ("2".equals(userSharedprefenceUtil.getIdentityType())) {
            isGys=true;
            mShortList.add("商品管理");
            mShortList.add("订单确认");
        }
        if(!isGys){
            mShortList.add("联系客服");
            mShortList.add("我的报价");
        }
        if(isGys){
            mShortList.add("查看报价");
        }
        mShortList.add("意见反馈");
        if(isGys){
            mShortList.add("订货简报");
        }

        rvShortcut.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        shortcutAdapter = new ShortcutAdapter(mShortList);
        rvShortcut.setAdapter(shortcutAdapter);
        shortcutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Dispatch is by the label text itself, so each string added to mShortList must
                // match a case exactly; a label with no matching case starts nothing.
                switch (mShortList.get(position)) {
                    case "商品管理":
                        intent.setClass(getActivity(), CommodityAdminActivity.class);
                        startActivity(intent);
                        break;
                    case "订单确认":
                        intent.setClass(getActivity(), OrderAffirmActivity.class);
                        startActivity(intent);
                        break;
                    case "联系客服":
                        // Uses kfdh as it stands at click time, which depends on whether
                        // getOrderCount has already succeeded.
                        MyUtil.callPhone(getActivity(), kfdh);
                        break;
                    case "我的报价":
                        intent.setClass(getActivity(), MyAuctionActivity.class);
                        startActivity(intent);
                        break;
                    case "意见反馈":
                        intent.setClass(getActivity(), FeedBackActivity.class);
                        startActivity(intent);
                        break;
                    case "查看报价":
                        intent.setClass(getActivity(), AllAuctionActivity.class);
                        startActivity(intent);
                        break;
                    case "订货简报":
                        intent.setClass(getActivity(), WebActivity.class);
                        intent.putExtra("title", "订货简报");
                        // The report page is opened in WebActivity with the user's stored token
                        // appended as a query parameter, plus a colour parameter.
                        intent.putExtra("url", "https://shop.example/report/report.html?token="+ userSharedprefenceUtil.getToken()+ "&color=#F92823");
                        startActivity(intent);
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts are refetched on every start, so returning from an order screen shows current
        // numbers and badges.
        getOrderCount();
        // The statistics block is shown for every identity type except "0". setSelect(1) resets
        // the highlighted tab to day on each start, and that call also issues the chart request.
        if (!"0".equals(userSharedprefenceUtil.getIdentityType())) {
            llDingdantongji.setVisibility(View.VISIBLE);
            setSelect(1);
        }
    }

    /**
     * Only the settings icon, the three period tabs and the six order rows have cases in the
     * switch; the other bound ids reach no case and do nothing.
     */
    @OnClick({R.id.img_setting, R.id.tv_zongjine, R.id.tv_tabday, R.id.tv_tabweek, R.id.tv_tabmonth, R.id.ll_order1, R.id.ll_order2, R.id.ll_order3, R.id.ll_order4, R.id.ll_order5, R.id.ll_allolder,R.id.iv_head, 2131231598})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_setting:
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_tabday:
                setSelect(1);
                break;
            case R.id.tv_tabweek:
                setSelect(2);
                break;
            case R.id.tv_tabmonth:
                setSelect(3);
                break;
            // Each order row opens OrderActivity with its own "type" extra: ll_order1 to ll_order5
            // send 1 to 5, and the all-orders row sends 0.
            case R.id.ll_order1:
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_order2:
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_order3:
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.ll_order4:
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.ll_order5:
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.ll_allolder:
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * Each case highlights the chosen tab with the main-colour outline and text, greys the other
     * two, and makes the chart visible. chartType is stored before getOrderChart because that
     * request reads the field. Ids other than 1 to 3 change nothing.
     */
    private void setSelect(int id) {
        switch (id) {
            case 1:
                tvTabday.setBackground(getResources().getDrawable(R.drawable.shape_line_mainclor_bg_cricle3));
                tvTabweek.setBackground(getResources().getDrawable(R.drawable.shape_gray_bg_cricle3));
                tvTabmonth.setBackground(getResources().getDrawable(R.drawable.shape_gray_bg_cricle3));
                tvTabday.setTextColor(getResources().getColor(R.color.maincolor));
                tvTabweek.setTextColor(getResources().getColor(R.color.color_text_info_black));
                tvTabmonth.setTextColor(getResources().getColor(R.color.color_text_info_black));
                dataChart3.setVisibility(View.VISIBLE);
                chartType = 1;
                getOrderChart();
                break;
            case 2:
                tvTabday.setBackground(getResources().getDrawable(R.drawable.shape_gray_bg_cricle3));
                tvTabweek.setBackground(getResources().getDrawable(R.drawable.shape_line_mainclor_bg_cricle3));
                tvTabmonth.setBackground(getResources().getDrawable(R.drawable.shape_gray_bg_cricle3));
                tvTabday.setTextColor(getResources().getColor(R.color.color_text_info_black));
                tvTabweek.setTextColor(getResources().getColor(R.color.maincolor));
                tvTabmonth.setTextColor(getResources().getColor(R.color.color_text_info_black));
                dataChart3.setVisibility(View.VISIBLE);
                chartType = 2;
                getOrderChart();
                break;
            case 3:
                tvTabday.setBackground(getResources().getDrawable(R.drawable.shape_gray_bg_cricle3));
                tvTabweek.setBackground(getResources().getDrawable(R.drawable.shape_gray_bg_cricle3));
                tvTabmonth.setBackground(getResources().getDrawable(R.drawable.shape_line_mainclor_bg_cricle3));
                tvTabday.setTextColor(getResources().getColor(R.color.color_text_info_black));
                tvTabweek.setTextColor(getResources().getColor(R.color.color_text_info_black));
                tvTabmonth.setTextColor(getResources().getColor(R.color.maincolor));
                dataChart3.setVisibility(View.VISIBLE);
                chartType = 3;
                getOrderChart();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Replies still on their way would write to the unbound views.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Posts token and custId as a JSON body. The reply fills the three totals, the phone number
     * and three badges. The progress dialog is dismissed on both success and error, and on success
     * also when checkCode rejects the reply.
     */
    private void getOrderCount() {
        MProgressDialog.showProgress(getActivity(), "加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("custId", userSharedprefenceUtil.getCustId());
        JSONObject jsonObject = new JSONObject(map);
        // The tag(this) on the request is what lets onDestroyView cancel it with cancelTag(this).
        OkGo.<HttpOrderCountBean>post("https://shop.example/prod-api/app/order/getOrderCount" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpOrderCountBean>(HttpOrderCountBean.class) {
                    @Override
                    public void onSuccess(Response<HttpOrderCountBean> response) {
                        HttpOrderCountBean httpOrderCountBean = response.body();
                        // Views are only updated when checkCode accepts the reply's code; a null
                        // data object leaves all previous values in place.
                        if (CheckHttpCodeUtil.checkCode(getActivity(), httpOrderCountBean.getCode(), httpOrderCountBean.getMsg())) {
                            HttpOrderCountBean.DataBean httpOrderCountBeanData = httpOrderCountBean.getData();
                            if (NullUtil.isNotNull(httpOrderCountBeanData)) {
                                tvJiaoyicishu.setText(NullUtil.nullToStr(httpOrderCountBeanData.getNum() + ""));
                                tvJiaoyishuliang.setText(NullUtil.nullToStr(httpOrderCountBeanData.getConfirmNum() + ""));
                                tvZongjine.setText(NullUtil.nullToStr(httpOrderCountBeanData.getCollectMoney() + ""));
                                kfdh = httpOrderCountBeanData.getKfdh();
                                // A badge is shown with its text only when the value is non-null
                                // and not "0". For example, num10 "3" shows "3" on tvMsg1, while
                                // "0" or null hides it with GONE. tvMsg2 and tvMsg3 follow the
                                // same rule for num20 and num30.
                                if (NullUtil.isNotNull(httpOrderCountBeanData.getNum10())) {
                                    if(!"0".equals(httpOrderCountBeanData.getNum10())){
                                        tvMsg1.setVisibility(View.VISIBLE);
                                        tvMsg1.setText(httpOrderCountBeanData.getNum10());
                                    }else{
                                        tvMsg1.setVisibility(View.GONE);
                                    }
                                }else{
                                    tvMsg1.setVisibility(View.GONE);
                                }
                                if (NullUtil.isNotNull(httpOrderCountBeanData.getNum20())) {
                                    if(!"0".equals(httpOrderCountBeanData.getNum20())){
                                        tvMsg2.setVisibility(View.VISIBLE);
                                        tvMsg2.setText(httpOrderCountBeanData.getNum20());
                                    }else{
                                        tvMsg2.setVisibility(View.GONE);
                                    }
                                }else{
                                    tvMsg2.setVisibility(View.GONE);
                                }
                                if (NullUtil.isNotNull(httpOrderCountBeanData.getNum30())) {
                                    if(!"0".equals(httpOrderCountBeanData.getNum30())){
                                        tvMsg3.setVisibility(View.VISIBLE);
                                        tvMsg3.setText(httpOrderCountBeanData.getNum30());
                                    }else{
                                        tvMsg3.setVisibility(View.GONE);
                                    }
                                }else{
                                    tvMsg3.setVisibility(View.GONE);
                                }
                            }
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpOrderCountBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }


    /**
     * 获取订单的各坐标列表
     */
    private void getOrderChart() {
        MProgressDialog.showProgress(getActivity(), "加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("custId", userSharedprefenceUtil.getCustId());
        // The period sent is whatever chartType holds at call time; setSelect writes it first, and
        // onEvent reuses the last value.
        map.put("type", chartType);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<HttpOrderChartListBean>post("https://shop.example/prod-api/app/order/getOrderChart" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpOrderChartListBean>(HttpOrderChartListBean.class) {
                    @Override
                    public void onSuccess(Response<HttpOrderChartListBean> response) {
                        HttpOrderChartListBean httpOrderChartListBean = response.body();
                        if (CheckHttpCodeUtil.checkCode(getActivity(), httpOrderChartListBean.getCode(), httpOrderChartListBean.getMsg())) {
                            List<OrderChart> orderChartList = httpOrderChartListBean.getData();
                            // Only a non-null list is drawn; otherwise the chart keeps what it
                            // showed before.
                            if (NullUtil.isNotNull(orderChartList)) {
                                showDataOnChartOfYuanyin(orderChartList);//填充数据
                            }
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpOrderChartListBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * 显示柱形图
     *
     * @param chartBeanlist
     */
    private void showDataOnChartOfYuanyin(List<OrderChart> chartBeanlist) {
        // Clearing, resetting the scale minima, refreshing the viewport with an identity Matrix
        // and fitScreen together drop any earlier zoom or pan, so each new data set starts fully
        // fitted.
        dataChart3.clear();
        dataChart3.setScaleMinima(1f, 1f);
        dataChart3.getViewPortHandler().refresh(new Matrix(), dataChart3, true);
        dataChart3.fitScreen();
        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        List<String> xList = new ArrayList<>();
        // Point i gets x = i in both series: confirmNum feeds the 订单头数 series and deliveryNum the
        // 交割头数 series, while getTime() supplies the label. The marker and the x formatter both
        // look up xList by this same index.
        for (int i = 0; i < chartBeanlist.size(); i++) {
            entries1.add(new BarEntry(i,  chartBeanlist.get(i).getConfirmNum().floatValue()));
            entries2.add(new BarEntry(i,  chartBeanlist.get(i).getDeliveryNum().floatValue()));
            xList.add(chartBeanlist.get(i).getTime());
        }
        for (int i = 0; i < 10; i++) {
            emptList.add("哈哈" + i);
        }
        // 绘制基本
        dataChart3.setNoDataText("暂无数据");
        dataChart3.animateXY(1000, 1000);  // 设置动画
        dataChart3.getDescription().setEnabled(false);

        // 绘制格网
        dataChart3.setDrawGridBackground(false);

        // 缩放和拖动手势
        dataChart3.setTouchEnabled(true);  // 点击
        // Drag and scale are off, so the fitted view cannot be moved. Touch stays on so a tap
        // still highlights a bar and shows the marker.
        dataChart3.setDragEnabled(false);   // 拖拽
        dataChart3.setScaleEnabled(false); // 缩放
        dataChart3.setPinchZoom(false);      // 如果禁用，可以分别在x轴和y轴上进行缩放

        // 图例的配置
        Legend l = dataChart3.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setForm(Legend.LegendForm.CIRCLE);

        List<List<BarEntry>> entriesList = new ArrayList<>();
        // The marker receives the first series directly and the second series wrapped in a list,
        // in the order expected by its setData signature.
        entriesList.add(entries2);

        MyChartLineMarkView mv = new MyChartLineMarkView(getActivity());
        mv.setData(xList, entries1, entriesList, "时间", "订单头数", "交割头数", "", "", "");
        mv.setChartView(dataChart3);

        dataChart3.setMarker(mv);

        // X坐标轴 底部显示，并且设置粒度,最小间隔
        XAxis xAxis = dataChart3.getXAxis();
        xAxis.setAxisMinimum(0f);
        // The maximum equals the point count because groupBars below makes each group exactly one
        // x unit wide, starting at 0. For example, 7 points span 0 to 7.
        xAxis.setAxisMaximum(chartBeanlist.size());
        xAxis.setLabelCount(12, false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With grouped bars, centred labels sit in the middle of each one-unit group rather than
        // on its left edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Label values may be fractional or fall outside the data range. The cast
                // truncates, and abs with modulo keeps the index inside xList. With 5 labels,
                // value 2.5 gives index 2, and value 5.5 gives 5 % 5 = 0.
                return xList.get((int) Math.abs(value) % xList.size());
            }
        });
        xAxis.setAvoidFirstLastClipping(false);
        // The -60 degree rotation lets long time labels fit under narrow groups. Granularity 1
        // keeps at most one label per group.
        xAxis.setLabelRotationAngle(-60f);
        xAxis.setGranularity(1f);  //设置最小间隔，防止当放大时出现重复标签。

        //隐藏右侧y轴数据
        YAxis rightAYxs = dataChart3.getAxisRight();
        rightAYxs.setEnabled(false);

        // 左边Y轴数值
        YAxis yAxis = dataChart3.getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setGranularity(1f);  //设置y轴数字间隔
        // Counts are never negative here, so the left axis starts at 0 and uses whole-number
        // steps.
        yAxis.setAxisMinimum(0f);   // Y轴最小值从 0 开始


        //设置值
        List<IBarDataSet> sets = new ArrayList<>();
        //柱状图1
        BarDataSet barDataSet1 = new BarDataSet(entries1, "订单头数");
        barDataSet1.setColor(getResources().getColor(R.color.color_text_green));//设置值1的颜色
        barDataSet1.setDrawValues(false);//隐藏文字
        sets.add(barDataSet1);

        //柱状图2
        BarDataSet barDataSet2 = new BarDataSet(entries2, "交割头数");
        barDataSet2.setColor(getResources().getColor(R.color.color_text_orange));//设置值2的颜色
        barDataSet2.setDrawValues(false);//隐藏文字
        sets.add(barDataSet2);

        BarData barData = new BarData(sets);

        // With two sets, barWidth is 0.7 / 2 = 0.35, and the bars are actually drawn 0.30 wide.
        // One group then spans (0.30 + 0.05) × 2 + 0.3 = 1.0, which matches the one-unit-per-point
        // x axis. Adding a third set would change this sum, so the axis bounds would no longer
        // line up.
        float barWidth = 0.7f / sets.size();//设置柱子的宽扽
        float barSpace = 0.05f;//设置柱子之间的宽度间隔
        float groupSpace = 0.3f;//设置每组到下一组的宽度
        barData.setBarWidth(barWidth - 0.05f);
        // groupBars repositions the entries' x values. It must run after the width is set, because
        // the library uses that width to compute each group's extent.
        barData.groupBars(0f, groupSpace, barSpace);
        // setData comes last, once axes, marker and grouping are configured, so the first draw
        // already uses them.
        dataChart3.setData(barData);

    }


    /**
     * Tab value 4 triggers a refresh of the counts and, for identity types other than "0", of the
     * chart. The chart refresh reuses the current chartType and does not change which tab is
     * highlighted.
     */
    @Subscribe
    public void onEvent(MainTabMessageEvent event) {
        if (4 == event.getTab()) {
            getOrderCount();
            if (!"0".equals(userSharedprefenceUtil.getIdentityType())) {
                getOrderChart();
            }
        }
    }
}
