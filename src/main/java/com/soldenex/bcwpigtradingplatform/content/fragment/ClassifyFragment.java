/*
 * Shows a two-pane screen of hog-trade listings: a left column of breeds fetched from the server
 * and a right, paged column of listings filtered by breed, area, company and trade type. Tapping a
 * breed, pulling to refresh or confirming a picker clears the listing list and calls
 * getCommodityList. That method builds its request from the shared param fields and, when the list
 * already holds items, sends the last item's upTime and semType so the server continues after it.
 * Startup fetches breeds, whose reply starts the first listing load, reads companies from stored
 * JSON, and asks mHandler to build the three-level area tables on a worker thread. The area picker
 * opens only after that thread reports success through the handler.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.ClassifyAdapter;
import com.soldenex.bcwpigtradingplatform.adapter.CommodityAdapter;
import com.soldenex.bcwpigtradingplatform.model.Classify;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.Dept;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.JsonBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityBreedBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamCommodityList;
import com.soldenex.bcwpigtradingplatform.utils.BaseUtil;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment holding the filter state and both adapters; every request is tagged with this instance
 * so onDestroyView can cancel it.
 */
public class ClassifyFragment extends Fragment {

    private View view;
    Unbinder unbinder;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_deal_area)
    LinearLayout llDealArea;
    @BindView(R.id.ll_deal_num)
    LinearLayout llDealNum;
    @BindView(R.id.ll_deal_type)
    LinearLayout llDealType;
    @BindView(R.id.tv_deal_area)
    TextView tvDealArea;
    @BindView(R.id.tv_deal_num)
    TextView tvDealNum;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;

    /**
     * Companies parsed from stored JSON by getDeptList; its order matches the names shown in the
     * company picker, so one index gives both the label and the deptId.
     */
    private List<Dept> mDeptList = new ArrayList<>();
    /**
     * Breeds backing the left column; a tap leaves exactly one item with choose set.
     */
    private List<Classify> mClassifyList = new ArrayList<>();
    /**
     * Backing list of commodityAdapter; its last element is the paging cursor for
     * getCommodityList, so clearing it makes the next request start from the first page.
     */
    private List<Commodity> mCommodityList = new ArrayList<>();
    private ClassifyAdapter classifyAdapter;
    private CommodityAdapter commodityAdapter;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Filter values copied into each listing request; each stays null until a breed reply, a breed
     * tap or a picker assigns it.
     */
    private String paramBidWay, paramDeptList, paramGoodsBreed, paramUpTime, paramAreaId, paramAreaType, paramGoodsType,paramGoodsBigType;
    /**
     * Worker that runs initJsonData; mHandler creates it only while it is null, so the area tables
     * are built once per fragment instance.
     */
    private Thread thread;
    /**
     * Written only by mHandler on MSG_LOAD_SUCCESS; the area picker checks it before opening.
     */
    private boolean isLoaded = false;


    /**
     * Area tables filled by initJsonData, all indexed the same way as [province][city][county]:
     * the *Options lists hold the names the picker wheels show, while options2Items and
     * options3Items hold the beans whose codes go into the request.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsOptions = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsOptions = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean.CountyBean>>> options3Items = new ArrayList<>();

    /**
     * Last confirmed picker positions, passed back through setSelectOptions so a reopened picker
     * starts on the previous choice.
     */
    private int position1Area = 0, position2Area = 0, position3Area = 0, position1Num = 0, position1Type = 0;

    /**
     * Message codes handled by mHandler: start the area worker, mark the area tables ready, and
     * report a parse failure.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_classify, container, false);
        // Binding must happen before any @BindView field below is touched, or they are still null.
        unbinder = ButterKnife.bind(this, view);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(getActivity());
        classifyAdapter = new ClassifyAdapter(mClassifyList);
        rvClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvClassify.setAdapter(classifyAdapter);
        // A tap marks only the tapped breed as chosen, switches the breed filter and reloads the
        // listings from the first page.
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                for (int i = 0; i < mClassifyList.size(); i++) {
                    mClassifyList.get(i).setChoose(false);
                }
                mClassifyList.get(position).setChoose(true);
                classifyAdapter.notifyDataSetChanged();
                // Clearing before the request drops the paging cursor, so the new breed starts on
                // its first page instead of continuing after another breed's last item.
                mCommodityList.clear();
                commodityAdapter.notifyDataSetChanged();
                paramGoodsBreed = mClassifyList.get(position).getGoodsBreed();
                getCommodityList();
            }
        });
        // The breed listener above refers to commodityAdapter, which is assigned here; taps can
        // only arrive after onCreateView returns, so it is set by then.
        commodityAdapter = new CommodityAdapter(mCommodityList, CommodityAdapter.COMMON);
        rvCommodity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCommodity.setAdapter(commodityAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_recyclerline));
        rvCommodity.addItemDecoration(divider);
        // Shown by the adapter whenever mCommodityList has no items, such as between a clear and
        // the reply.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        commodityAdapter.setEmptyView(emptyView);
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is told to close after 1200 ms whatever the request does; the list is
                // cleared so the request asks for the first page.
                refreshLayout.finishRefresh(1200);
                mCommodityList.clear();
                commodityAdapter.notifyDataSetChanged();
                getCommodityList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list is kept, so getCommodityList sends the last item's upTime and semType
                // and the reply is appended as the next page.
                refreshLayout.finishLoadMore(1200);
                getCommodityList();

            }
        });

        // Order of startup: the breed reply sets paramGoodsBreed to the first breed and starts the
        // first listing load, getDeptList fills companies synchronously, and MSG_LOAD_DATA makes
        // the handler start the area worker.
        getCommodityBreedList();
        getDeptList();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        return view;
    }

    /**
     * 生猪交易列表
     */
    private void getCommodityList() {
        // Dismissed in both onSuccess and onError, so each request closes the dialog it opened.
        MProgressDialog.showProgress(getActivity(), "加载中...");
        ParamCommodityList paramCommodityList = new ParamCommodityList();
        paramCommodityList.setToken(userSharedprefenceUtil.getToken());
        paramCommodityList.setBidWay(paramBidWay);
        // Cursor paging: with 15 items loaded, the 15th item's upTime and semType go into the
        // request and the server continues after it; with an empty list neither is set.
        if (NullUtil.isNotNull(mCommodityList)) {
            paramCommodityList.setUpTime(mCommodityList.get(mCommodityList.size() - 1).getUpTime());
            paramCommodityList.setSemType(mCommodityList.get(mCommodityList.size() - 1).getSemType());
        }
        // Page size is sent as a string, matching the other string params of ParamCommodityList.
        paramCommodityList.setPageSize("15");
        paramCommodityList.setGoodsType(paramGoodsType);
        paramCommodityList.setDeptId(paramDeptList);
        paramCommodityList.setGoodsBreed(paramGoodsBreed);
        paramCommodityList.setAreaType(paramAreaType);
        paramCommodityList.setAreaId(paramAreaId);
        String url = "https://api.example/prod-api/app/goods/getGoodsList" + userSharedprefenceUtil.getUrlTokenStr();
        // Tagging with this lets onDestroyView cancel the call together with the breed request.
        OkGo.<HttpCommodityBean>post(url)
                .tag(this)
                .upJson(new Gson().toJson(paramCommodityList))
                .execute(new JSONCallBack<HttpCommodityBean>(HttpCommodityBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityBean> response) {
                        HttpCommodityBean httpCommodityBean = response.body();
                        // When checkCode rejects the reply the list is left as it was; the dialog
                        // is still dismissed below.
                        if (CheckHttpCodeUtil.checkCode(getActivity(), httpCommodityBean.getCode(), httpCommodityBean.getMsg())) {
                            List<Commodity> commodityList = httpCommodityBean.getData();
                            // New items are appended, never replacing earlier pages; a reply
                            // without data leaves the list as it was and only refreshes the view.
                            if (NullUtil.isNotNull(commodityList)) {
                                mCommodityList.addAll(commodityList);
                            }
                            commodityAdapter.notifyDataSetChanged();
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpCommodityBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }


    /**
     * 获取生猪品种
     */
    private void getCommodityBreedList() {
        MProgressDialog.showProgress(getActivity(), "加载中...");
        // Body carries only the stored token and customer id, built as a plain JSON object.
        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put("token", userSharedprefenceUtil.getToken());
        jsonMap.put("custId", userSharedprefenceUtil.getCustId());
        JSONObject paramJsonObject = new JSONObject(jsonMap);
        String url = "https://api.example/prod-api/app/goods/getGoodsBreedList" + userSharedprefenceUtil.getUrlTokenStr();
        OkGo.<HttpCommodityBreedBean>post(url)
                .tag(this)
                .upJson(paramJsonObject)
                .execute(new JSONCallBack<HttpCommodityBreedBean>(HttpCommodityBreedBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityBreedBean> response) {
                        HttpCommodityBreedBean httpCommodityBreedBean = response.body();
                        if (CheckHttpCodeUtil.checkCode(getActivity(), httpCommodityBreedBean.getCode(), httpCommodityBreedBean.getMsg())) {
                            List<Classify> commodityBreedList = httpCommodityBreedBean.getData();
                            // A breed list that NullUtil accepts replaces the old breeds, takes
                            // the first breed's goodsBreed as the filter, clears the listings and
                            // loads them; a rejected list leaves breeds and filter unchanged. The
                            // first breed's choose flag is not set here, only by a tap.
                            if (NullUtil.isNotNull(commodityBreedList)) {
                                mClassifyList.clear();
                                mClassifyList.addAll(commodityBreedList);
                                paramGoodsBreed = mClassifyList.get(0).getGoodsBreed();
                                mCommodityList.clear();
                                commodityAdapter.notifyDataSetChanged();
                                getCommodityList();
                                classifyAdapter.notifyDataSetChanged();
                            }
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpCommodityBreedBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * 初始化公司data
     */
    private void getDeptList() {
        // Reads the company list saved as JSON and appends it to mDeptList without clearing, which
        // is called once per view from onCreateView.
        String jsonDeptList = userSharedprefenceUtil.getJsonDeptList();
        if (NullUtil.isNotNull(jsonDeptList)) {
            List<Dept> list = new Gson().fromJson(jsonDeptList, new TypeToken<List<Dept>>() {
            }.getType());
            mDeptList.addAll(list);
        }
    }

    /**
     * Each row opens a picker; confirming a choice updates the row label and one filter field,
     * then reloads the listings from the first page.
     */
    @OnClick({R.id.ll_deal_area, R.id.ll_deal_num, R.id.ll_deal_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_deal_area:
                // The area picker opens only after MSG_LOAD_SUCCESS has set isLoaded, that is once
                // this fragment's own lists are built.
                if (isLoaded) {
                    // The confirm handler saves the three wheel positions, looks up the code and
                    // name at each level and decides how precise the area filter is.
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            position1Area = options1;
                            position2Area = option2;
                            position3Area = options3;

                            // Each code and name defaults to "" when that level has no entries, so
                            // the checks further down fall back to a coarser level.
                            String province = "";
                            if (options1Items.size() > 0) {
                                province = options1Items.get(options1).getCode();
                            }
                            String city = "";
                            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                                city = options2Items.get(options1).get(option2).getCode();
                            }
                            String district = "";
                            if (options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1).get(option2).size() > 0) {
                                district = options3Items.get(options1).get(option2).get(options3).getCode();
                            }
                            String provinceName = "";
                            if (options1Items.size() > 0) {
                                provinceName = options1Items.get(options1).getPickerViewText();
                            }
                            String cityName = "";
                            if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                                cityName = options2Items.get(options1).get(option2).getName();
                            }
                            String districtName = "";
                            if (options2Items.size() > 0
                                    && options3Items.get(options1).size() > 0
                                    && options3Items.get(options1).get(option2).size() > 0) {
                                districtName = options3Items.get(options1).get(option2).get(options3).getName();
                            }
                            // Level choice, e.g. province P, city C: county "全部" sends areaType 2
                            // with C's code and shows C; a real county sends areaType 3 with its
                            // code; no county but city "全部" sends areaType 1 with P's code. If
                            // both names are empty the area fields keep their previous values, yet
                            // the list still reloads.
                            if (NullUtil.isNotNull(districtName)) {
                                if ("全部".equals(districtName)) {
                                    paramAreaType = "2";
                                    paramAreaId = city;
                                    tvDealArea.setText(cityName);
                                } else {
                                    paramAreaType = "3";
                                    paramAreaId = district;
                                    tvDealArea.setText(districtName);
                                }
                            } else if (NullUtil.isNotNull(cityName)) {
                                if ("全部".equals(cityName)) {
                                    paramAreaType = "1";
                                    paramAreaId = province;
                                    tvDealArea.setText(provinceName);
                                } else {
                                    paramAreaType = "2";
                                    paramAreaId = city;
                                    tvDealArea.setText(cityName);
                                }
                            }
                            // Any confirmed area restarts the listings at the first page with the
                            // new area filter.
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
                            .setTitleColor(Color.BLACK)//标题文字颜色
                            .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorTheme))//确定按钮文字颜色
                            .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorTheme))//取消按钮文字颜色
                            .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.white))//标题背景颜色
                            .setBgColor(ContextCompat.getColor(getActivity(), R.color.white))//滚轮背景颜色
                            .setContentTextSize(18)
                            .setCyclic(false, false, false)
                            .setSelectOptions(position1Area, position2Area, position3Area)//设置默认选中项
                            .setOutSideCancelable(true)//点击外部dismiss
                            .isDialog(false)//是否显示为对话框样式
                            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                            .build();
                    // The picker shows only the name lists; the codes are read back from the
                    // parallel bean lists using the same three positions.
                    pvOptions.setPicker(options1Items, options2ItemsOptions, options3ItemsOptions);//三级选择器
                    pvOptions.show();
                }
                break;
            case R.id.ll_deal_num:
                // Names are rebuilt from mDeptList on each click, in the same order, so the picked
                // index also indexes mDeptList.
                List<String> deptList = new ArrayList<>();
                for (int i = 0; i < mDeptList.size(); i++) {
                    deptList.add(mDeptList.get(i).getDeptName());
                }
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // No company stored: nothing was chosen.
                        if (deptList.isEmpty()) return;
                        position1Num = options1;
                        tvDealNum.setText(deptList.get(position1Num));
                        // The deptId is turned into a string by concatenation because the request
                        // field is a string.
                        paramDeptList = mDeptList.get(position1Num).getDeptId() + "";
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
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorTheme))//取消按钮文字颜色
                        .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.white))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(getActivity(), R.color.white))//滚轮背景颜色
                        .setContentTextSize(18)
                        .setCyclic(false, false, false)
                        .setSelectOptions(position1Num, 0, 0)//设置默认选中项
                        .setOutSideCancelable(true)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .build();
                pvOptions2.setPicker(deptList);
                pvOptions2.show();
                break;
            case R.id.ll_deal_type:
                // Type labels come from MyUtil; the picked label is mapped back to its key by
                // MyUtil.getGoodsTypeFiltKey.
                final List<String> filtType1 = MyUtil.getGoodsTypeFilt();
                OptionsPickerView pvOptions3 = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        position1Type = options1;
                        tvDealType.setText(filtType1.get(position1Type));
                        // The key goes into paramBidWay, which getCommodityList sends as bidWay.
                        paramBidWay = MyUtil.getGoodsTypeFiltKey(filtType1.get(options1));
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
                        .setTitleColor(Color.BLACK)//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorTheme))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorTheme))//取消按钮文字颜色
                        .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.white))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(getActivity(), R.color.white))//滚轮背景颜色
                        .setContentTextSize(18)
                        .setCyclic(false, false, false)
                        .setSelectOptions(position1Type, 0, 0)//设置默认选中项
                        .setOutSideCancelable(true)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .build();
                pvOptions3.setPicker(filtType1);
                pvOptions3.show();
                break;
        }
    }


    /**
     * Runs on the worker thread started by mHandler; reads BRCity.json through BaseUtil and splits
     * it into the parallel name and bean tables used by the area picker.
     */
    private void initJsonData() {
        BaseUtil myUtils = new BaseUtil();
        String address = myUtils.getJson(getActivity(), "BRCity.json");//获取json文件数据
        ArrayList<JsonBean> parseData = parseData(address);//用Gson 转成实体
        // The province list is replaced by reference, while the deeper tables are appended to;
        // this is sound because the worker runs once per fragment instance.
        options1Items = parseData;
        for (int i = 0; i < parseData.size(); i++) {//遍历省份
            ArrayList<JsonBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<JsonBean.CountyBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<String> CityList2 = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList2 = new ArrayList<>();//该省的所有地区列表（第三级）
            // For province i, the city lists added below sit at index i in both options2Items and
            // options2ItemsOptions, and each city's counties sit at the same [i][c] in both
            // third-level tables.
            for (int c = 0; c < parseData.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = parseData.get(i).getCityList().get(c).getName();
                CityList.add(parseData.get(i).getCityList().get(c));//添加城市
                CityList2.add(CityName);//只添加一级名称
                ArrayList<JsonBean.CountyBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> City_AreaList2 = new ArrayList<>();
                for (JsonBean.CountyBean area : parseData.get(i).getCityList().get(c).getAreaList()) {
                    City_AreaList2.add(area.getName());
                    City_AreaList.add(area);//添加该城市所有地区数据
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaList2.add(City_AreaList2);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

            options2ItemsOptions.add(CityList2);
            options3ItemsOptions.add(Province_AreaList2);

        }

        // Posted even after parseData reported a failure, since parseData returns the entries it
        // managed to parse instead of throwing; isLoaded then becomes true with whatever tables
        // were built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses the JSON array one element at a time with Gson; on any exception it returns the
     * entries parsed before it and posts MSG_LOAD_FAILED.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the view fields no longer point at the destroyed
        // view.
        unbinder.unbind();
        // Replies still on their way would find no view and no activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Created while the fragment is constructed, so messages are handled on that thread's looper;
     * the worker only posts to it, and isLoaded and thread are written only here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check keeps a recreated view, which posts MSG_LOAD_DATA again, from
                    // building the area tables a second time.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // A failure changes no state; isLoaded stays as it was until MSG_LOAD_SUCCESS
                // arrives.
                case MSG_LOAD_FAILED:
                    break;
            }


        }
    };
}
