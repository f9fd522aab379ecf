/*
 * Shows the messages for the stored token and customer id in a pull-to-refresh list, loads them
 * page by page from the server, and marks them read. onCreateView builds the adapter over
 * mMsgList, installs the item-click, refresh and load-more handlers, and requests the first page.
 * getList appends each returned page. Refresh, the tab-3 event and the mark-all path clear the
 * list first, so getList starts over. setReadStatus marks one row, or every message when given
 * null, then posts an EventBus event; the fragment is registered on EventBus from onCreateView
 * until onDestroyView.
 */
package com.soldenex.bcwpigtradingplatform.content.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.MsgAdapter;
import com.soldenex.bcwpigtradingplatform.callback.MainTabMessageEvent;
import com.soldenex.bcwpigtradingplatform.callback.RequestMsgBubbleMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.activity.OrderDetailActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.ProductDetailsActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.Message;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpMsgListBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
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

public class MsgFragment extends Fragment {
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_allread)
    TextView tvAllread;
    private Unbinder unbinder;
    private View view;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    private MsgAdapter msgAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_msg, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each created view registers once and
        // unregisters once.
        EventBus.getDefault().register(this);
        userSharedprefenceUtil= UserSharedprefenceUtil.GetInstance(getActivity());
        // The adapter is built over mMsgList, the list every loader mutates. Each change to it
        // below is followed by a notify call so the rows match it.
        msgAdapter = new MsgAdapter(mMsgList);
        rvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMsg.setAdapter(msgAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        msgAdapter.setEmptyView(emptyView);//设置空布局
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only messages whose read status is "0" trigger a read update; the navigation
                // below runs either way.
                if("0".equals(mMsgList.get(position).getReadStatus())){
                    setReadStatus(position);
                }
                Intent intent = new Intent();
                // Goods messages with a record id open product details, and order messages with an
                // order id open the order. Any other type, or a missing id, leaves the click with
                // only the read update.
                if("goods_msg".equals(mMsgList.get(position).getMessageType())&&NullUtil.isNotNull(mMsgList.get(position).getRecordId())){
                    intent.putExtra("recordId",""+mMsgList.get(position).getRecordId());
                    intent.putExtra("goodsViewFrom",1);
                    intent.setClass(getActivity(), ProductDetailsActivity.class);
                    startActivity(intent);
                }else if("order_msg".equals(mMsgList.get(position).getMessageType())&&NullUtil.isNotNull(mMsgList.get(position).getOrderId())){
                    intent.setClass(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("orderId",""+mMsgList.get(position).getOrderId());
                    startActivity(intent);
                }
            }
        });
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1200) closes the header after a fixed delay rather than when the
                // request returns. Clearing the list first makes getList send no paging time and
                // fetch the first page.
                refreshLayout.finishRefresh(1200);
                mMsgList.clear();
                msgAdapter.notifyDataSetChanged();
                getList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more keeps the current rows and appends, because getList pages from the
                // last loaded message.
                refreshLayout.finishLoadMore(1200);
                getList();
            }
        });
        getList();
        return view;
    }

    /**
     * Messages in display order. The send time of the last element is the paging cursor for the
     * next request.
     */
    private List<Message> mMsgList = new ArrayList<>();
    /**
     * Requests a page of up to 15 messages and appends it. With an empty list no sendMsgTime is
     * sent, giving the first page. After 15 rows have loaded, the fifteenth row's send time is
     * sent, and the reply is appended after it.
     */
    private void getList(){
        Map stringMap = new HashMap<>();
        stringMap.put("token",userSharedprefenceUtil.getToken());
        stringMap.put("custId",userSharedprefenceUtil.getCustId());
        if(NullUtil.isNotNull(mMsgList)){
            stringMap.put("sendMsgTime",mMsgList.get(mMsgList.size()-1).getSendMessageTime());
        }
        stringMap.put("pageSize","15");
        JSONObject nObject = new JSONObject(stringMap);
        OkGo.<HttpMsgListBean>post("https://shop.example/prod-api/app/msg/getMsgList"+userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(nObject)
                .execute(new JSONCallBack<HttpMsgListBean>(HttpMsgListBean.class) {
                    @Override
                    public void onSuccess(Response<HttpMsgListBean> response) {
                        HttpMsgListBean httpResultBean = response.body();
                        // Rows are appended only when checkCode accepts the response code. A null
                        // or empty data list adds nothing, but the adapter is still notified.
                        if (CheckHttpCodeUtil.checkCode(getActivity(), httpResultBean.getCode(), httpResultBean.getMsg())) {
                            List<Message> list = httpResultBean.getData();
                            if(NullUtil.isNotNull(list)){
                                mMsgList.addAll(list);
                            }
                            msgAdapter.notifyDataSetChanged();
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpMsgListBean> response) {
                        super.onError(response);
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * A null position means mark every message read: no messageId is sent, and on success the
     * whole list is reloaded. A row index sends that message's id and updates only that row.
     */
    private void setReadStatus(Integer position){
        Map stringMap = new HashMap<>();
        stringMap.put("token",userSharedprefenceUtil.getToken());
        if(NullUtil.isNotNull(position)){
            stringMap.put("messageId",""+mMsgList.get(position).getMessageId());
        }
        // The Message object is captured now rather than relying on the index, because the list
        // may be cleared and refilled before the response arrives.
        final Message message = NullUtil.isNotNull(position) ? mMsgList.get(position) : null;
        JSONObject nObject = new JSONObject(stringMap);
        OkGo.<HttpResultBean>post("https://shop.example/prod-api/app/msg/updateMsgReadStatusByCustId"+userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(nObject)
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean httpResultBean = response.body();
                        if (CheckHttpCodeUtil.checkCode(getActivity(), httpResultBean.getCode(), httpResultBean.getMsg())) {
                            if(NullUtil.isNotNull(position)){
                                // The list may have been reloaded meanwhile: the row is found again.
                                int index = mMsgList.indexOf(message);
                                if (index >= 0) {
                                    // The captured object is changed in place and redrawn at its
                                    // current index. If it is no longer in the list, nothing is
                                    // redrawn.
                                    message.setReadStatus("1");
                                    msgAdapter.notifyItemChanged(index);
                                }
                            }else{
                                // After mark-all, the list is fetched again from the first page
                                // rather than patched row by row.
                                mMsgList.clear();
                                msgAdapter.notifyDataSetChanged();
                                getList();
                            }
                            // Both the single-row and the mark-all path post this event, so other
                            // EventBus subscribers can react to the read change.
                            EventBus.getDefault().post(new RequestMsgBubbleMessageEvent("1"));
                        }
                        MProgressDialog.dismissProgress();
                    }
                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        super.onError(response);
                        MProgressDialog.dismissProgress();
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, and unregistering stops onEvent from touching
        // the list and adapter after the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.tv_allread)
    public void onViewClicked() {
        // Passing null selects the mark-all path of setReadStatus.
        setReadStatus(null);
    }
    @Subscribe
    public void onEvent(MainTabMessageEvent mEvent) {
        // Only tab 3 reloads the list from the first page; any other tab value is ignored.
        switch (mEvent.getTab()) {
            case 3:
                mMsgList.clear();
                msgAdapter.notifyDataSetChanged();
                getList();
                break;
        }
    }
}
