/*
 * Shows the user's orders in a pull-to-refresh list, optionally filtered by an order status from
 * the "type" argument and by search text. The first page is fetched in onStart rather than
 * onCreateView, so the list is cleared and reloaded each time the fragment is started again.
 * getList sends the last order's orderTime as a paging cursor and appends the results to
 * mOrderList, which the adapter reads directly. Search events and type "50" order events arrive
 * over EventBus, and each one restarts paging.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.os.Bundle;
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
import com.soldenex.bcwpigtradingplatform.adapter.OrderAdapter;
import com.soldenex.bcwpigtradingplatform.callback.MyOrderSearchMessageEvent;
import com.soldenex.bcwpigtradingplatform.callback.OrderMessageEvent;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.Order;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpOrderListBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class OrderFragment extends Fragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private View view;
    private Unbinder unbinder;
    /**
     * A value of 0 means no status filter, and getList then leaves orderStatus out of the request
     * entirely.
     */
    private int orderStatus = 0;
    private List<Order> mOrderList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Starts as an empty string, so "parameter" is sent as a string even before any search event
     * arrives.
     */
    private String parameter = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Matched by the unregister in onDestroyView. A double registration of the same subscriber
        // makes EventBus throw.
        EventBus.getDefault().register(this);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(getActivity());
        // getArguments() must be non-null, so the fragment needs an arguments bundle. A missing
        // "type" key reads as 0.
        orderStatus = getArguments().getInt("type");
        orderAdapter = new OrderAdapter(mOrderList);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_recyclerline10));
        rvOrder.addItemDecoration(dividerItemDecoration);
        rvOrder.setAdapter(orderAdapter);
        View emView = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        orderAdapter.setEmptyView(emView);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the header animation after 1200 ms, independent of the request's progress.
                refreshLayout.finishRefresh(1200);
                // Dropping the loaded orders removes the orderTime cursor, so getList asks for the
                // first page.
                mOrderList.clear();
                orderAdapter.notifyDataSetChanged();
                getList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the loaded orders so the last one's orderTime requests the next page,
                // which is then appended.
                refreshLayout.finishLoadMore(1200);
                getList();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mOrderList.clear();
        orderAdapter.notifyDataSetChanged();
        getList();
    }

    /**
     * Posts one request for a page of 15 orders, scoped by the stored token and custId, and
     * appends the returned orders to mOrderList.
     */
    private void getList() {
        MProgressDialog.showProgress(getActivity(), "加载中...");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", userSharedprefenceUtil.getToken());
        paramMap.put("custId", userSharedprefenceUtil.getCustId());
        // Paging: continue after the last loaded order
        if (NullUtil.isNotNull(mOrderList)){
            paramMap.put("orderTime",mOrderList.get(mOrderList.size()-1).getOrderTime());
        }
        paramMap.put("pageSize", "15");
        paramMap.put("parameter", parameter);
        // Status 0 adds no filter to the request. A type of 2, for example, sends "orderStatus":
        // 2.
        if (orderStatus != 0) {
            paramMap.put("orderStatus", orderStatus);
        }
        JSONObject jsonObject = new JSONObject(paramMap);
        OkGo.<HttpOrderListBean>post("https://api.example/prod-api/app/order/getOrderList" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpOrderListBean>(HttpOrderListBean.class) {
                    @Override
                    public void onSuccess(Response<HttpOrderListBean> response) {
                        HttpOrderListBean orderListBean = response.body();
                        // Orders are appended only when checkCode accepts the code. Any other
                        // response leaves mOrderList unchanged.
                        if (CheckHttpCodeUtil.checkCode(getActivity(), orderListBean.getCode(), orderListBean.getMsg())) {
                            List<Order> orderList = orderListBean.getData();
                            if (NullUtil.isNotNull(orderList)) {
                                mOrderList.addAll(orderList);
                            }
                            orderAdapter.notifyDataSetChanged();
                        }
                        // Closed on every successful response, accepted or not, so the dialog from
                        // the start of getList does not linger.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpOrderListBean> response) {
                        super.onError(response);
                        ToastUtil.showError(getActivity(), "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MyOrderSearchMessageEvent e) {
        // Replaces the search text and then clears the list, so the request carries no orderTime
        // cursor and fetches page one with the new filter.
        parameter = e.getSearch();
        mOrderList.clear();
        getList();
        orderAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(OrderMessageEvent e) {
        // Only type "50" reloads, and any other OrderMessageEvent is ignored. Putting the literal
        // first keeps a null getType() from throwing NullPointerException.
        if ("50".equals(e.getType())){
            mOrderList.clear();
            getList();
            orderAdapter.notifyDataSetChanged();
        }
    }
}
