/*
 * Shows one auction lot, lets the user choose a head count and a unit price, and submits that bid
 * while live bids from others update the lists in place. On create it requests the lot details
 * over HTTP. That reply fills the labels, sets the pricing fields and starts the countdown, then
 * asks for the bid records, which fill an all-bids list and an own-bids list. A WebSocket keyed by
 * customer and record delivers each accepted bid; its handler changes the lists, the top price and
 * the remaining time on the main thread, then posts numbered messages to mMainHandler, which
 * redraws the views. A heartbeat on mHandler checks the socket every five seconds, reconnects it,
 * and closes the screen after repeated failures.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.AuctionDynamicAdapter;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.AuctionOrder;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.HttpAuctionOrderBean;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityDetailBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.SocketAuctionOrderBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.soldenex.bcwpigtradingplatform.utils.ViewArith;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

/**
 * 竞拍报价 提交
 */
public class AuctionSubmitActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_deptname)
    TextView tvDeptname;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_start_price)
    TextView tvStartPrice;
    @BindView(R.id.tv_price)
    TextView tvMaxPrice;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time_miao)
    TextView tvTimeMiao;
    @BindView(R.id.tv_time_fen)
    TextView tvTimeFen;
    @BindView(R.id.tv_time_shi)
    TextView tvTimeShi;
    @BindView(R.id.tv_list_title1)
    TextView tvListTitle1;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.tv_list_title2)
    TextView tvListTitle2;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.img_num_sub)
    ImageView imgNumSub;
    @BindView(R.id.img_num_add)
    ImageView imgNumAdd;
    @BindView(R.id.img_price_sub)
    ImageView imgPriceSub;
    @BindView(R.id.img_price_add)
    ImageView imgPriceAdd;
    @BindView(R.id.tv_price_info)
    TextView tvPriceInfo;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_vip_allnum)
    TextView tvVipAllnum;
    @BindView(R.id.tv_jingpaidanjia_info)
    TextView tvJingpaidanjiaInfo;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_num_num)
    EditText editNumNum;
    @BindView(R.id.ll_daojishi)
    LinearLayout llDaojishi;
    @BindView(R.id.ll_vip_allnum)
    LinearLayout llVipAllnum;
    /**
     * Read from the launching intent, and -1 when the extra is absent. It is sent with the details
     * request and with each submit.
     */
    private long goodsId;
    /**
     * Comes from the intent (-1 when absent) and is forwarded unchanged to the details request.
     */
    private int goodsViewFrom;
    /**
     * Only one countdown runs at a time, because setTimer stops the previous timer before
     * replacing it.
     */
    private CountDownTimerSupport mTimer;
    /**
     * Identifies the auction round. It is sent with every HTTP request and as the gid parameter of
     * the socket query.
     */
    private String recordId;
    /**
     * Head count sent on submit, as text. It starts at "0", becomes the lot's start-buy count once
     * details load, and then follows both the typed text (through the watcher) and the plus/minus
     * buttons.
     */
    private String bidderNum = "0";
    /**
     * Unit price sent on submit, as text. It is set from the lot's unit price, changed by the
     * price buttons, and reset to the unit price in bidding mode when the bid list reloads.
     */
    private String bidderUnitPrice;
    /**
     * Overwritten by the details reply. Only "bidding" changes behaviour here: the lot's unit
     * price becomes a floor for the price buttons and for submit. Any other value is handled as
     * free offer.
     */
    private String bidWay = "free_offer";//bidding
    private AuctionDynamicAdapter allAuctionDynamicAdapter;//全部拍卖动态所有
    private AuctionDynamicAdapter allAuctionDynamicAdapter2;//全部拍卖动态我的
    /**
     * onCreate replaces both lists before handing them to the adapters. After that they are only
     * changed in place (clear, addAll, add, reverse), so each adapter keeps seeing the same list,
     * and all changes happen on the main thread.
     */
    private List<AuctionOrder> allAuctionOrderList = new ArrayList<>();//全部拍卖动态所有
    private List<AuctionOrder> allAuctionOrderList2 = new ArrayList<>();//全部拍卖动态我的
    /**
     * Created in onCreate on the main thread, so its messages are handled there. This lets the
     * socket code, the reconnect thread and the HTTP callbacks all touch views safely through it.
     */
    private Handler mMainHandler;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Set when the first countdown finishes. It stops later details replies from starting a fresh
     * countdown, and stops later finishes from reloading details again.
     */
    private boolean isTimerFinish = false;
    /**
     * The lot's total head count, used as the upper bound of the quantity check on submit and
     * passed to the quantity buttons.
     */
    private Double addNum;
    private Double buyRange;
    /**
     * Top bid price. It is null until the bid-list reply or the first live bid arrives, and the
     * socket handler only ever raises it.
     */
    private Double maxPrice;
    private Double startBuyNum;
    private Double unitPrice;
    /**
     * Remaining time from the latest accepted socket bid. Message 5 hands it to setTimer.
     */
    private long times;

    private WebSocketClient webSocketClient;
    /**
     * Written on the socket thread just before message 4 is sent, then read by that message on the
     * main thread.
     */
    private String socketErrorMsg = "";
    /**
     * Set in onDestroy and used only in the close log.
     */
    private boolean isBack = false;
    /**
     * Counts reconnect attempts and is never reset, so the count covers the whole life of the
     * screen. Attempts 1 to 3 reconnect and show message 7; attempt 4 sends message 6 and closes
     * the screen.
     */
    private int socketErrorNum = 0;
    /**
     * Built while the activity is constructed on the main thread, so the heartbeat runs there.
     * That is why reconnectWs moves the blocking reconnect onto a thread of its own.
     */
    private Handler mHandler = new Handler();
    private static final long HEART_BEAT_RATE = 5 * 1000;//每隔5秒进行一次对长连接的心跳检测
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");

            // A closed or closing client starts a reconnect. An open one gets the text ping
            // "android", and if that send throws, the screen closes.
            if (webSocketClient != null) {
                if (webSocketClient.isClosed() || webSocketClient.isClosing()) {
                    reconnectWs();
                } else {//连接正常发送心跳
                    try {
                        webSocketClient.send("android");
                        Log.e("JWebSocketClientService", "send(\"android\")");
                    } catch (Exception e) {
                        Log.i("JWebSocketClientService", "run: WebsocketNotConnectedException");
                        finish();
                    }
                }
            } else {//如果client已为空，重新初始化连接
                webSocketClient = null;
                initSocket();
            }
            // The runnable reschedules itself after every branch, so the check repeats every five
            // seconds until onDestroy or message 6 removes it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private String unitMeasure_v;//单位
    private Double markUp;  //加价
    private String auctions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_submit);
        // Must run after setContentView, so that the bound fields and the OnClick targets find
        // their views.
        ButterKnife.bind(this);
        setTitle("报价详情");

        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        //通过intent传值工具
        Intent intent = getIntent();
        goodsId = intent.getLongExtra("goodsId", -1L);
        recordId = intent.getStringExtra("recordId");
        auctions = intent.getStringExtra("auctions");
        goodsViewFrom = intent.getIntExtra("goodsViewFrom", -1);

        allAuctionOrderList = new ArrayList<>();
        //布局

        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        // The all-bids adapter gets the auction mode passed in the intent, while the own-bids
        // adapter always gets "mb" and true.
        allAuctionDynamicAdapter = new AuctionDynamicAdapter(allAuctionOrderList, auctions, false);
        rv1.setAdapter(allAuctionDynamicAdapter);

        //布局
        allAuctionOrderList2 = new ArrayList<>();
        rv2.setLayoutManager(new LinearLayoutManager(mContext));
        allAuctionDynamicAdapter2 = new AuctionDynamicAdapter(allAuctionOrderList2, "mb", true);
        rv2.setAdapter(allAuctionDynamicAdapter2);

        // Message codes: 1 redraws the all-bids list, 2 the own list, 3 the top price (only in
        // "mb" mode), 4 shows a socket error, 5 restarts the countdown from times, 6 stops the
        // heartbeat and closes the screen, 7 reports a reconnect.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        allAuctionDynamicAdapter.notifyDataSetChanged();
                        rv1.smoothScrollToPosition(0);
                        tvListTitle1.setText("全部报价记录(" + allAuctionOrderList.size() + ")");

                        // Adds up the head counts of "lv3" bidders in the all-bids list, replacing
                        // the value the bid-list reply wrote into the same view. For example, two
                        // such rows with 10 and 5 show "15头".
                        Double allNum = 0.00;
                        for (int i = 0; i < allAuctionOrderList.size(); i++) {
                            if ("lv3".equals(allAuctionOrderList.get(i).getCustGrade())) {
                                allNum += allAuctionOrderList.get(i).getBidderNum();
                            }
                        }
                        tvVipAllnum.setText(ConvertUtil.doubleToStr_noReserve(allNum) + "头");
                        break;
                    case 2:
                        allAuctionDynamicAdapter2.notifyDataSetChanged();
                        rv2.smoothScrollToPosition(0);
                        tvListTitle2.setText("我的报价记录(" + allAuctionOrderList2.size() + ")");
                        break;
                    case 3:
                        if ("mb".equals(auctions)) {
                            String maxPriceStr = ConvertUtil.doubleToStr00(maxPrice);
                            // Both "0.00" and "0" count as no price and show a dash.
                            if ("0.00".equals(maxPriceStr) || "0".equals(maxPriceStr)) {
                                tvMaxPrice.setText(" -");
                            } else {
                                tvMaxPrice.setText(maxPriceStr + "元/" + unitMeasure_v);
                            }
                        }
                        break;
                    case 4:
                        ToastUtil.showError(mContext, socketErrorMsg);
                        break;
                    case 5:
                        setTimer(times);
                        break;
                    case 6:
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
        // Details are requested first, and their reply then calls getBiddingOrder. The socket and
        // the first heartbeat start right away without waiting for either reply.
        getCommodityDetail();
        initSocket();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//延时调用

    }

    /**
     * On success it first starts the bid-list request. That reply arrives later in its own
     * callback, so unitMeasure_v, bidWay and unitPrice, which are set further down, are already in
     * place when it runs. A network error closes the screen. The countdown's first finish calls
     * this again to pick up the ended status.
     */
    private void getCommodityDetail() {
        MProgressDialog.showProgress(mContext, "加载中...");

        //参数
        Map<String, Object> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("goodsId", goodsId);
        map.put("recordId", recordId);
        map.put("goodsViewFrom", goodsViewFrom);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<HttpCommodityDetailBean>post("https://api.example/prod-api/app/goods/getGoodsView" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpCommodityDetailBean>(HttpCommodityDetailBean.class) {
                    @Override
                    public void onSuccess(Response<HttpCommodityDetailBean> response) {
                        HttpCommodityDetailBean url_get_goods_viewBean = response.body();
                        int code = url_get_goods_viewBean.getCode();
                        String msg = url_get_goods_viewBean.getMsg();
                        // When checkCode rejects the reply, nothing on screen changes apart from
                        // the progress dialog closing.
                        if (!CheckHttpCodeUtil.checkCode(mContext, code, msg)) {

                        } else {
                            getBiddingOrder();

                            Commodity data = url_get_goods_viewBean.getData();
                            if ("free_offer".equals(data.getBidWay())) {
                                imgPriceSub.setImageResource(R.mipmap.ic_sub_red);
                            }
                            // Bid status "3" ends the auction: the countdown is hidden and the
                            // button is greyed and disabled. Otherwise the button is enabled and a
                            // countdown starts from data.getTimes(), unless isTimerFinish is
                            // already set.
                            if ("3".equals(data.getBidStatus())) {
                                tvTimeTitle.setText("已结束");
                                llDaojishi.setVisibility(View.GONE);
                                btnSubmit.setFocusable(false);
                                btnSubmit.setEnabled(false);

                                btnSubmit.setBackgroundResource(R.drawable.shape_gray_bg_circle22);
                                btnSubmit.setText("已结束");
                            } else {
                                llDaojishi.setVisibility(View.VISIBLE);
                                btnSubmit.setFocusable(true);
                                btnSubmit.setEnabled(true);

                                btnSubmit.setBackgroundResource(R.drawable.shape_maincolor_bg_circle22);
                                btnSubmit.setText("立即出价");
                                if (!isTimerFinish) {
                                    setTimer(data.getTimes());
                                }
                            }
                            tvTitle.setText(data.getGoodsBreed_v() + "  均重" + ConvertUtil.doubleToStr_noReserve(data.getOneWeight()) + "斤  " + ConvertUtil.doubleToStr_noReserve(data.getAddNum()) + "头");
                            addNum = data.getAddNum();
                            unitMeasure_v = data.getUnitMeasure_v();
                            tvJingpaidanjiaInfo.setText("报价单价(元/" + unitMeasure_v + ")");
                            if (NullUtil.isNotNull(data.getMarkUp())) {
                                tvTag1.setText(ConvertUtil.doubleToStr00(data.getMarkUp()) + "元/次");
                            }
                            tvTag2.setText(data.getAuctionNum_v());
                            tvDeptname.setText(data.getDeptName());
                            tvInfo.setText(NullUtil.nullToStr(data.getDescribe()));
                            bidWay = data.getBidWay();
                            //下单量
                            bidderNum = ConvertUtil.doubleToStr_noReserve(data.getStartBuyNum());
                            startBuyNum = data.getStartBuyNum();
                            if (NullUtil.isNull(startBuyNum)) {
                                startBuyNum = 1.00;
                            }
                            editNumNum.setText("");


                            buyRange = data.getBuyRange();
                            bidderUnitPrice = ConvertUtil.doubleToStr_noReserve(data.getUnitPrice());

                            unitPrice = data.getUnitPrice();
                            tvStartPrice.setText(bidderUnitPrice);
                            tvPriceNum.setText(ConvertUtil.doubleToStr_noReserve(unitPrice));

                            // Replaces the plain number set just above. For example, a unitPrice
                            // of 12.5 shows "12.50元/" followed by the unit, and a price that
                            // formats to "0.00" shows a dash.
                            String str = ConvertUtil.doubleToStr00(unitPrice);
                            if ("0.00".equals(str)) {
                                tvStartPrice.setText(" -");
                            } else {
                                tvStartPrice.setText(str + "元/" + unitMeasure_v);
                            }


                            // "ab" mode hides the top price behind a string resource; "mb" mode
                            // shows it from the bid list and from socket bids.
                            if ("ab".equals(auctions)) {
                                tvMaxPrice.setText(R.string.hide_str);
                            }
                            markUp = data.getMarkUp();


                            // Keeps bidderNum equal to the typed text, or "0" when the field is
                            // empty. It is added after the field is cleared, so on first load the
                            // clearing does not overwrite the start-buy value. Each successful
                            // details reply registers one more watcher, and all of them write the
                            // same value.
                            editNumNum.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    String str = s.toString();
                                    if (NullUtil.isNotNull(str)) {
                                        bidderNum = str;
                                    } else {
                                        bidderNum = "0";
                                    }

                                }
                            });

                        }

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
     * 全部报价列表
     */
    private void getBiddingOrder() {

        // Loads the records for recordId: data1 holds every bid, data2 the user's own. A part that
        // comes back null leaves its list unchanged, but that list's adapter is still notified. A
        // network error closes the screen.
        MProgressDialog.showProgress(mContext, "加载中...");

        Map<String, Object> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("recordId", recordId);

        JSONObject jsonObject = new JSONObject(map);

        OkGo.<HttpAuctionOrderBean>post("https://api.example/prod-api/app/goods/getBiddingOrder" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpAuctionOrderBean>(HttpAuctionOrderBean.class) {
                    @Override
                    public void onSuccess(Response<HttpAuctionOrderBean> response) {
                        HttpAuctionOrderBean getBiddingOrderBean = response.body();
                        int code = getBiddingOrderBean.getCode();
                        String msg = getBiddingOrderBean.getMsg();
                        if (!CheckHttpCodeUtil.checkCode(mContext, code, msg)) {

                        } else {
                            HttpAuctionOrderBean.DataBean data = getBiddingOrderBean.getData();
                            if (NullUtil.isNotNull(data)) {
                                tvVipAllnum.setText(ConvertUtil.doubleToStr_noReserve(data.getVipSumPrice()));

                                // A missing top price becomes 0.00, which shows as a dash in "mb"
                                // mode.
                                maxPrice = data.getMaxPrice();
                                if (NullUtil.isNull(data.getMaxPrice())) {
                                    maxPrice = 0.00;
                                }
                                if (NullUtil.isNotNull(maxPrice) && "mb".equals(auctions)) {
                                    String maxPriceStr = ConvertUtil.doubleToStr00(maxPrice);
                                    if ("0.00".equals(maxPriceStr)) {
                                        tvMaxPrice.setText(" -");
                                    } else {
                                        tvMaxPrice.setText(maxPriceStr + "元/" + unitMeasure_v);
                                    }
                                }


                                List<AuctionOrder> data1 = data.getData1();
                                if (NullUtil.isNotNull(data1)) {
                                    allAuctionOrderList.clear();
                                    allAuctionOrderList.addAll(data1);

                                    // In bidding mode, a reload resets the price to send back to
                                    // the lot's starting unit price.
                                    if ("bidding".equals(bidWay)) {
                                        if ("bidding".equals(bidWay)) {
                                            bidderUnitPrice = ConvertUtil.doubleToStr_noReserve(unitPrice);
                                        }
                                    }
                                    tvListTitle1.setText("全部报价记录(" + allAuctionOrderList.size() + ")");
                                }
                                allAuctionDynamicAdapter.notifyDataSetChanged();

                                List<AuctionOrder> data2 = data.getData2();
                                if (NullUtil.isNotNull(data2)) {
                                    allAuctionOrderList2.clear();
                                    allAuctionOrderList2.addAll(data2);
                                    tvListTitle2.setText("我的报价记录(" + allAuctionOrderList2.size() + ")");
                                }
                                Log.i("allAuctionOrderList2", "onSuccess: "+ new Gson().toJson(allAuctionOrderList2));
                                allAuctionDynamicAdapter2.notifyDataSetChanged();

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


    private void upload() {
        // The button stays disabled from here until the reply or the error arrives, so a second
        // tap cannot send another bid while one is in flight.
        btnSubmit.setFocusable(false);
        btnSubmit.setEnabled(false);

        MProgressDialog.showProgress(mContext, "提交订单中...");


        // Sends the current bidderNum and bidderUnitPrice together with bidWay and the ids. The
        // lists on screen change only through the socket or a reload, never from this reply.
        Map<String, Object> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("goodsId", goodsId);
        map.put("recordId", recordId);
        map.put("bidWay", bidWay);
        map.put("custId", userSharedprefenceUtil.getCustId());
        map.put("bidderUnitPrice", bidderUnitPrice);
        map.put("bidderNum", bidderNum);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<HttpResultBean>post("https://api.example/prod-api/app/goods/uploadBiddingOrder" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean httpResultBean = response.body();
                        int code = httpResultBean.getCode();
                        String msg = httpResultBean.getMsg();
                        if (!CheckHttpCodeUtil.checkCode(mContext, code, msg)) {

                        } else {
                            // Any code that checkCode accepts other than 200 shows the server's
                            // message instead, still with the success style.
                            if (200 == code) {
                                ToastUtil.showSuccess(mContext, "提交成功，处理中...");
                            } else {
                                ToastUtil.showSuccess(mContext, msg);
                            }

                        }

                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);

                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "提交连接出错");
                        MProgressDialog.dismissProgress();

                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                    }
                });

    }

    /**
     * Ticks once a second. onFinish shows zero and reloads details only on the first finish:
     * isTimerFinish is set after that call, but the details reply runs later, sees true, and so
     * starts no new countdown. Message 5 also calls this, so a live bid can restart a countdown
     * that has already finished, and that later finish does not reload.
     */
    private void setTimer(Long times) {
        if (NullUtil.isNotNull(mTimer)) {
            mTimer.stop();
        }
        mTimer = new CountDownTimerSupport(times, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                setTvTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setTvTime(0);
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
     * Splits the gap string by position from its end: the last two characters are seconds, the two
     * before one separator are minutes, and everything before the next separator is hours. For
     * example, "12:05:09" gives 12, 05 and 09. Strings shorter than six characters would make
     * substring throw.
     */
    private void setTvTime(long time) {
        String timeStr = DateUtil.getGapTime(time);
        tvTimeMiao.setText(timeStr.substring(timeStr.length() - 2, timeStr.length()));
        tvTimeFen.setText(timeStr.substring(timeStr.length() - 5, timeStr.length() - 3));
        tvTimeShi.setText(timeStr.substring(0, timeStr.length() - 6));
    }

    /**
     * Each plus/minus button passes ViewArith.tvSubOrAdd the view it changes, both buttons and
     * three numbers, and the string result replaces the value sent on submit. Quantity passes
     * startBuyNum and addNum, the same bounds submit checks, with buyRange. Price passes unitPrice
     * in bidding mode (0 otherwise), then 100000, then markUp. All of these come from the details
     * reply.
     */
    @OnClick({R.id.img_num_sub, R.id.img_num_add, R.id.img_price_sub, R.id.img_price_add, R.id.btn_submit})
    public void onViewClicked(View view) {
        Boolean isAdd = true;
        Boolean isSub = false;
        switch (view.getId()) {
            case R.id.img_num_sub:
                bidderNum = ViewArith.tvSubOrAdd(isSub, editNumNum, imgNumSub, imgNumAdd, startBuyNum, addNum, buyRange);
                break;
            case R.id.img_num_add:
                bidderNum = ViewArith.tvSubOrAdd(isAdd, editNumNum, imgNumSub, imgNumAdd, startBuyNum, addNum, buyRange);
                break;
            case R.id.img_price_sub:
                if ("bidding".equals(bidWay)) {
                    bidderUnitPrice = ViewArith.tvSubOrAdd(isSub, tvPriceNum, imgPriceSub, imgPriceAdd, unitPrice, 100000.00d, markUp);
                } else {
                    bidderUnitPrice = ViewArith.tvSubOrAdd(isSub, tvPriceNum, imgPriceSub, imgPriceAdd, 0.00d, 100000.00d, markUp);
                }
                break;
            case R.id.img_price_add:
                if ("bidding".equals(bidWay)) {
                    bidderUnitPrice = ViewArith.tvSubOrAdd(isAdd, tvPriceNum, imgPriceSub, imgPriceAdd, unitPrice, 100000.00d, markUp);

                } else {
                    bidderUnitPrice = ViewArith.tvSubOrAdd(isAdd, tvPriceNum, imgPriceSub, imgPriceAdd, 0.00d, 100000.00d, markUp);
                }
                break;
            case R.id.btn_submit:
                // Submit checks, in this order: a quantity was typed; start-buy ≤ quantity ≤
                // total, so 5 ≤ 25 ≤ 20 fails; the new price is not below the user's own latest
                // bid; and in bidding mode the price is at least the starting unit price. Free
                // offer skips that last check.
                if (NullUtil.isNull(editNumNum.getText().toString())) {
                    ToastUtil.showError(mContext, "请输入数量");
                } else {
                    double num = ConvertUtil.strToDouble(editNumNum.getText().toString());

                    if (!(startBuyNum <= num && num <= addNum)) {
                        ToastUtil.showError(mContext, "购买数量不在范围内");
                    } else {

                        if (NullUtil.isNotNull(allAuctionOrderList2)) {

                            // The socket handler inserts new own bids at index 0, which is the row
                            // compared here. With a last bid of 30, entering 28 is refused.
                            if (ConvertUtil.strToDouble(bidderUnitPrice) < allAuctionOrderList2.get(0).getBidderUnitPrice()) {
                                ToastUtil.showError(mContext, "当前报价不允许小于您的上次报价");
                            } else {

                                if ("bidding".equals(bidWay)) {
                                    // Parses the same string that upload sends as bidderUnitPrice.
                                    if (Double.valueOf(bidderUnitPrice) >= unitPrice) {
                                        upload();
                                    } else {
                                        ToastUtil.showError(mContext, "不在出价范围内");
                                    }
                                } else {
                                    upload();
                                }
                            }
                        } else {

                            if ("bidding".equals(bidWay)) {
                                if (Double.valueOf(bidderUnitPrice) >= unitPrice) {
                                    upload();
                                } else {
                                    ToastUtil.showError(mContext, "不在出价范围内");
                                }
                            } else {
                                upload();
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * Opens the live-bid socket; its query carries the customer id and the record id. onOpen,
     * onClose and onError only log, and reconnection is left to the heartbeat.
     */
    private void initSocket() {

        String url = "wss://api.example/prdwc-api/webMsg?mouldType=JP&custId=" + userSharedprefenceUtil.getCustId() + "&gid=" + recordId;

        URI uri = URI.create(url);
        Log.i("url", "initSocket: " + url);

        webSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.i("WebSocketClient", "onOpen: ");
            }

            // This runs on the WebSocket client's thread, not the UI thread. An accepted bid is
            // handed to the main thread, which changes fields and lists, then posts a message code
            // to mMainHandler so that views are touched there.
            @Override
            public void onMessage(String message) {
                Log.i("WebSocketClient", "onMessage: " + message);
                if (NullUtil.isNotNull(message)) {
                    // A code of 200 means an accepted bid; anything else is an error belonging to
                    // the bidder named in the data.
                    SocketAuctionOrderBean socketAuctionOrderBean = new Gson().fromJson(message, SocketAuctionOrderBean.class);

                    AuctionOrder auctionOrder = socketAuctionOrderBean.getData();

                    if (200 == socketAuctionOrderBean.getCode()) {
                        // The lists and the maximum are the main thread's, where the bid list's reply writes them too.
                        runOnUiThread(() -> {
                            Boolean isHave = false;
                            for (int i = 0; i < allAuctionOrderList.size(); i++) {
                                // Keeps one row per customer. A matching row is overwritten field
                                // by field, so the adapter keeps the same object; otherwise the
                                // bid is appended.
                                if (allAuctionOrderList.get(i).getCustId() == auctionOrder.getCustId()) {
                                    isHave = true;
                                    allAuctionOrderList.get(i).setCustBidderId(auctionOrder.getCustBidderId());
                                    allAuctionOrderList.get(i).setCustId(auctionOrder.getCustId());
                                    allAuctionOrderList.get(i).setRecordId(auctionOrder.getRecordId());
                                    allAuctionOrderList.get(i).setBidderNum(auctionOrder.getBidderNum());
                                    allAuctionOrderList.get(i).setBidderUnitPrice(auctionOrder.getBidderUnitPrice());
                                    allAuctionOrderList.get(i).setBidderTime(auctionOrder.getBidderTime());
                                    allAuctionOrderList.get(i).setRemark(auctionOrder.getRemark());
                                    allAuctionOrderList.get(i).setFdb(auctionOrder.getFdb());
                                    allAuctionOrderList.get(i).setCustName(auctionOrder.getCustName());
                                    allAuctionOrderList.get(i).setCustTel(auctionOrder.getCustTel());
                                    allAuctionOrderList.get(i).setCustGrade(auctionOrder.getCustGrade());
                                    allAuctionOrderList.get(i).setTimes(auctionOrder.getTimes());
                                }
                            }
                            if (!isHave) {
                                allAuctionOrderList.add(auctionOrder);
                            }


                            new ArrayList<>();
                            // Sorting only happens on API 24 and above, where streams exist; on
                            // older devices a new bidder stays at the end. For example, bids of 30
                            // (earlier), 32 and 30 (later) sort to 32, 30 earlier, 30 later.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //按单价降序、报价时间升序排列
                                List<AuctionOrder> collect = allAuctionOrderList.stream()
                                        .sorted(Comparator.comparing(AuctionOrder::getBidderUnitPrice).reversed()
                                                .thenComparing(AuctionOrder::getBidderTime))
                                        .collect(Collectors.toList());
                                allAuctionOrderList.clear();
                                allAuctionOrderList.addAll(collect);
                            }

                            // Messages posted from inside this runnable wait behind it in the
                            // queue, so views redraw only after every list and field change below
                            // is finished.
                            Message message1 = Message.obtain();
                            message1.what = 1;//句柄ID  更新UI个重要作用
                            mMainHandler.sendMessage(message1);


                            // The stored id is a string, so the bid's id is turned into text
                            // before comparing.
                            if (userSharedprefenceUtil.getCustId().equals("" + auctionOrder.getCustId())) {

                                // A separate copy, so the own-list row and the all-list row are
                                // different objects, and later overwrites of the all-list row
                                // leave the own history unchanged.
                                AuctionOrder auctionOrder2 = new AuctionOrder();

                                auctionOrder2.setCustBidderId(auctionOrder.getCustBidderId());
                                auctionOrder2.setCustId(auctionOrder.getCustId());
                                auctionOrder2.setRecordId(auctionOrder.getRecordId());
                                auctionOrder2.setBidderNum(auctionOrder.getBidderNum());
                                auctionOrder2.setBidderUnitPrice(auctionOrder.getBidderUnitPrice());
                                auctionOrder2.setBidderTime(auctionOrder.getBidderTime());
                                auctionOrder2.setRemark(auctionOrder.getRemark());
                                auctionOrder2.setFdb(auctionOrder.getFdb());
                                auctionOrder2.setCustName(auctionOrder.getCustName());
                                auctionOrder2.setCustTel(auctionOrder.getCustTel());
                                auctionOrder2.setCustGrade(auctionOrder.getCustGrade());
                                auctionOrder2.setTimes(auctionOrder.getTimes());

                                // Reversing, appending and reversing again puts the new row first
                                // and keeps the rest in order: [A,B] becomes [B,A], then [B,A,C],
                                // then [C,A,B].
                                Collections.reverse(allAuctionOrderList2);
                                allAuctionOrderList2.add(auctionOrder2);
                                Collections.reverse(allAuctionOrderList2);

                                Message message2 = Message.obtain();
                                message2.what = 2;//句柄ID  更新UI个重要作用
                                mMainHandler.sendMessage(message2);
                            }

                            // The top price only ever rises here; before the bid list's reply the first
                            // bid is the top. Message 3 redraws it, and only in "mb" mode.
                            if (NullUtil.isNull(maxPrice) || maxPrice < auctionOrder.getBidderUnitPrice()) {
                                maxPrice = auctionOrder.getBidderUnitPrice();

                                Message message3 = Message.obtain();
                                message3.what = 3;//句柄ID  更新UI个重要作用
                                mMainHandler.sendMessage(message3);
                            }

                            // Every accepted bid, whoever placed it, resets the countdown to the
                            // remaining time the server sent, through message 5.
                            times = auctionOrder.getTimes();

                            Message message5 = Message.obtain();
                            message5.what = 5;//句柄ID  更新UI个重要作用
                            mMainHandler.sendMessage(message5);
                        });
                    } else {
                        // A failed bid is shown only to the bidder whose id it carries; failures
                        // of others are ignored.
                        if (userSharedprefenceUtil.getCustId().equals("" + auctionOrder.getCustId())) {
                            socketErrorMsg = socketAuctionOrderBean.getMsg();
                            Message message4 = Message.obtain();
                            message4.what = 4;//句柄ID  更新UI个重要作用
                            mMainHandler.sendMessage(message4);
                        }
                    }
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {

                Log.i("WebSocketClient", "onClose: " + "code" + code + " reason" + reason + " remote" + remote + "  isBack:" + isBack);

            }

            @Override
            public void onError(Exception ex) {
                Log.i("WebSocketClient", "onError: " + ex + "  " + socketErrorNum);
            }
        };
        // connect returns at once and the handshake runs on the client's own thread, so onOpen may
        // arrive later.
        webSocketClient.connect();
    }

    @Override
    protected void onDestroy() {
        // The heartbeat is stopped first so it cannot start a reconnect during teardown. Then an
        // open socket is closed and the countdown is stopped.
        super.onDestroy();
        isBack = true;
        mHandler.removeCallbacks(heartBeatRunnable);
        if (webSocketClient.isOpen()) {
            webSocketClient.close();
        }
        if (NullUtil.isNotNull(mTimer)) {
            mTimer.stop();
        }
    }

    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        // reconnectBlocking waits for the handshake, so it runs on a new thread to keep the main
        // thread free. The toasts it triggers go through mMainHandler.
        new Thread() {
            @Override
            public void run() {
                try {
                    socketErrorNum++;
                    // After three attempts the screen closes through message 6 instead of trying
                    // again.
                    if (socketErrorNum > 3) {
                        Message message6 = Message.obtain();
                        message6.what = 6;//句柄ID  更新UI个重要作用
                        mMainHandler.sendMessage(message6);
                    } else {
                        Message message7 = Message.obtain();
                        message7.what = 7;//句柄ID  更新UI个重要作用
                        mMainHandler.sendMessage(message7);

                        Log.e("JWebSocketClientService", "开启重连");
                        webSocketClient.reconnectBlocking();
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


}
