/*
 * Shows a paged commodity list whose query depends on how the screen was opened (a category extra,
 * an auction mode, a store's company id, or search text) and on three pickers for region, company
 * and trade type. onCreate maps the extra onto the request fields, sets up the adapter and
 * pull-to-refresh, posts a message that parses the region JSON on a worker thread, and makes the
 * first request. Every filter change, refresh or new intent clears mCommodityList before calling
 * getCommodityList. Load-more keeps the list so that its last item acts as the paging cursor. The
 * param* fields, the list and isLoaded are shared by all of these paths.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.CommodityAdapter;
import com.soldenex.bcwpigtradingplatform.baseview.SearchFullScreenPopup;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.Dept;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.JsonBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamCommodityList;
import com.soldenex.bcwpigtradingplatform.utils.BaseUtil;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * description  交易大厅
 */
public class ClassifyActivity extends BaseActivity {

    /**
     * 公共
     */
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.img_activity_back)
    ImageView imgActivityBack;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.img_activity_search)
    ImageView imgActivitySearch;
    @BindView(R.id.ll_top_classify)
    LinearLayout llTopClassify;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    //用户数据本地存储工具类
    private UserSharedprefenceUtil userSharedprefenceUtil;

    //搜索框选中的条件
    private String intentClassify;
    /**
     * Search text from the "search" extra. It is only read in the fallback branch and is sent as
     * the request's parameter, so it stays null for category, auction and store modes.
     */
    private String intentSearch;
    //参数
    private String paramAreaType;
    /**
     * Code of the chosen province, city or county. paramAreaType says which of the three levels it
     * belongs to ("1", "2" or "3").
     */
    private String paramAreaId;
    private String paramDeptList;
    private String paramUpTime;
    private String paramGoodsType;
    private String paramBidWay;

    //拍卖
    public static final String CLASSIFY_AUCTION = "auction";
    //店铺
    public static final String CLASSIFY_STORE = "store";


    //---------------------------------商品列表------------------------------------------
    public static final String CLASSIFY = "classify";
    //种猪
    public static final String CLASSIFY_ZHONGZHU = "classify1";
    //仔猪
    public static final String CLASSIFY_ZIZHU = "classify2";
    //生猪
    public static final String CLASSIFY_SHENGZHU = "classify3";
    //白条
    public static final String CLASSIFY_BAITIAO = "classify4";
    //肉鸡
    public static final String CLASSIFY_ROUJI = "classify5";
    //肉鸭
    public static final String CLASSIFY_ROUYA = "classify6";
    //鸡蛋
    public static final String CLASSIFY_JIDAN = "classify7";
    //商品列表
    private List<Commodity> mCommodityList = new ArrayList<>();
    //商品列表Adapter
    private CommodityAdapter commodityAdapter;

    //-------------------------------筛选工具类----------------------------------------
    @BindView(R.id.ll_deal_area)
    LinearLayout llDealArea;
    @BindView(R.id.tv_deal_area)
    TextView tvDealArea;
    @BindView(R.id.ll_deal_num)
    LinearLayout llDealNum;
    @BindView(R.id.tv_deal_num)
    TextView tvDealNum;
    @BindView(R.id.ll_deal_type)
    LinearLayout llDealType;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;

    //公司列表
    private List<Dept> mDeptList = new ArrayList<>();

    //地址筛选
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Display-name twins of options2Items and options3Items, built in the same loop so that an
     * index means the same entry in both. The picker shows these strings, and the listener looks
     * codes up in the bean lists at the same indices.
     */
    private ArrayList<ArrayList<String>> options2ItemsOptions = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsOptions = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Last confirmed picker indices. They are fed back through setSelectOptions so that reopening
     * a picker starts on the previous choice.
     */
    private int position1Area = 0;
    private int position2Area = 0;
    private int position3Area = 0;
    //公司选中的位置
    private int position1Num = 0;
    //交易类型选中的位置
    private int position1Type = 0;

    /**
     * Set only on the main thread by MSG_LOAD_SUCCESS. It gates the region picker so it never
     * opens over half-built lists.
     */
    private boolean isLoaded = false;

    /**
     * Message codes exchanged between the parsing worker thread and mHandler.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Worker thread that runs initJsonData. It is kept in a field so that a repeated MSG_LOAD_DATA
     * does not parse the file twice.
     */
    private Thread thread;
    /**
     * Handler created on the main thread in field initialisation. Messages sent from the worker
     * thread are therefore handled on the main thread, where isLoaded is read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guard against a second parse in the same activity instance. initJsonData
                    // appends to the nested lists, so a second run would duplicate every province.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // After this, taps on the region filter open the picker. When parseData fails,
                    // initJsonData still reaches this message with empty lists, so the picker
                    // opens with no entries.
                    isLoaded = true;
                    break;
                // Failure changes no state. isLoaded keeps its value, and a SUCCESS message from
                // the same run can still follow.
                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);

        ButterKnife.bind(this);

        //初始化用户本地数据存储工具类
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);

        //从Intent中取出数据
        Intent intent = getIntent();
        // A missing extra gives null. Null matches none of the constants and falls through to the
        // search branch.
        intentClassify = intent.getStringExtra(CLASSIFY);

        /**
         * 取出intent里的值
         */
        if (CLASSIFY_ZHONGZHU.equals(intentClassify)) {//种猪
            tvActivityTitle.setText("买种猪");
            // Category modes set only paramGoodsType. The other filters start null and are left
            // for the pickers to fill.
            paramGoodsType = "gt-3";
        } else if (CLASSIFY_ZIZHU.equals(intentClassify)) {//仔猪
            tvActivityTitle.setText("买仔猪");
            paramGoodsType = "gt-1";
        } else if (CLASSIFY_SHENGZHU.equals(intentClassify)) {//生猪
            tvActivityTitle.setText("买生猪");
            paramGoodsType = "gt-2";
        } else if (CLASSIFY_BAITIAO.equals(intentClassify)) {//白条
            tvActivityTitle.setText("买白条");
            paramGoodsType = "gt-4";
        } else if (CLASSIFY_ROUJI.equals(intentClassify)) {//肉鸡
            tvActivityTitle.setText("肉鸡");
            paramGoodsType = "gt-5";
        } else if (CLASSIFY_ROUYA.equals(intentClassify)) {//肉鸭
            tvActivityTitle.setText("肉鸭");
            paramGoodsType = "gt-6";
        } else if (CLASSIFY_SHENGZHU.equals(intentClassify)) {//猪
            tvActivityTitle.setText("生猪");
            paramGoodsType = "gt-2";
        }else if (CLASSIFY_JIDAN.equals(intentClassify)) {//鸡蛋
            tvActivityTitle.setText("鸡蛋");
            paramGoodsType = "gt-7";
        } else if (CLASSIFY_AUCTION.equals(intentClassify)) {//拍卖
            tvActivityTitle.setText("报价大厅");
            // Auction mode filters by bid way instead of goods type. This value is sent unchanged
            // until the trade-type picker replaces it.
            paramBidWay = "bidding,free_offer";
        } else if (CLASSIFY_STORE.equals(intentClassify)) {//店铺
            tvActivityTitle.setText("商品列表");
            // Store mode restricts the list to one company through the deptId extra and hides the
            // top filter row, so the user cannot change the company here.
            paramDeptList = intent.getStringExtra("deptId");
            llTopClassify.setVisibility(View.GONE);
        } else {
            // Fallback for a search, or for any unrecognised extra. Only this mode shows the
            // search icon.
            imgActivitySearch.setVisibility(View.VISIBLE);
            intentSearch = intent.getStringExtra("search");
            tvActivityTitle.setText("搜索结果：" + NullUtil.nullToStr(intentSearch));
        }

        /**
         *  [回退按钮]点击事件
         */
        imgActivityBack.setOnClickListener((View v) -> {
            finish();
        });

        /**
         * 商城搜索icon点击事件  搜索框
         */
        imgActivitySearch.setOnClickListener((View v) -> {
            new XPopup.Builder(mContext)
                    .hasStatusBarShadow(true)
                    .isDestroyOnDismiss(true)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                    .autoOpenSoftInput(true)
                    .asCustom(new SearchFullScreenPopup(mContext))
                    .show();
        });

        //开始解析省市区数据
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        /**
         * 进入商品列表
         */
        //适配器
        if (CLASSIFY_AUCTION.equals(intentClassify)) {
            // The adapter mode follows the same extra. Auction lists use the AUCTION_HALL layout
            // and every other mode uses COMMON.
            commodityAdapter = new CommodityAdapter(mCommodityList, CommodityAdapter.AUCTION_HALL);
        } else {
            commodityAdapter = new CommodityAdapter(mCommodityList,CommodityAdapter.COMMON);
        }
        // Inflated without a parent. The adapter shows it while mCommodityList is empty, which
        // includes the moment each reload clears the list.
        View emptyview = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        commodityAdapter.setEmptyView(emptyview);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommodity.setAdapter(commodityAdapter);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's own line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_recyclerline));
        rvCommodity.addItemDecoration(dividerItemDecoration);

        //设置SmartRefresh加载更多刷新
        refresh.setRefreshHeader(new ClassicsHeader(mContext));
        refresh.setRefreshFooter(new ClassicsFooter(mContext));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 1200 ms whatever happens to the request. The spinner
                // does not wait for the response.
                refreshLayout.finishRefresh(1200);
                //刷新时清空原来的数据
                mCommodityList.clear();
                commodityAdapter.notifyDataSetChanged();
                getCommodityList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list is kept, so getCommodityList sends the last item's upTime and semType
                // and the server continues after it.
                refreshLayout.finishLoadMore(1200);

                getCommodityList();
            }
        });
        //数据加载
        getCommodityList();

        //加载企业列表
        getDeptList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the running activity. Fields not set by the matching branch keep their earlier
        // values, so filters picked before stay in the new query.
        super.onNewIntent(intent);

        // Handles fewer categories than onCreate. Any other value, or null, takes the search
        // branch.
        intentClassify = intent.getStringExtra(CLASSIFY);

        /**
         * 取出intent里的值
         */
        if (CLASSIFY_ZHONGZHU.equals(intentClassify)) {//种猪
            tvActivityTitle.setText("买种猪");
            paramGoodsType = "gt-3";
        } else if (CLASSIFY_ZIZHU.equals(intentClassify)) {//仔猪
            tvActivityTitle.setText("买仔猪");
            paramGoodsType = "gt-1";
        } else if (CLASSIFY_SHENGZHU.equals(intentClassify)) {//生猪
            tvActivityTitle.setText("买生猪");
            paramGoodsType = "gt-2";
        } else if (CLASSIFY_BAITIAO.equals(intentClassify)) {//白条
            tvActivityTitle.setText("买白条");
            paramGoodsType = "gt-4";
        } else if (CLASSIFY_AUCTION.equals(intentClassify)) {//拍卖
            tvActivityTitle.setText("报价大厅");
            paramBidWay = "bidding,free_offer";
        } else {
            imgActivitySearch.setVisibility(View.VISIBLE);
            intentSearch = intent.getStringExtra("search");
            tvActivityTitle.setText("搜索结果：" + NullUtil.nullToStr(intentSearch));
        }

        //清空原来的数据
        mCommodityList.clear();
        // The list must be empty before the fetch so that the request starts from the first page,
        // not from the old cursor.
        commodityAdapter.notifyDataSetChanged();

        //加载数据
        getCommodityList();
    }

    /**
     * 本地存储获取数据
     */
    private void getDeptList() {

        // Company list cached as JSON by UserSharedprefenceUtil. When it is absent, mDeptList
        // stays empty and the company picker has no entries.
        String jsonDeptList = userSharedprefenceUtil.getJsonDeptList();
        if (NullUtil.isNotNull(jsonDeptList)) {
            Gson gson = new Gson();
            List<Dept> deptList = gson.fromJson(jsonDeptList, new TypeToken<List<Dept>>() {
            }.getType());
            // Appends without clearing. This is correct here only because onCreate calls it once.
            mDeptList.addAll(deptList);
        }
    }

    /**
     * 获得商品信息
     */
    private void getCommodityList() {

        // Every request shows the progress dialog. Both callbacks dismiss it, so any new exit path
        // must dismiss it too.
        MProgressDialog.showProgress(mContext, "加载中...");

        //获取参数
        ParamCommodityList param = new ParamCommodityList();
        param.setToken(userSharedprefenceUtil.getToken());
        // Null outside search mode. The same holds for the other param* fields until a mode or
        // picker sets them.
        param.setParameter((intentSearch));
        param.setBidWay(paramBidWay);
        param.setDeptId(paramDeptList);
        param.setAreaType(paramAreaType);
        param.setAreaId(paramAreaId);

        //列表不为空，说明有数据，取最后一个数据的上架时间，作为下次加载的参数
        if (NullUtil.isNotNull(mCommodityList)) {
            param.setUpTime(mCommodityList.get(mCommodityList.size() - 1).getUpTime());
            param.setSemType(mCommodityList.get(mCommodityList.size() - 1).getSemType());
        }
        // Page size is sent as the string "15", the type ParamCommodityList takes.
        param.setPageSize("15");

        //商品类型
        param.setGoodsType(paramGoodsType);
        // Only the auction mode adds goodsListFrom "2". Other modes leave it unset.
        if (CLASSIFY_AUCTION.equals(intentClassify)) {//拍卖大厅
            param.setGoodsListFrom("2");
        }

        //商品请求
        OkGo.<HttpCommodityBean>post("https://shopping.example/prod-api/app/goods/getGoodsList" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(new Gson().toJson(param))
                .execute(new JSONCallBack<HttpCommodityBean>(HttpCommodityBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityBean> response) {
                        HttpCommodityBean httpCommodityBean = response.body();
                        // Rows are added only when CheckHttpCodeUtil accepts the response's code.
                        // Otherwise the list is left as it was.
                        boolean checkCode = CheckHttpCodeUtil.checkCode(mContext, httpCommodityBean.getCode(), httpCommodityBean.getMsg());

                        if (checkCode) {
                            List<Commodity> list = httpCommodityBean.getData();

                            // An empty or missing data list appends nothing. On load-more this is
                            // how the end of the list shows: no new rows appear.
                            if (NullUtil.isNotNull(list)) {
                                mCommodityList.addAll(list);
                            }
                            commodityAdapter.notifyDataSetChanged();
                        }

                        // Dismissed after handling whether or not the code was accepted.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpCommodityBean> response) {
                        // Keeps the callback's base error handling before showing the toast.
                        super.onError(response);
                        // A failed request leaves mCommodityList unchanged, so a refresh that
                        // already cleared the list shows the empty view.
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_deal_area, R.id.ll_deal_num, R.id.ll_deal_type, R.id.btn})
    public void onViewClicked(View view) {
        // ButterKnife routes all four bound views here, and the view id picks the filter. The btn
        // id is bound, but no case handles it.
        switch (view.getId()) {
            case R.id.ll_deal_area://地区筛选
                // The area picker opens only after this activity's region lists are built. A tap
                // before that does nothing.
                if (isLoaded){
                    //地区选择
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置

                            position1Area = options1;
                            // The positions are saved even when the area parameters end up
                            // unchanged, so the next open starts here.
                            position2Area = options2;
                            position3Area = options3;

                            // Each lookup is guarded by size checks, so a level with no entries
                            // yields "" instead of an index error.
                            String province = "";
                            if (options1Items.size() > 0) {
                                province = options1Items.get(options1).getCode();
                            }

                            String city = "";
                            // Checks that the chosen province has cities before indexing options2.
                            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                                city = options2Items.get(options1).get(options2).getCode();
                            }

                            String area = "";
                            // Checks that the province has county lists and that the chosen city
                            // has counties before indexing options3.
                            if (options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1).get(options2).size() > 0) {
                                area = options3Items.get(options1).get(options2).get(options3).getCode();
                            }

                            // Second pass with the same guards. It collects display names for the
                            // label, while the first pass collected codes for the request.
                            String province1 = "";
                            if (options1Items.size() > 0) {
                                province1 = options1Items.get(options1).getPickerViewText();
                            }

                            String city1 = "";
                            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                                city1 = options2Items.get(options1).get(options2).getName();
                            }

                            String area1 = "";
                            if (options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1).get(options2).size() > 0) {
                                area1 = options3Items.get(options1).get(options2).get(options3).getName();
                            }

                            // Uses the most specific level with a name. A county named "全部" (all)
                            // means the whole city: type "2" with the city's code and label. Any
                            // other county gives type "3" with its own code. Without a county, a
                            // city named "全部" widens to the province (type "1"). Any other city
                            // gives type "2". If both names are empty, the area fields keep their
                            // old values.
                            String contentStr = area1;
                            if (NullUtil.isNotNull(contentStr)) {
                                //区
                                if ("全部".equals(contentStr)) {
                                    //是全部，取上级
                                    paramAreaType = "2";
                                    paramAreaId = city;
                                    tvDealArea.setText(city1);
                                } else {
                                    //不是全部，取自己
                                    paramAreaType = "3";
                                    paramAreaId = area;
                                    tvDealArea.setText(area1);
                                }
                            } else {//市
                                contentStr = city1;
                                if (NullUtil.isNotNull(contentStr)) {
                                    if ("全部".equals(contentStr)) {
                                        //是全部，取上级
                                        paramAreaType = "1";
                                        paramAreaId = province;
                                        tvDealArea.setText(province1);
                                    } else {
                                        paramAreaType = "2";
                                        paramAreaId = city;
                                        tvDealArea.setText(city1);
                                    }
                                }
                            }

                            // Any confirmed choice reloads from the first page, even when the area
                            // fields did not change.
                            mCommodityList.clear();
                            commodityAdapter.notifyDataSetChanged();
                            getCommodityList();
                        }
                    })
                            .setSubmitText("确定")//确定按钮文字
                            .setCancelText("取消")//取消按钮文字
                            .setTitleText("请选择地区")//标题
                            .setSubCalSize(18)//确定和取消文字大小
                            .setTitleSize(20)//标题文字大小
                            .setTitleColor(0xff000000)//标题文字颜色
                            .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                            .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                            .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))//标题背景颜色
                            .setBgColor(ContextCompat.getColor(mContext, R.color.white))//滚轮背景颜色
                            .setContentTextSize(18)//滚轮文字大小
                            .setCyclic(false, false, false)//循环与否
                            .setSelectOptions(position1Area, position2Area, position3Area)  //设置默认选中项
                            .setOutSideCancelable(true)//点击外部dismiss
                            .isDialog(false)//是否显示为对话框样式
                            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                            .build();

                    // Gives the picker the string lists. Their indices match options1Items,
                    // options2Items and options3Items, which the listener relies on.
                    pvOptions.setPicker(options1Items, options2ItemsOptions, options3ItemsOptions);//添加数据
                    pvOptions.show();
                }
                break;
            case R.id.ll_deal_num://公司筛选
                // Names are rebuilt from mDeptList on each tap in the same order, so a picker
                // index is also an index into mDeptList.
                List<String> deptList = new ArrayList<>();
                for (int i = 0; i < mDeptList.size(); i++) {
                    deptList.add(mDeptList.get(i).getDeptName());
                }

                //公司选择框
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // No company stored: nothing was chosen.
                        if (deptList.isEmpty()) return;
                        position1Num = options1;
                        tvDealNum.setText(deptList.get(options1));

                        // Appending "" turns the id into the string ParamCommodityList expects. It
                        // replaces any deptId from store mode.
                        paramDeptList = mDeptList.get(options1).getDeptId() + "";

                        mCommodityList.clear();
                        commodityAdapter.notifyDataSetChanged();
                        getCommodityList();
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("请选择公司")//标题
                        .setSubCalSize(18)//确定和取消文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleColor(0xff000000)//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(mContext, R.color.white))//滚轮背景颜色
                        .setContentTextSize(18)//滚轮文字大小
                        .setCyclic(false, false, false)//循环与否
                        .setSelectOptions(position1Num, 0, 0)  //设置默认选中项
                        .setOutSideCancelable(true)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .build();

                pvOptions.setPicker(deptList);//添加数据
                pvOptions.show();
                break;
            case R.id.ll_deal_type://交易类型
                // Auction mode offers its own set of trade-type labels, and the listener uses the
                // matching key lookup.
                List<String> goodsTypeFilt;
                if (CLASSIFY_AUCTION.equals(intentClassify)) {
                    goodsTypeFilt = MyUtil.getGoodsAuctionTypeFilt();
                }else {
                    goodsTypeFilt = MyUtil.getGoodsTypeFilt();
                }

                //交易类型选择框
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        position1Type = options1;
                        // The label shown is the picked string itself, so the filter row reads
                        // exactly what the picker listed.
                        tvDealType.setText(goodsTypeFilt.get(options1));

                        //判断选择
                        if (CLASSIFY_AUCTION.equals(intentClassify)) {
                            // The picked label is turned back into the key sent as bidWay. It must
                            // come from the same MyUtil pair as the list, or the key lookup is
                            // done on a label it does not hold.
                            paramBidWay = MyUtil.getAuctionGoodsTypeFiltKey(goodsTypeFilt.get(options1));
                        }else {
                            paramBidWay = MyUtil.getGoodsTypeFiltKey(goodsTypeFilt.get(options1));
                        }

                        // Clearing drops the paging cursor, so the new trade type is queried from
                        // the first page.
                        mCommodityList.clear();
                        commodityAdapter.notifyDataSetChanged();
                        getCommodityList();
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("请选择交易类型")//标题
                        .setSubCalSize(18)//确定和取消文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleColor(0xff000000)//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))//取消按钮文字颜色
                        .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(mContext, R.color.white))//滚轮背景颜色
                        .setContentTextSize(18)//滚轮文字大小
                        .setCyclic(false, false, false)//循环与否
                        .setSelectOptions(position1Type, 0, 0)  //设置默认选中项
                        .setOutSideCancelable(true)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .build();

                pvOptions2.setPicker(goodsTypeFilt);//添加数据
                pvOptions2.show();
                break;
        }
    }

    /**
     * Runs on the worker thread started by mHandler. It reads BRCity.json through BaseUtil and
     * builds four nested lists. options2Items.get(i).get(c) is city c of province i, and
     * options3Items.get(i).get(c).get(a) is county a of that city, with string twins at the same
     * indices. It ends by posting MSG_LOAD_SUCCESS even when parsing failed.
     */
    private void initJsonData() {

        String JsonData = new BaseUtil().getJson(mContext, "BRCity.json");

        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // One entry is added per province to each of the four outer lists. This keeps the outer
        // indices equal to the positions in options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<JsonBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<JsonBean.CountyBean>> listArrayList = new ArrayList<>();//该省的所有地区列表（第三级）

            ArrayList<String> cityList0 = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> listArrayList0 = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(jsonBean.get(i).getCityList().get(c));//添加城市
                cityList0.add(cityName);

                ArrayList<JsonBean.CountyBean> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> cityAreaList0 = new ArrayList<>();//该城市的所有地区列表

                // Counties are added to the bean list and the name list in the same order, so
                // county indices line up between the two.
                for (JsonBean.CountyBean areaList : jsonBean.get(i).getCityList().get(c).getAreaList()) {
                    String areaName = areaList.getName();
                    cityAreaList0.add(areaName);
                    cityAreaList.add(areaList);//添加该城市所有地区数据
                }
                listArrayList.add(cityAreaList);//添加该省所有地区数据
                listArrayList0.add(cityAreaList0);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            // Added even when a province has no cities. The outer lists stay aligned, and the
            // picker listener's size checks then find an empty inner list.
            options3Items.add(listArrayList);
            options2ItemsOptions.add(cityList0);
            options3ItemsOptions.add(listArrayList0);
        }

        // Posted from the worker thread and handled on the main thread, where it sets isLoaded.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the JSON array one element at a time with Gson. On any exception it logs, posts
     * MSG_LOAD_FAILED and returns the elements parsed so far. For example, a non-object at index 3
     * makes optJSONObject return null, and the result keeps elements 0 to 2.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<JsonBean>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Going through JSONArray first lets each object be parsed on its own. A bad
                // element stops the loop but keeps the provinces already read.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
