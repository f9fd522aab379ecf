/*
 * Lists auction goods for one bidding status, taken from the "type" argument, in a paged
 * RecyclerView with pull-to-refresh and load-more. Every load goes through getCommodityList. It
 * posts the token, search text, status and a page size of 15, plus the last item's upTime as a
 * cursor when the list is not empty. It then appends the returned page to mCommodityList, the list
 * the adapter shows. Refresh and a new search event clear that list first, so the request starts
 * from the first page again.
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
import com.soldenex.bcwpigtradingplatform.adapter.CommodityAdapter;
import com.soldenex.bcwpigtradingplatform.callback.MyAuctionSearchMessageEvent;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class AllAuctionFragment extends Fragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private View view;
    private Unbinder unbinder;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Sent as biddingStatus. It is read from the "type" int argument, which the caller must
     * supply.
     */
    private int type=0;
    /**
     * Search text from the latest search event; null until one arrives.
     */
    private String search;
    private CommodityAdapter commodityAdapter;
    /**
     * Shared with the adapter, so edits show after notifyDataSetChanged. Its last item supplies
     * the paging cursor.
     */
    private List<Commodity> mCommodityList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so search events reach the fragment
        // only while it has a view.
        EventBus.getDefault().register(this);
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(getActivity());
        type= getArguments().getInt("type");
        commodityAdapter = new CommodityAdapter(mCommodityList,CommodityAdapter.AUCTION_ALL);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(commodityAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        commodityAdapter.setEmptyView(emptyView);
        //添加列表分割线
        DividerItemDecoration dividerLine = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerLine.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_recyclerline));
        rvOrder.addItemDecoration(dividerLine);
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes on a fixed 1200 ms delay, not when the request returns.
                refreshlayout.finishRefresh(1200);
                // Clearing before the request means getCommodityList sends no upTime, so the first
                // page is fetched again.
                mCommodityList.clear();
                commodityAdapter.notifyDataSetChanged();
                getCommodityList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The list is kept, so the request carries the last item's upTime and asks for the
                // next page.
                refreshlayout.finishLoadMore(1200);
                getCommodityList();
            }
        });
        getCommodityList();
        return view;
    }

    private void getCommodityList() {
        MProgressDialog.showProgress(getActivity(), "加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("token",userSharedprefenceUtil.getToken());
        params.put("parameter",search);
        params.put("biddingStatus",type);
        params.put("pageSize","15");
        // Example: with 15 items loaded, item 14's upTime is sent and the next page is appended
        // after it. With an empty list the key is left out.
        if (NullUtil.isNotNull(mCommodityList)){
            params.put("upTime", mCommodityList.get(mCommodityList.size()-1).getUpTime());
        }


        JSONObject jsonObject = new JSONObject(params);
        // The request is tagged with this fragment, so OkGo can look it up or cancel it by that
        // tag.
        PostRequest<HttpCommodityBean> request = OkGo.<HttpCommodityBean>post("https://shop.example/prod-api/app/goods/getBiddingListByManager"+userSharedprefenceUtil.getUrlTokenStr()).tag(this);
        request.upJson(jsonObject).execute(new JSONCallBack<HttpCommodityBean>(HttpCommodityBean.class) {
            @Override
            public void onSuccess(Response<HttpCommodityBean> response) {
                HttpCommodityBean httpCommodityBean = response.body();
                // checkCode decides whether the response counts as success. On failure the list
                // stays unchanged, but the progress dialog still closes.
                if (CheckHttpCodeUtil.checkCode(getActivity(),httpCommodityBean.getCode(),httpCommodityBean.getMsg())){
                    List<Commodity> commodityList = httpCommodityBean.getData();
                    // A null or empty page adds nothing, so load-more past the end leaves the list
                    // as it is.
                    if (NullUtil.isNotNull(commodityList)){
                        mCommodityList.addAll(commodityList);
                    }
                    commodityAdapter.notifyDataSetChanged();

                }
                MProgressDialog.dismissProgress();
            }
            @Override
            public void onError(Response<HttpCommodityBean> response) {
                super.onError(response);
                ToastUtil.showError(getActivity(),"连接出错");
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
    public void onEvent(MyAuctionSearchMessageEvent searchMessageEvent) {
        this.search=searchMessageEvent.getSearch();
        mCommodityList.clear();
        getCommodityList();
        commodityAdapter.notifyDataSetChanged();
    }
}
