/*
 * Shows one auction record's goods details, its full list of bids and a countdown, and keeps them
 * live while the screen is open. onCreate binds the views, builds the list adapter and a
 * main-thread handler that applies numbered update codes, then loads the goods details over HTTP,
 * opens a websocket bid feed and starts a five-second heartbeat. A successful detail reply starts
 * the bid-records request, which replaces the list and sets the shown maximum. Socket bids then
 * append to that same list, raise the maximum and restart the countdown with the time each bid
 * carries. The heartbeat sends a keepalive or, when the socket is closed, retries the connection
 * three times before closing the screen.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.AuctionAllAdapter;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.AuctionOrder;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.HttpAuctionOrderBean;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityDetailBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.SocketAuctionOrderBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class AuctionAllSubmitListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_deptname)
    TextView tvDeptname;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_start_price)
    TextView tvStartPrice;
    @BindView(R.id.tv_price_info)
    TextView tvPriceInfo;
    @BindView(R.id.tv_price)
    TextView tvMaxPrice;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_list_title1)
    TextView tvListTitle1;
    @BindView(R.id.ll_daojishi)
    LinearLayout llDaojishi;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time_shi)
    TextView tvTimeShi;
    @BindView(R.id.tv_time_fen)
    TextView tvTimeFen;
    @BindView(R.id.tv_time_miao)
    TextView tvTimeMiao;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;

    /**
     * The adapter holds allAuctionOrderList by reference, so later code only clears and adds to it
     * and never reassigns it after the adapter is built; a new list would leave the adapter
     * showing the old one.
     */
    private AuctionAllAdapter allAuctionDynamicAdapter;
    private List<AuctionOrder> allAuctionOrderList = new ArrayList<>();

    /**
     * The single running countdown: setTimer stops any previous one before replacing it, and
     * onDestroy stops it.
     */
    private CountDownTimerSupport mTimer;
    /**
     * Remaining milliseconds from the latest socket bid, written before update code 5 is sent and
     * read by the handler when it restarts the countdown.
     */
    private long times;
    /**
     * Defaults used until the detail reply overwrites bidderNum, bidWay and the price fields.
     */
    private String bidderNum = "0";
    private String bidWay = "free_offer";
    private String auctions;
    private Double addNum;
    private Double unitPrice;
    private Double buyRange;
    private Double startBuyNum;
    private Double markUp;
    private String bidderUnitPrice;
    private long goodsId;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * 5 * 1000 = 5000 ms between heartbeat checks.
     */
    private final static long HEART_BEAT_RATE = 5 * 1000;//心跳频率
    private WebSocketClient webSocketClient;
    /**
     * Becomes true when a countdown first finishes, so later finishes don't reload details again
     * and the reload's reply doesn't start a new countdown; socket bids still restart it through
     * code 5.
     */
    private boolean isTimerFinish = false;
    private int goodsViewFrom;
    /**
     * Written on the socket thread just before code 4 is sent, then shown by the handler on the
     * main thread.
     */
    private String socketErrorMsg = "";
    /**
     * Set only in onDestroy and read only by the onClose log.
     */
    private boolean isBack = false;
    /**
     * Counts reconnect attempts over the screen's lifetime; it is only ever incremented.
     */
    private int socketErrorNum = 0;
    private String recordId;
    /**
     * Null until the bid-records reply or the first socket bid sets it.
     */
    private Double maxPrice;
    private String unitMeasure_v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_all_submit_list);
        // Binding must follow setContentView so the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        setTitle("报价详情");


        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        Intent intent = getIntent();
        // A missing extra gives -1, which is sent to the server unchanged.
        goodsId = intent.getLongExtra("goodsId", -1);


        recordId = intent.getStringExtra("recordId");
        auctions = intent.getStringExtra("auctions");
        goodsViewFrom = intent.getIntExtra("goodsViewFrom", -1);

        allAuctionOrderList = new ArrayList<>();
        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created after the list is reassigned above, so it shares the instance the
        // handler and callbacks update.
        allAuctionDynamicAdapter = new AuctionAllAdapter(allAuctionOrderList, auctions, false);
        rv1.setAdapter(allAuctionDynamicAdapter);

        // Handler() with no looper binds to the thread running onCreate, the main thread. It is
        // created before the detail request and socket start so their updates have a target.
        // Codes: 1 refresh list, 3 show maximum, 4 error toast, 5 restart countdown, 6 give up and
        // close, 7 reconnect notice.
        mMainHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 1:
                        allAuctionDynamicAdapter.notifyDataSetChanged();
                        rv1.smoothScrollToPosition(0);
                        // The title count is recomputed from the list size on each refresh.
                        tvListTitle1.setText("全部报价记录(" + allAuctionOrderList.size() + ")");
                        break;
                    case 3:
                        String doubleS = ConvertUtil.doubleToStr00(maxPrice);
                        // Both "0.00" and "0" show a dash instead of a price; for example the 0.0
                        // that getBiddingOrder stores when the reply has no maximum shows as " -".
                        if (!"0.00".equals(doubleS) && !"0".equals(doubleS)) {
                            tvMaxPrice.setText(doubleS + "元/" + unitMeasure_v);
                        } else {
                            tvMaxPrice.setText(" -");
                        }
                        break;
                    case 4:
                        ToastUtil.showError(mContext, socketErrorMsg);
                        break;
                    case 5:
                        setTimer(times);
                        break;
                    case 6:
                        // Removing the heartbeat first stops further reconnect attempts before the
                        // screen finishes.
                        mHandler.removeCallbacks(heartBeatRunnable);
                        ToastUtil.showError(mContext, "与报价服务器断开连接");
                        finish();
                        break;
                    case 7:
                        ToastUtil.showError(mContext, "断开连接,正在尝试重连...");
                        break;
                }
            }
        };

        // Details load over HTTP while the socket connects in parallel; the heartbeat's first
        // check runs five seconds later.
        getCommodityDetail();


        initSocket();
        // 开启心跳检测
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    /**
     * Posts token, goodsId, recordId and goodsViewFrom as JSON; tag(this) ties the request to this
     * activity. Called from onCreate and once more when the countdown finishes. Any connection
     * error closes the screen.
     */
    private void getCommodityDetail() {
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", userSharedprefenceUtil.getToken());
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("recordId", recordId);
        paramsMap.put("goodsViewFrom", goodsViewFrom);
        JSONObject jsonObject = new JSONObject(paramsMap);
        PostRequest<HttpCommodityDetailBean> requestPost = OkGo.<HttpCommodityDetailBean>post("https://shopping.market.example/prod-api/app/goods/getGoodsView" + userSharedprefenceUtil.getUrlTokenStr()).tag(this);
        requestPost.upJson(jsonObject).execute(new JSONCallBack<HttpCommodityDetailBean>(HttpCommodityDetailBean.class) {
            @Override
            public void onSuccess(Response<HttpCommodityDetailBean> response) {
                HttpCommodityDetailBean httpBean = response.body();
                if (CheckHttpCodeUtil.checkCode(mContext, httpBean.getCode(), httpBean.getMsg())) {
                    //转圈圈请求出价订单信息
                    getBiddingOrder();
                    Commodity commodity = httpBean.getData();
                    // Bid status "3" hides the countdown and shows the ended title; any other
                    // status shows it and starts a countdown from the goods' remaining time,
                    // unless one has already finished.
                    if ("3".equals(commodity.getBidStatus())) {
                        tvTimeTitle.setText("已结束");
                        llDaojishi.setVisibility(View.GONE);
                    } else {
                        llDaojishi.setVisibility(View.VISIBLE);
                        if (!isTimerFinish) {
                            setTimer(commodity.getTimes());
                        }
                    }
                    // The title joins breed, average weight and head count, with the numbers
                    // formatted without trailing decimals.
                    tvTitle.setText(commodity.getGoodsBreed_v() + "  均重" + ConvertUtil.doubleToStr_noReserve(commodity.getOneWeight()) + "斤" + "  " + ConvertUtil.doubleToStr_noReserve(commodity.getAddNum()) + "头");
                    addNum = commodity.getAddNum();
                    unitMeasure_v = commodity.getUnitMeasure_v();
                    // With no mark-up the tag keeps whatever text it already has.
                    if (NullUtil.isNotNull(commodity.getMarkUp())) {
                        tvTag1.setText(ConvertUtil.doubleToStr00(commodity.getMarkUp()) + "元/次");
                    }
                    tvTag2.setText(commodity.getAuctionNum_v());
                    tvDeptname.setText(commodity.getDeptName());
                    tvInfo.setText(NullUtil.nullToStr(commodity.getDescribe()));

                    bidWay = commodity.getBidWay();
                    // bidderNum is the minimum purchase quantity as text, while startBuyNum keeps
                    // the number.
                    bidderNum = ConvertUtil.doubleToStr_noReserve(commodity.getStartBuyNum());
                    startBuyNum = commodity.getStartBuyNum();
                    buyRange = commodity.getBuyRange();
                    bidderUnitPrice = ConvertUtil.doubleToStr_noReserve(commodity.getUnitPrice());
                    unitPrice = commodity.getUnitPrice();
                    tvStartPrice.setText(bidderUnitPrice);
                    String doubleS = ConvertUtil.doubleToStr00(unitPrice);
                    // Only "0.00" shows a dash here; otherwise for example 12.5 shows as "12.50"
                    // followed by the unit, replacing the raw text set just above.
                    if ("0.00".equals(doubleS)) {
                        tvStartPrice.setText(" -");
                    } else {
                        tvStartPrice.setText(doubleS + "元/" + unitMeasure_v);
                    }
                    markUp = commodity.getMarkUp();
                }
                // The progress dialog is dismissed whether or not the code check passed.
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onError(Response<HttpCommodityDetailBean> response) {
                super.onError(response);
                ToastUtil.showError(mContext, "详情连接出错");
                MProgressDialog.dismissProgress();
                finish();
            }
        });
    }

    /**
     * Posts token and recordId; the reply's data carries the current maximum price and the full
     * bid list in data1. Any connection error closes the screen.
     */
    private void getBiddingOrder() {
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", userSharedprefenceUtil.getToken());
        paramsMap.put("recordId", recordId);
        JSONObject jsonObject = new JSONObject(paramsMap);
        PostRequest<HttpAuctionOrderBean> requestPost = OkGo.<HttpAuctionOrderBean>post("https://shopping.market.example/prod-api/app/goods/getBiddingInfoByManager" + userSharedprefenceUtil.getUrlTokenStr()).tag(this);
        requestPost.upJson(jsonObject).execute(new JSONCallBack<HttpAuctionOrderBean>(HttpAuctionOrderBean.class) {
            @Override
            public void onSuccess(Response<HttpAuctionOrderBean> response) {
                HttpAuctionOrderBean httpBean = response.body();
                if (CheckHttpCodeUtil.checkCode(mContext, httpBean.getCode(), httpBean.getMsg())) {
                    HttpAuctionOrderBean.DataBean data = httpBean.getData();
                    if (NullUtil.isNotNull(data)) {
                        // A null maximum becomes 0.0, so the display check below always runs and
                        // shows a dash for it.
                        maxPrice = data.getMaxPrice();
                        if (NullUtil.isNull(data.getMaxPrice())) {
                            maxPrice = 0.0;
                        }
                        if (NullUtil.isNotNull(maxPrice)) {
                            String doubleS = ConvertUtil.doubleToStr00(maxPrice);
                            if ("0.00".equals(doubleS)) {
                                tvMaxPrice.setText(" -");
                            } else {
                                tvMaxPrice.setText(doubleS + "元/" + unitMeasure_v);
                            }
                        }

                        List<AuctionOrder> auctionOrderListNew = data.getData1();
                        if (NullUtil.isNotNull(auctionOrderListNew)) {
                            // The list is replaced as a whole, so afterwards it mirrors the reply
                            // rather than merging with bids already received over the socket.
                            allAuctionOrderList.clear();
                            allAuctionOrderList.addAll(auctionOrderListNew);
                            if ("bidding".equals(bidWay)) {
                                if ("bidding".equals(bidWay)) {
                                    //竞拍最终单价
                                    bidderUnitPrice = ConvertUtil.doubleToStr_noReserve(unitPrice);
                                }
                            }
                            tvListTitle1.setText("全部报价记录(" + allAuctionOrderList.size() + ")");
                        }
                        // The adapter is notified even when data1 is null, leaving the list
                        // unchanged.
                        allAuctionDynamicAdapter.notifyDataSetChanged();
                    }
                }
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onError(Response<HttpAuctionOrderBean> response) {
                super.onError(response);
                ToastUtil.showError(mContext, "报价记录连接出错");
                MProgressDialog.dismissProgress();
                finish();
            }
        });
    }

    private Handler mMainHandler;

    /**
     * Stopping the old countdown first keeps only one ticking at a time. Ticks come every 1000 ms.
     * Called from the detail reply and from update code 5 for each socket bid.
     */
    private void setTimer(Long millisecond) {
        if (NullUtil.isNotNull(mTimer)) {
            mTimer.stop();
        }

        mTimer = new CountDownTimerSupport(millisecond, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                setTvTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setTvTime(0L);
                // The first finish reloads details so the screen picks up the ended status; the
                // flag set afterwards blocks any further reload.
                if (!isTimerFinish) {
                    getCommodityDetail();
                }
                isTimerFinish = true;
            }

            @Override
            public void onCancel() {
            }
        });
        mTimer.start();
    }

    /**
     * Splits DateUtil's gap text by position: last two characters are seconds, the two before the
     * separator are minutes, everything before that is hours. For "01:02:03" (length 8): seconds
     * substring(6,8)="03", minutes substring(3,5)="02", hours substring(0,2)="01"; "123:04:05"
     * gives hours "123".
     */
    private void setTvTime(long millisecond) {
        String gapTime;
        gapTime = DateUtil.getGapTime(millisecond);
        tvTimeMiao.setText(gapTime.substring(gapTime.length() - 2, gapTime.length()));
        tvTimeFen.setText(gapTime.substring(gapTime.length() - 5, gapTime.length() - 3));
        tvTimeShi.setText(gapTime.substring(0, gapTime.length() - 6));
    }


    /**
     * Opens the live bid feed for this record. Incoming bids arrive on the socket's own thread, so
     * onMessage hands an accepted bid to the main thread, which updates the list and fields and
     * posts codes to mMainHandler to touch the views.
     */
    private void initSocket() {
        // The query carries the user's customer id and the record id as gid, so the feed is scoped
        // to this record.
        String url = "wss://shopping.market.example/prdwc-api/webMsg" + "?mouldType=JP&custId=" + userSharedprefenceUtil.getCustId() + "&gid=" + recordId;
        URI uri = URI.create(url);

        Log.i("url", "initSocket: " + url);

        webSocketClient = new WebSocketClient(uri) {

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.i("WebSocketClient", "onOpen: ");
            }

            @Override
            public void onMessage(String message) {

                Log.i("WebSocketClient", "onMessage: " + message);

                // Each message is parsed into a code, a message and one bid.
                if (NullUtil.isNotNull(message)) {
                    Gson gson = new Gson();
                    SocketAuctionOrderBean httpBean = gson.fromJson(message, SocketAuctionOrderBean.class);
                    AuctionOrder auctionOrder = httpBean.getData();
                    // For a non-200 code, the error toast shows only when the bid's customer id,
                    // turned into text, matches the current user, so other bidders' failures stay
                    // silent.
                    if (200 != httpBean.getCode()) {
                        if (userSharedprefenceUtil.getCustId().equals(auctionOrder.getCustId() + "")) {
                            socketErrorMsg = httpBean.getMsg();
                            Message message1 = Message.obtain();
                            message1.what = 4;
                            mMainHandler.sendMessage(message1);
                        }
                    } else {
                        // The list and the maximum are the main thread's, where the bid records' reply writes them too.
                        runOnUiThread(() -> {
                            allAuctionOrderList.add(auctionOrder);
                            Message message1 = Message.obtain();
                            message1.what = 1;
                            mMainHandler.sendMessage(message1);

                            // Raises the shown maximum only when the new bid is higher. maxPrice
                            // starts from the value, or 0.0, set in getBiddingOrder; before that reply
                            // the first bid is the maximum.
                            if (NullUtil.isNull(maxPrice) || maxPrice < auctionOrder.getBidderUnitPrice()) {
                                maxPrice = auctionOrder.getBidderUnitPrice();
                                message1 = Message.obtain();
                                message1.what = 3;
                                mMainHandler.sendMessage(message1);
                            }

                            // Every accepted bid restarts the countdown from the time it carries,
                            // through code 5.
                            times = auctionOrder.getTimes();
                            message1 = Message.obtain();
                            message1.what = 5;
                            mMainHandler.sendMessage(message1);
                        });
                    }
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Closing only logs; reconnection is left to the heartbeat, which sees isClosed on
                // its next run.
                Log.i("WebSocketClient", "onClose: code" + code + " reason" + reason + " remote" + remote + "  isBack:" + isBack);
            }

            @Override
            public void onError(Exception ex) {
                // Errors are only logged as well.
                Log.i("WebSocketClient", "onError: " + ex + "  " + socketErrorNum);
            }
        };

        // connect() returns at once and connects on the library's own thread; messages then arrive
        // on that thread.
        webSocketClient.connect();


    }

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // When called from the heartbeat nothing is pending yet, and the heartbeat reposts itself
        // right after, so checks continue every five seconds during reconnects.
        mHandler.removeCallbacks(heartBeatRunnable);
        // reconnectBlocking waits for the handshake, so it runs on a separate thread rather than
        // the main one.
        new Thread() {
            @Override
            public void run() {
                try {

                    socketErrorNum++;
                    // Calls one to three post the reconnect notice and retry; the fourth posts
                    // code 6, which stops the heartbeat and finishes the screen.
                    if (socketErrorNum > 3) {
                        Message message = Message.obtain();
                        message.what = 6;
                        mMainHandler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = 7;
                        mMainHandler.sendMessage(message);
                        Log.e("JWebSocketClientService", "开启重连");
                        webSocketClient.reconnectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Created during construction on the main thread, so the heartbeat and its send calls run
     * there.
     */
    private Handler mHandler = new Handler();
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            if (webSocketClient != null) {
                // A closed or closing socket triggers a reconnect; an open or still-connecting one
                // gets the "android" text as a keepalive.
                if (webSocketClient.isClosed() || webSocketClient.isClosing()) {
                    reconnectWs();
                } else {
                    try {
                        webSocketClient.send("android");
                        Log.e("JWebSocketClientService", "send(\"android\")");
                    } catch (Exception e) {
                        Log.i("JWebSocketClientService", "run: WebsocketNotConnectedException");
                        // A failed send closes the screen instead of retrying.
                        finish();
                    }
                }
            } else {
                //如果client已为空，重新初始化websocket
                webSocketClient = null;
                // With no client, a fresh one is built and connected.
                initSocket();
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isBack = true;
        // Stops the heartbeat before closing the socket so no reconnect starts after teardown; the
        // countdown is stopped too so its finish can't reload details.
        mHandler.removeCallbacks(heartBeatRunnable);
        if (webSocketClient.isOpen()) {
            webSocketClient.close();
        }
        if (NullUtil.isNotNull(mTimer)) {
            mTimer.stop();
        }
    }
}
