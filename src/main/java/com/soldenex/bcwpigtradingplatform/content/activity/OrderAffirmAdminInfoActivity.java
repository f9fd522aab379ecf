/*
 * Shows one order record to an administrator and lets them act on single bid rows. onCreate binds
 * the views, reads recordId from the launching Intent, sets up a RecyclerView adapter over mList
 * and calls getInfo. getInfo posts the token and recordId, then on an accepted response fills the
 * text fields and refills mList from either the fixed-price list or the bidding list. Tapping an
 * action in a row sends that one row through doOrder, which posts it, broadcasts an
 * OrderAffitmMessageEvent and reloads through getInfo; the click handler reads the goods record
 * and bid way from mData, which only getInfo sets.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.OrderAffirmAdminInfoAdapter;
import com.soldenex.bcwpigtradingplatform.callback.OrderAffitmMessageEvent;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.BiddingListBean;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpOrderAffirmAdminInfoBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.model.param.OrderAffirmAdminInfo;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//管理员版订单详情
public class OrderAffirmAdminInfoActivity extends BaseActivity {
    @BindView(R.id.tv_shangpinshengyukucun)
    TextView tvShangpinshengyukucun;
    @BindView(R.id.tv_shangpinpinzhong)
    TextView tvShangpinpinzhong;
    @BindView(R.id.tv_shangjiashuliang)
    TextView tvShangjiashuliang;
    @BindView(R.id.tv_dantouguzhong)
    TextView tvDantouguzhong;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_chujiafangshi)
    TextView tvChujiafangshi;
    @BindView(R.id.tv_shangjiashijian)
    TextView tvShangjiashijian;
    @BindView(R.id.tv_suoshugongsi)
    TextView tvSuoshugongsi;
    @BindView(R.id.tv_tuisongfanwei)
    TextView tvTuisongfanwei;
    @BindView(R.id.tv_diqufanwei)
    TextView tvDiqufanwei;
    @BindView(R.id.tv_jiaogedizhi)
    TextView tvJiaogedizhi;
    @BindView(R.id.tv_qita)
    TextView tvQita;
    @BindView(R.id.rv)
    RecyclerView rv;

    private UserSharedprefenceUtil userSharedprefenceUtil;

    /**
     * Read once from the Intent extra "recordId"; every getInfo call, reloads after doOrder
     * included, sends this same value.
     */
    private String recordId;
    private OrderAffirmAdminInfoAdapter orderAffirmAdminInfoAdapter;
    /**
     * The adapter holds this same list instance, so getInfo changes it in place with clear and
     * addAll and then calls notifyDataSetChanged, rather than replacing the list.
     */
    private List<BiddingListBean> mList = new ArrayList<>();
    /**
     * Holds the last accepted detail response; it stays null until the first getInfo succeeds and
     * is replaced on each reload.
     */
    private OrderAffirmAdminInfo mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_affirm_admin_info);
        // bind must come before any use of rv or the text fields below.
        ButterKnife.bind(this);
        setTitle("商品订单详情");

        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);

        recordId = getIntent().getStringExtra("recordId");

        orderAffirmAdminInfoAdapter = new OrderAffirmAdminInfoAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(orderAffirmAdminInfoAdapter);
        // The adapter shows this view while mList has no rows, for example before the first load
        // returns or when the chosen list came back null or empty.
        View emptyView = getLayoutInflater().inflate(R.layout.rv_emptyview, null);
        orderAffirmAdminInfoAdapter.setEmptyView(emptyView);
        orderAffirmAdminInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap builds a new request from the token, the goods record of the order on
                // screen, one operation type and a one-element list holding only the tapped row.
                // position indexes mList, which getInfo filled from the list matching the bid way,
                // so the row is sent back in the same kind of list it came from.
                OrderAffirmAdminInfo orderAffirmAdminInfo = new OrderAffirmAdminInfo();
                orderAffirmAdminInfo.setToken(userSharedprefenceUtil.getToken());
                orderAffirmAdminInfo.setGoodsRecord(mData.getGoodsRecord());
                List<BiddingListBean> tempList = new ArrayList<>();
                tempList.add(mList.get(position));
                // Only these four child ids send a request; any other id matches no case and
                // nothing is sent.
                switch (view.getId()) {
                    case R.id.tv_quxiaoqueren:
                        //表示取消确认
                        orderAffirmAdminInfo.setOperationType("cancelConfirm");
                        // This test matches the one in getInfo: "fixed_price" sends the row as
                        // fixedPriceList, and any other bid way, null included, sends it as
                        // biddingList.
                        if ("fixed_price".equals(mData.getGoodsRecord().getBidWay())){
                            orderAffirmAdminInfo.setFixedPriceList(tempList);
                        } else {
                            orderAffirmAdminInfo.setBiddingList(tempList);
                        }
                        doOrder(orderAffirmAdminInfo);
                        break;
                    case R.id.tv_quxiaoguanbi:
                        //表示取消关闭
                        orderAffirmAdminInfo.setOperationType("cancelClose");
                        if ("fixed_price".equals(mData.getGoodsRecord().getBidWay())){
                            orderAffirmAdminInfo.setFixedPriceList(tempList);
                        } else {
                            orderAffirmAdminInfo.setBiddingList(tempList);
                        }
                        doOrder(orderAffirmAdminInfo);
                        break;
                    case R.id.tv_guanbidingdan:
                        //表示关闭订单
                        orderAffirmAdminInfo.setOperationType("close");
                        if ("fixed_price".equals(mData.getGoodsRecord().getBidWay())){
                            orderAffirmAdminInfo.setFixedPriceList(tempList);
                        } else {
                            orderAffirmAdminInfo.setBiddingList(tempList);
                        }
                        doOrder(orderAffirmAdminInfo);
                        break;
                    case R.id.tv_querendingdan:
                        //表示订单确认
                        orderAffirmAdminInfo.setOperationType("confirm");
                        if ("fixed_price".equals(mData.getGoodsRecord().getBidWay())){
                            orderAffirmAdminInfo.setFixedPriceList(tempList);
                        } else {
                            orderAffirmAdminInfo.setBiddingList(tempList);
                        }
                        doOrder(orderAffirmAdminInfo);
                        break;
                }
            }
        });

        // The detail loads once here; later loads happen only after doOrder gets an accepted
        // result.
        getInfo();
    }
    //获取详情
    private void getInfo() {
        MProgressDialog.showProgress(mContext,"加载中...");
        Map<String,Object> map = new HashMap<>();
        map.put("token",userSharedprefenceUtil.getToken());
        map.put("recordId",recordId);
        JSONObject jsonObject = new JSONObject(map);
        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<HttpOrderAffirmAdminInfoBean>post("https://shop.example/prod-api/app/order/getOrderConfirmInfoByAppAdministrator"+userSharedprefenceUtil.getUrlTokenStr()).tag(this).upJson(jsonObject)
                .execute(new JSONCallBack<HttpOrderAffirmAdminInfoBean>((HttpOrderAffirmAdminInfoBean.class)) {
                    @Override
                    public void onSuccess(Response<HttpOrderAffirmAdminInfoBean> response) {
                        HttpOrderAffirmAdminInfoBean httpRightOrderBean = response.body();
                        // When checkCode rejects the code, mData and the views keep their old
                        // values, but the progress dialog below is still dismissed.
                        if (CheckHttpCodeUtil.checkCode(mContext, httpRightOrderBean.getCode(), httpRightOrderBean.getMsg())) {
                            mData = httpRightOrderBean.getData();
                            Commodity commodity = mData.getGoodsRecord();

                            tvShangpinpinzhong.setText(commodity.getGoodsBreed_v());
                            // Appending "" turns each value into a String for setText; numbers go
                            // through ConvertUtil first, the unit price with doubleToStr00 and
                            // counts and weights with doubleToStr_noReserve.
                            tvShangjiashuliang.setText(ConvertUtil.doubleToStr_noReserve(commodity.getAddNum())+"");
                            tvDanjia.setText(ConvertUtil.doubleToStr00(commodity.getUnitPrice())+"");
                            tvDantouguzhong.setText(ConvertUtil.doubleToStr_noReserve(commodity.getOneWeight())+"");
                            tvChujiafangshi.setText(commodity.getBidWay_v()+"");
                            tvShangjiashijian.setText(commodity.getUpTime()+"");
                            tvSuoshugongsi.setText(commodity.getDeptName()+"");
                            tvTuisongfanwei.setText(commodity.getCustGrade_v()+"");
                            tvDiqufanwei.setText(commodity.getBelongArea()+"");
                            tvJiaogedizhi.setText(commodity.getAddress()+"");
                            //其他-字符串集合
                            String str = "";
                            // Joins the entries with commas and no trailing comma: ["a", "b", "c"]
                            // gives "a,b,c" and one entry gives just itself, while a null or empty
                            // list leaves str as "" before it goes through nullToStrLine.
                            List<String> stringList = commodity.getOtherInfo_v();
                            if (NullUtil.isNotNull(stringList)){
                                for (int i = 0; i < stringList.size(); i++) {
                                    str += stringList.get(i);
                                    if (i < stringList.size()-1){
                                        str += ",";
                                    }
                                }
                            }
                            tvQita.setText(NullUtil.nullToStrLine(str));
                            tvShangpinshengyukucun.setText("商品剩余库存:"+ConvertUtil.doubleToStr_noReserve(commodity.getRepertory()));
                            //竞品方式——竞价|一口价
                            mList.clear();
                            if ("fixed_price".equals(commodity.getBidWay())){
                                List<BiddingListBean> fixedPriceList = mData.getFixedPriceList();
                                if (NullUtil.isNotNull(fixedPriceList)){
                                    mList.addAll(fixedPriceList);
                                }
                            } else {
                                List<BiddingListBean> biddingList = mData.getBiddingList();
                                if (NullUtil.isNotNull(biddingList)){
                                    mList.addAll(biddingList);
                                }
                            }
                            orderAffirmAdminInfoAdapter.notifyDataSetChanged();
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpOrderAffirmAdminInfoBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext,"连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    //订单操作
    private void doOrder(OrderAffirmAdminInfo orderAffirmAdminInfo) {
        MProgressDialog.showProgress(mContext,"提交中...");
        // Gson turns the whole request object into the body: token, goodsRecord, operationType and
        // whichever of fixedPriceList or biddingList the click handler set, with null fields left
        // out by Gson's default.
        OkGo.<HttpResultBean>post("https://shop.example/prod-api/app/order/doOrderByAppAdministrator"+userSharedprefenceUtil.getUrlTokenStr()).tag(this).upJson(new Gson().toJson(orderAffirmAdminInfo))
                .execute(new JSONCallBack<HttpResultBean>((HttpResultBean.class)) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean httpResultBean = response.body();
                        // The dialog is closed before the code check, so a rejected result does
                        // not leave it open.
                        MProgressDialog.dismissProgress();
                        // Only an accepted result posts the event and reloads; the event goes out
                        // before the reload, so subscribers hear of the change before this
                        // screen's rows have been fetched again.
                        if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(), httpResultBean.getMsg())) {
                            //通知页面刷新
                            EventBus.getDefault().post(new OrderAffitmMessageEvent("1"));
                            // getInfo opens its own progress dialog, which stays until the
                            // reloaded rows have come.
                            getInfo();
                        }
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        // After a failed connection no event is posted and the rows keep showing
                        // what they showed before the request.
                        super.onError(response);
                        ToastUtil.showError(mContext,"连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }
}
