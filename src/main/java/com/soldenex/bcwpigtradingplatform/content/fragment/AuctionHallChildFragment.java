/*
 * Shows one auction-hall tab: goods of one bidding status and big type, loaded 15 at a time. The
 * last item's upTime and semType serve as the paging cursor. Each successful page is appended to
 * mCommodityList, which the adapter renders. For status "2", every successful load rebuilds a
 * one-second countdown as long as the longest remaining time in the list. Each tick subtracts 1000
 * ms from items in status "1" or "2", moves a "2" item to "3" once it runs out, and redraws the
 * list.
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
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

public class AuctionHallChildFragment extends Fragment {
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private View view;
    private Unbinder unbinder;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    private CommodityAdapter commodityAdapter;
    private List<Commodity> mCommodityList = new ArrayList<>();
    /**
     * Sent to the server and passed to the adapter; the value "2" turns on the countdown.
     */
    private String biddingStatus;
    private String goodsBigType;
    private CountDownTimerSupport mTimer;

    /**
     * Both values are stored as plain fields, not as fragment arguments.
     */
    public static AuctionHallChildFragment getInstance(String biddingStatus,String goodsBigType) {
        AuctionHallChildFragment fragment = new AuctionHallChildFragment();
        fragment.biddingStatus = biddingStatus;
        fragment.goodsBigType=goodsBigType;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_auctionhall_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        userSharedprefenceUtil=UserSharedprefenceUtil.GetInstance(getActivity());
        // Unlike the all-auction list, the adapter here also receives biddingStatus.
        commodityAdapter=new CommodityAdapter(mCommodityList,CommodityAdapter.AUCTION_HALL,biddingStatus);
        View emptyView = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        commodityAdapter.setEmptyView(emptyView);
        rvCommodity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCommodity.setAdapter(commodityAdapter);
        //添加列表分割线
        DividerItemDecoration dividerLine = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerLine.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_recyclerline));
        rvCommodity.addItemDecoration(dividerLine);
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after a fixed 1200 ms. Clearing the list drops the cursor, so
                // the first page is requested again.
                refreshlayout.finishRefresh(1200);
                mCommodityList.clear();
                commodityAdapter.notifyDataSetChanged();
                getCommodityList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The list is kept, so the cursor moves on to the next page.
                refreshlayout.finishLoadMore(1200);
                getCommodityList();
            }
        });

        // Creating the timer here means onDestroy has one to stop for status "2", even if no load
        // ever succeeds. One still running from an earlier view of this page is stopped first.
        if ("2".equals(biddingStatus)){
            if (NullUtil.isNotNull(mTimer)){
                mTimer.stop();
            }
            // The list can still hold items from an earlier view of this fragment; otherwise
            // maxTimer stays 0. This timer gets no listener and is not started here.
            long maxTimer=0;
            for (int i = 0; i < mCommodityList.size(); i++) {
                Commodity commodity = mCommodityList.get(i);
                if (commodity.getTimes()>maxTimer){
                    maxTimer=commodity.getTimes();
                }

            }

             mTimer = new CountDownTimerSupport(maxTimer, 1000);

        }

        getCommodityList();
        return view;
    }
    /**
     * Called after each successful load for status "2". It replaces any running timer with one
     * sized to the longest remaining time, so newly appended items are covered.
     */
    private void refreshTimer() {

        if (NullUtil.isNotNull(mTimer)){
            mTimer.stop();
        }

        // Example: items with 5000 and 12000 ms left give a 12000 ms timer that ticks every 1000
        // ms, about 12 times.
        long maxTimer=0;
        for (int i = 0; i < mCommodityList.size(); i++) {
            Commodity commodity = mCommodityList.get(i);
            if (commodity.getTimes()>maxTimer){
                maxTimer=commodity.getTimes();
            }

        }
        mTimer = new CountDownTimerSupport(maxTimer, 1000);

        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("CountDownTimerSupport", "onTick : "+ millisUntilFinished+"ms");
                // Each tick changes the items in place. Stored times are clamped at 0, so they
                // never go negative.
                for (int i = 0; i < mCommodityList.size(); i++) {
                    Commodity commodity = mCommodityList.get(i);
                    if ("2".equals(commodity.getBidStatus())){
                        long times = commodity.getTimes()-1000;
                        commodity.setTimes(Math.max(0, times));

                        // An item in status "2" whose time runs out becomes "3". For example, 800
                        // ms left gives -200, which is stored as 0 with status "3".
                        if (times<=0){
                            commodity.setBidStatus("3");
                        }else{
                            commodity.setBidStatus("2");
                        }

                    }else if("1".equals(commodity.getBidStatus())){
                        // Status "1" items count down too, but both branches keep them at "1".
                        long times = commodity.getTimes()-1000;
                        commodity.setTimes(Math.max(0, times));
                        if (times<=0){
                            commodity.setBidStatus("1");
                        }else{
                            commodity.setBidStatus("1");
                        }
                    }
                }
                // The whole list is redrawn once per tick, after every item is updated.
                commodityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                Log.d("CountDownTimerSupport", "onFinish");
            }

            @Override
            public void onCancel() {
                Log.d("CountDownTimerSupport", "onCancel");
            }
        });
        mTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only status "2" creates a timer in onCreateView, so other statuses have none to stop.
        if ("2".equals(biddingStatus)){
            mTimer.stop();
        }
    }

    private void getCommodityList() {
        MProgressDialog.showProgress(getActivity(), "加载中...");
        ParamCommodityList paramCommodityList=new ParamCommodityList();
        paramCommodityList.setToken(userSharedprefenceUtil.getToken());
        paramCommodityList.setGoodsListFrom("2");
        paramCommodityList.setGoodsBigType(goodsBigType);
        // Asks for both bidding and free-offer goods in one comma-separated value.
        paramCommodityList.setBidWay("bidding,free_offer");
        paramCommodityList.setBiddingStatus(biddingStatus);
        // With items present, the last item's upTime and semType form the cursor. With an empty
        // list both stay unset and the first page is requested.
        if (NullUtil.isNotNull(mCommodityList)){
            paramCommodityList.setUpTime(mCommodityList.get(mCommodityList.size()-1).getUpTime());
            paramCommodityList.setSemType(mCommodityList.get(mCommodityList.size()-1).getSemType());
        }
        paramCommodityList.setPageSize("15");

        PostRequest<HttpCommodityBean> request = OkGo.<HttpCommodityBean>post("https://shop.example/prod-api/app/goods/getGoodsList"+userSharedprefenceUtil.getUrlTokenStr()).tag(this);
        request.upJson(new Gson().toJson(paramCommodityList)).execute(new JSONCallBack<HttpCommodityBean>(HttpCommodityBean.class) {
            @Override
            public void onSuccess(Response<HttpCommodityBean> response) {
                HttpCommodityBean httpCommodityBean = response.body();
                // Items are appended only when checkCode accepts the response, and for status "2"
                // the timer is then rebuilt. The dialog closes either way.
                if (CheckHttpCodeUtil.checkCode(getActivity(),httpCommodityBean.getCode(),httpCommodityBean.getMsg())){
                    List<Commodity> commodityList = httpCommodityBean.getData();
                    if (NullUtil.isNotNull(commodityList)){
                        mCommodityList.addAll(commodityList);
                    }
                   commodityAdapter.notifyDataSetChanged();

                    if ("2".equals(biddingStatus)){
                        refreshTimer();
                    }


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
        // Clears the bound view fields; the timer is stopped separately in onDestroy.
        unbinder.unbind();
    }
}
