/*
 * Lists commodities for an administrator in one of two modes chosen by the "type" argument. A
 * value of 0 selects the ORDERAFFIRM_DQR_ADMIN adapter mode with the first endpoint, and any other
 * value selects ORDERAFFIRM_ORDER_ADMIN with the second. Loading is paged by the createdTime of
 * the last loaded item: pull-to-refresh clears the list, and load-more appends to it.
 * OrderAffitmMessageEvent and CommodityAdminMessageEvent both lead to the same refresh path, so an
 * event posted elsewhere reloads the list from its first page.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.CommodityAdapter;
import com.soldenex.bcwpigtradingplatform.callback.CommodityAdminMessageEvent;
import com.soldenex.bcwpigtradingplatform.callback.OrderAffitmMessageEvent;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamCommodityList;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderAffirmFragment extends Fragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private View view;
    /**
     * Shared between the adapter and getCommodityList. The createdTime of its last element is the
     * paging cursor.
     */
    private List<Commodity> mCommodityList = new ArrayList<>();
    private Unbinder unbinder;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    private CommodityAdapter commodityAdapter;
    /**
     * Boxed from getInt, which yields 0 when "type" is missing. The == 0 tests unbox it, so it
     * must be set before any adapter or request is built.
     */
    private Integer listType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_orderaffirm, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Balanced by the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        listType = getArguments().getInt("type");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(getActivity());
        // The adapter mode is chosen only here, so changing listType later would not switch it.
        // The URL choice in getCommodityList uses the same test so the mode and endpoint agree.
        if (listType == 0) {
            commodityAdapter = new CommodityAdapter(mCommodityList, CommodityAdapter.ORDERAFFIRM_DQR_ADMIN);
        } else {
            commodityAdapter = new CommodityAdapter(mCommodityList, CommodityAdapter.ORDERAFFIRM_ORDER_ADMIN);
        }
        View emView = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        commodityAdapter.setEmptyView(emView);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(commodityAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_recyclerline));
        rvOrder.addItemDecoration(dividerItemDecoration);
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Stops the header after 1200 ms regardless of when the request completes.
                refreshLayout.finishRefresh(1200);
                // Clearing removes the createdTime cursor, so the request below starts again from
                // the first page.
                mCommodityList.clear();
                commodityAdapter.notifyDataSetChanged();
                getCommodityList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list is kept, so its last item's createdTime asks for the page after it and
                // the results are appended.
                refreshLayout.finishLoadMore(1200);
                getCommodityList();
            }
        });
        getCommodityList();
        return view;
    }

    /**
     * Serializes a ParamCommodityList with Gson instead of a Map. Any field still null, such as an
     * unset cursor, is dropped, because Gson skips null fields by default.
     */
    private void getCommodityList() {
        MProgressDialog.showProgress(getActivity(), "加载中...");
        ParamCommodityList paramCommodityList = new ParamCommodityList();
        paramCommodityList.setToken(userSharedprefenceUtil.getToken());
        paramCommodityList.setPageSize("15");
        // Paging: continue after the last loaded item
        if (NullUtil.isNotNull(mCommodityList)) {
            // get(size - 1) needs at least one item, so this depends on the check rejecting an
            // empty list.
            paramCommodityList.setCreatedTime(mCommodityList.get(mCommodityList.size()-1).getCreatedTime());
        }
        Gson gson=new Gson();

        // Uses the same listType test as the adapter choice. For example, type 0 posts to the
        // first URL and type 1 to the second, and both carry the same body.
        String url=(listType == 0) ? "https://api.example/prod-api/app/order/orderConfirmListByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr() :"https://api.example/prod-api/app/order/getGoodsRecordListByAppAdministrator" + userSharedprefenceUtil.getUrlTokenStr();
        OkGo.<HttpCommodityBean>post(url)
                .tag(this)
                .upJson(gson.toJson(paramCommodityList))
                .execute(new JSONCallBack<HttpCommodityBean>(HttpCommodityBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityBean> response) {
                        HttpCommodityBean commodityBean = response.body();
                        // Only a code accepted by checkCode lets the returned items be appended.
                        // Otherwise the list stays as it was.
                        if (CheckHttpCodeUtil.checkCode(getActivity(), commodityBean.getCode(), commodityBean.getMsg())) {
                            List<Commodity> commodityList = commodityBean.getData();
                            if (NullUtil.isNotNull(commodityList)) {
                                mCommodityList.addAll(commodityList);
                            }
                            commodityAdapter.notifyDataSetChanged();
                        }
                        // Runs whether or not the code was accepted, so the loading dialog is
                        // always closed after a response.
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

    @Subscribe
    public void onEvent(OrderAffitmMessageEvent e) {
        Log.i("OrderAffitmMessageEvent", "onEvent: " + e.getType());
        // autoRefresh plays the header animation and fires the OnRefreshListener set above, which
        // clears the list and reloads the first page.
        refresh.autoRefresh();
    }

    @Subscribe
    public void onEvent(CommodityAdminMessageEvent e) {
        Log.i("CommodityAdminMessage", "onEvent: " + e.getType());
        // Handled exactly like OrderAffitmMessageEvent. The event type is only logged and does not
        // change what is reloaded.
        refresh.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
