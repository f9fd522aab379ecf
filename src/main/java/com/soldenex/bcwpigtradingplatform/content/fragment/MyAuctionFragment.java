/*
 * Shows the signed-in user's auction listings in a pull-to-refresh list, filtered by a bidding
 * status from the fragment arguments and by optional search text. mCommodityList is shared by the
 * adapter, the refresh and load-more listeners, the search event handler and the network callback.
 * Clearing that list resets paging, because getCommodityList sends the last item's upTime as a
 * cursor and appends whatever the server returns. Search text arrives over EventBus, so the
 * fragment is registered while its view exists and unregistered in onDestroyView.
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

public class MyAuctionFragment extends Fragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private View view;
    private Unbinder unbinder;
    /**
     * Bidding status sent with every request. It is read from the "type" argument, and
     * Bundle.getInt returns 0 when that key is absent.
     */
    private int type = 0;
    /**
     * The adapter reads this list directly, so every change must be followed by
     * notifyDataSetChanged. Its last element also serves as the paging cursor.
     */
    private List<Commodity> mCommodityList=new ArrayList<>();
    private CommodityAdapter commodityAdapter;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Search text from the latest MyAuctionSearchMessageEvent. It stays null until one arrives and
     * is put into the request as "parameter" either way.
     */
    private String search;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_order,container,false);
        unbinder= ButterKnife.bind(this,view);
        // Pairs with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);
        userSharedprefenceUtil=UserSharedprefenceUtil.GetInstance(getActivity());
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        type=getArguments().getInt("type");
        commodityAdapter=new CommodityAdapter(mCommodityList,CommodityAdapter.AUCTION_MINE);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(commodityAdapter);
        // The adapter shows this view whenever mCommodityList is empty, for example after a
        // refresh that returned no items.
        View emView=getLayoutInflater().inflate(R.layout.rv_emptyview,null);
        commodityAdapter.setEmptyView(emView);
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.bg_recyclerline));
        rvOrder.addItemDecoration(dividerItemDecoration);
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the header animation after 1200 ms whatever the request's outcome. The
                // progress dialog, not the header, tracks the actual request.
                refreshLayout.finishRefresh(1200);
                // Clearing first drops the paging cursor, so the following request fetches the
                // first page rather than the page after the old last item.
                mCommodityList.clear();
                commodityAdapter.notifyDataSetChanged();
                getCommodityList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list is not cleared here, so the existing last item supplies upTime and the
                // next page is appended below the items already loaded.
                refreshLayout.finishLoadMore(1200);
                getCommodityList();
            }
        });
        getCommodityList();
        return view;
    }

    /**
     * Posts one page request and appends the result. Page size is fixed at 15, so with 15 items
     * loaded, the 15th item's upTime becomes the cursor for items 16 to 30.
     */
    private void getCommodityList(){
        MProgressDialog.showProgress(getActivity(),"加载中...");
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("token",userSharedprefenceUtil.getToken());
        paramMap.put("parameter",search);
        paramMap.put("biddingStatus",type);
        paramMap.put("pageSize","15");
        // Paging: continue after the last loaded item
        if (NullUtil.isNotNull(mCommodityList)){
            paramMap.put("upTime",mCommodityList.get(mCommodityList.size()-1).getUpTime());
        }
        JSONObject jsonObject=new JSONObject(paramMap);
        OkGo.<HttpCommodityBean>post("https://api.example/prod-api/app/goods/getBiddingList"+userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpCommodityBean>(HttpCommodityBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityBean> response) {
                        HttpCommodityBean commodityBean=response.body();
                        // Items are appended only when checkCode accepts the response code. A
                        // rejected response leaves the list untouched but still closes the dialog
                        // below.
                        if (CheckHttpCodeUtil.checkCode(getActivity(),commodityBean.getCode(),commodityBean.getMsg())){
                            List<Commodity> commodityList=commodityBean.getData();
                            if (NullUtil.isNotNull(commodityList)){
                                mCommodityList.addAll(commodityList);
                            }
                            commodityAdapter.notifyDataSetChanged();
                        }
                        // Dismissed on both success and error, so the dialog opened at the start
                        // of getCommodityList does not stay up.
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
    public void onEvent(MyAuctionSearchMessageEvent e){
        // A new search restarts paging. The list is cleared before the request so no stale upTime
        // cursor is sent, and notifyDataSetChanged empties the view until the callback appends
        // results.
        search=e.getSearch();
        mCommodityList.clear();
        getCommodityList();
        commodityAdapter.notifyDataSetChanged();
    }
}
