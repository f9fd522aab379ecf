/*
 * Shows a paged list of goods for an administrator, filtered by company and trade type chosen from
 * bottom pickers. Every load goes through getCommodityList, which posts the filters and the last
 * loaded item's creation time as JSON, then appends the returned page to mCommodityList, the list
 * the adapter displays. Pull-to-refresh, a filter change and a CommodityAdminMessageEvent all
 * clear that list first, so the next request starts from the beginning. Load-more keeps the list,
 * so its request continues after the last item. The company picker's options come from a
 * department list stored as JSON in user preferences.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.soldenex.bcwpigtradingplatform.callback.CommodityAdminMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.Dept;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamCommodityList;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//商品管理列表
public class CommodityAdminActivity extends BaseActivity {
    @BindView(R.id.tv_deal_area)
    TextView tvDealArea;
    @BindView(R.id.ll_deal_area)
    LinearLayout llDealArea;
    @BindView(R.id.tv_deal_num)
    TextView tvDealNum;
    @BindView(R.id.ll_deal_num)
    LinearLayout llDealNum;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.ll_deal_type)
    LinearLayout llDealType;
    @BindView(R.id.ll_top_classify)
    LinearLayout llTopClassify;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Source of the token, the URL token suffix and the stored department JSON; it is set in
     * onCreate before the first load uses it.
     */
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Backing list shared with the adapter: it is only changed in place, never reassigned, so
     * notifyDataSetChanged shows whatever it holds now.
     */
    private List<Commodity> mCommodityList = new ArrayList<>();
    private CommodityAdapter commodityAdapter;//商品adapter
    /**
     * Trade type filter sent as bidWay; it stays null until a type is picked, so the first load
     * goes out without it.
     */
    private String paramBidWay;
    /**
     * Department id of the picked company as a string, sent as deptId; null until a company is
     * picked.
     */
    private String paramDeptList;
    private List<Dept> mDeptList = new ArrayList<>();
    /**
     * Index of the last company choice, passed to setSelectOptions so the picker reopens on it; it
     * starts at 0.
     */
    private int position1Num;
    /**
     * Same role as position1Num, for the trade type picker.
     */
    private int position1Type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_admin);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; between the two, onEvent can trigger
        // reloads.
        EventBus.getDefault().register(this);
        setTitle("商品管理");
        userSharedprefenceUtil=UserSharedprefenceUtil.GetInstance(mContext);
        // The adapter wraps the same list instance, so appending to mCommodityList is all a load
        // needs to do before notifying.
        commodityAdapter=new CommodityAdapter(mCommodityList,CommodityAdapter.COMMODITY_ADMIN);
        View emptyView = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        // The adapter shows this view whenever the list has no rows, for example after a filter
        // returns nothing.
        commodityAdapter.setEmptyView(emptyView);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommodity.setAdapter(commodityAdapter);
        //添加自定义分割线
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_recyclerline));
        rvCommodity.addItemDecoration(divider);

        //设置 Header
        refresh.setRefreshHeader(new ClassicsHeader(mContext));
        //设置 Footer
        refresh.setRefreshFooter(new ClassicsFooter(mContext));
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header animation closes after 1200 ms whatever the request is doing; the
                // progress dialog covers the actual load.
                refreshlayout.finishRefresh(1200);
                // Clearing first removes the pagination anchor, so the request fetches from the
                // start instead of after the old last item.
                mCommodityList.clear();
                getCommodityList();
            }
        });
        //加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The list is kept here, so the request carries the last item's creation time and
                // the next page is appended.
                refreshlayout.finishLoadMore(1200);
                getCommodityList();
            }
        });
        // The first load goes out with both filters null.
        getCommodityList();
        // The department list is filled only here, once, so later picker openings reuse it.
        getDeptList();

    }

    //获取部门列表
    private void getDeptList() {
        String jsonDeptList = userSharedprefenceUtil.getJsonDeptList();
        // Without stored JSON, mDeptList stays empty and the company picker has no options.
        if (NullUtil.isNotNull(jsonDeptList)){
            Gson mGson=new Gson();
            List<Dept> listDept = mGson.fromJson(jsonDeptList, new TypeToken<List<Dept>>(){}.getType());
            mDeptList.addAll(listDept);
        }
    }

    //获取商品列表
    private void getCommodityList() {
        // Dismissed in both onSuccess and onError, so each request closes its own dialog.
        MProgressDialog.showProgress(mContext,"加载中...");
        // This local request object shadows the field of the same name; this.mCommodityList below
        // means the displayed list.
        ParamCommodityList mCommodityList=new ParamCommodityList();
        mCommodityList.setToken(userSharedprefenceUtil.getToken());
        mCommodityList.setBidWay(paramBidWay);
        mCommodityList.setDeptId(paramDeptList);
        mCommodityList.setPageSize("15");
        //分页：以已加载的最后一条的创建时间为起点
        if (NullUtil.isNotNull(this.mCommodityList)){
            // With 15 items loaded, the createdTime of item index 14 is sent as the point to
            // continue from.
            mCommodityList.setCreatedTime(this.mCommodityList.get(this.mCommodityList.size()-1).getCreatedTime());
        }
        // The request is tagged with this activity, and the user's URL token string is appended to
        // the path.
        PostRequest<HttpCommodityBean> tag = OkGo.<HttpCommodityBean>post("https://shop.example/prod-api/app/goods/getGoodsListByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr()).tag(this);
        Gson mGson=new Gson();
        // Gson serialises the parameter object as the JSON request body.
        tag.upJson(mGson.toJson(mCommodityList)).execute(new JSONCallBack<HttpCommodityBean>(HttpCommodityBean.class) {
            @Override
            public void onSuccess(Response<HttpCommodityBean> response) {
                HttpCommodityBean body = response.body();
                // Only when checkCode accepts the response code and message is the page appended;
                // the dialog is dismissed either way.
                if (CheckHttpCodeUtil.checkCode(mContext, body.getCode(), body.getMsg())) {
                    List<Commodity> data = body.getData();
                    if (NullUtil.isNotNull(data)){
                        // Pages accumulate by appending, which is why every fresh load must clear
                        // the list before calling this method.
                        CommodityAdminActivity.this.mCommodityList.addAll(data);
                    }
                    // Notifying even when no data came back lets the empty view appear after a
                    // cleared list.
                    commodityAdapter.notifyDataSetChanged();
                }
                MProgressDialog.dismissProgress();
            }
            @Override
            public void onError(Response<HttpCommodityBean> response) {
                super.onError(response);
                ToastUtil.showError(mContext, "连接出错");
                MProgressDialog.dismissProgress();
            }
        });
    }
    /**
     * The binding class routes clicks on the company row, the trade type row and the submit button
     * here.
     */
    @OnClick({R.id.ll_deal_num, R.id.ll_deal_type, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_deal_num:
                // Names are collected in mDeptList order, so a picker index maps straight back to
                // the same department.
                final List<String> deptList = new ArrayList<>();
                for (int i = 0; i < mDeptList.size(); i++) {
                    deptList.add(mDeptList.get(i).getDeptName());
                }
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        position1Num = options1;
                        tvDealNum.setText(deptList.get(options1));
                        // Picking option 2 shows deptList[2] and stores mDeptList[2]'s deptId as a
                        // string, such as "7" for id 7.
                        paramDeptList=""+mDeptList.get(options1).getDeptId();
                        // Clear and reload so the new company filter applies from the first page
                        // rather than after old results.
                        mCommodityList.clear();
                        getCommodityList();
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择公司")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                        .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                        .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                        .setContentTextSize(18)
                        .setCyclic(false, false, false)
                        .setSelectOptions(position1Num, 0, 0)
                        .setOutSideCancelable(true)
                        .isDialog(false)
                        .isRestoreItem(true)
                        .build();
                pvOptions1.setPicker(deptList);
                pvOptions1.show();
                break;
            case R.id.ll_deal_type:
                // The list holds display labels; getGoodsTypeFiltKey turns the chosen label back
                // into the value sent as bidWay.
                final List<String> goodsTypeFilt = MyUtil.getGoodsTypeFilt();
                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Remembered so this picker reopens on the same trade type.
                        position1Type = options1;
                        tvDealType.setText(goodsTypeFilt.get(options1));
                        paramBidWay= MyUtil.getGoodsTypeFiltKey(goodsTypeFilt.get(options1));
                        mCommodityList.clear();
                        getCommodityList();
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择交易类型")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                        .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                        .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                        .setContentTextSize(18)
                        .setCyclic(false, false, false)
                        .setSelectOptions(position1Type, 0, 0)
                        .setOutSideCancelable(true)
                        .isDialog(false)
                        .isRestoreItem(true)
                        .build();
                pvOptions2.setPicker(goodsTypeFilt);
                pvOptions2.show();
                break;
            case R.id.btn_submit:
                Intent intent=new Intent();
                intent.setClass(mContext,CommodityAdminAddActivity.class);
                // The add screen is opened with type "1" and request code 99.
                intent.putExtra("type","1");
                startActivityForResult(intent,99);
                break;
            default:
                break;
        }
    }

    //当 Activity 销毁的时候，解除 EventBus 的注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    //接收来自 EventBus 的方法
    @Subscribe
    public void onEvent(CommodityAdminMessageEvent event) {
        mCommodityList.clear();
        getCommodityList();
    }
}
