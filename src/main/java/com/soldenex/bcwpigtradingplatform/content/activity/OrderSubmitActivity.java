/*
 * Shows the order form for one goods item, works out the estimated weight, amount and down payment
 * for the chosen head count, and then either creates a new order or edits an existing one.
 * onCreate reads the intent extras and starts getCommodityDetail. The detail reply fills the
 * pricing fields and attaches a text watcher, and from then on every text edit or stepper click
 * updates prepayNum and runs calc. calc writes paramPredictMoney and paramPredictDownmoney, which
 * addOrder or changeOrder send along with prepayNum once the submit button passes its range check.
 * Until the detail reply arrives, startBuyNum stays null and clicks are ignored.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.Commodity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpCommodityDetailBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.Arith;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.soldenex.bcwpigtradingplatform.utils.ViewArith;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 填写信息
 */
public class OrderSubmitActivity extends BaseActivity {
    /**
     * Values of the "pagetype" extra. PAGETYPE_CHANGE switches the title, how prepayNum is seeded,
     * and which request submit sends; any other value, including a missing extra, behaves as add.
     */
    public static final String PAGETYPE_ADD = "add";
    public static final String PAGETYPE_CHANGE = "change";
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Order limits copied from the detail reply. startBuyNum falls back to 1.0 when the reply has
     * none and stays null until the reply is handled. Submit accepts a count in the range
     * startBuyNum to addNum, and buyRange only goes to the stepper helper.
     */
    private Double startBuyNum;
    private Double addNum;
    private Double buyRange;
    //定单数量
    private String prepayNum = "0";
    /**
     * Passed unchanged from the intent into both the detail request and the add-order request.
     */
    private String recordId;
    /**
     * Set to -1 when the intent has no "goodsId" extra.
     */
    private long goodsId;
    private int goodsViewFrom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_deptname)
    TextView tvDeptname;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.img_sub)
    ImageView imgSub;
    @BindView(R.id.tv_num)
    EditText editNum;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_subscription)
    TextView tvSubscription;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_realmoney)
    TextView tvRealmoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String unitMeasure_v;
    private Double unitPrice;
    private String unitAccount;
    /**
     * Starts at 0, but calc always overwrites it before submit can run, because startBuyNum and
     * calc are both set in the same detail callback.
     */
    private Double paramPredictMoney = 0D;
    /**
     * Computed for every count, but sent to the server only when sfqyyfk is "1"; otherwise 0 is
     * sent.
     */
    private Double paramPredictDownmoney;
    /**
     * Raw down-payment settings from the detail reply. yfkjsje picks the mode: "0" uses the fixed
     * amount yfkgdje, "2" multiplies the head count by predictDownMoneyParam, and any other value
     * uses yfkbl as a percentage of the estimated amount.
     */
    private String yfkjsje, yfkgdje, yfkbl, sfqyyfk, predictDownMoneyParam;
    @BindView(R.id.tv_unitMv)
    TextView tvUnitMv;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_moneyinfo)
    TextView tvMoneyinfo;
    @BindView(R.id.tv_renminbi)
    TextView tvRenminbi;
    /**
     * Per-head weight that calc multiplies by the head count.
     */
    private Double oneWeight;
    /**
     * Edit-mode inputs. They are read from the intent only when pagetype is PAGETYPE_CHANGE and
     * stay null otherwise.
     */
    private String intentConfirmNum;
    private String intentOrderId;
    private String remark;
    private String pagetype;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        ButterKnife.bind(this);
        setTitle("填写订单");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        Intent intent = getIntent();
        // Missing extras default to -1, or to null for strings, and are forwarded to the detail
        // request as they are.
        goodsId = intent.getLongExtra("goodsId", -1L);
        recordId = intent.getStringExtra("recordId");
        goodsViewFrom = intent.getIntExtra("goodsViewFrom", -1);
        pagetype = intent.getStringExtra("pagetype");
        if (PAGETYPE_CHANGE.equals(pagetype)) {
            intentConfirmNum = intent.getStringExtra("intentConfirmNum");
            intentOrderId = intent.getStringExtra("intentOrderId");
            remark = intent.getStringExtra("remark");
            setTitle("修改订单");
        }
        // All pricing state depends on this asynchronous reply, so the form cannot compute or
        // submit until it succeeds.
        getCommodityDetail();
    }

    /**
     * 添加订单接口
     */
    private void addOrder() {
        // The button is disabled while the request is in flight so a second tap cannot post a
        // duplicate order. Both callbacks turn it back on.
        btnSubmit.setFocusable(false);
        btnSubmit.setEnabled(false);
        MProgressDialog.showProgress(mContext, "提交订单中...");
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("token", userSharedprefenceUtil.getToken());
        orderMap.put("goodsId", goodsId);
        orderMap.put("recordId", recordId);
        orderMap.put("prepayNum", prepayNum);
        orderMap.put("predictMoney", paramPredictMoney);
        // Only "1" enables a down payment. Any other value, including null, sends 0 whatever calc
        // computed.
        if ("1".equals(sfqyyfk)) {
            orderMap.put("predictDownmoney", paramPredictDownmoney);
        } else {
            orderMap.put("predictDownmoney", 0);
        }
        orderMap.put("remark", edtRemark.getText().toString());
        JSONObject jsonObject = new JSONObject(orderMap);
        PostRequest<HttpResultBean> postRequest = OkGo.<HttpResultBean>post("https://trade.example/prod-api/app/goods/uploadFixedPriceOrder" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this);
        postRequest.upJson(jsonObject)
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean httpResultBean = response.body();
                        // Nothing is shown here when checkCode rejects the reply. A 200 closes the
                        // screen, and any other accepted code only shows the server message.
                        if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(),
                                httpResultBean.getMsg())) {
                            if (200 == httpResultBean.getCode()) {
                                ToastUtil.showSuccess(mContext, "订单提交成功！");
                                finish();
                            } else {
                                ToastUtil.showSuccess(mContext, httpResultBean.getMsg());
                            }
                        }
                        // Runs on every success path, including after finish(), so the button is
                        // never left disabled on a rejected reply.
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * 修改订单接口
     */
    private void changeOrder() {
        // Same flow as addOrder, but the body identifies the order by intentOrderId with updOrder
        // set to 1, and sends neither goodsId nor recordId.
        btnSubmit.setFocusable(false);
        btnSubmit.setEnabled(false);
        MProgressDialog.showProgress(mContext, "提交订单中...");
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("token", userSharedprefenceUtil.getToken());
        orderMap.put("orderId", intentOrderId);
        orderMap.put("prepayNum", prepayNum);
        orderMap.put("updOrder", 1);
        orderMap.put("predictMoney", paramPredictMoney);
        if ("1".equals(sfqyyfk)) {
            orderMap.put("predictDownmoney", paramPredictDownmoney);
        } else {
            orderMap.put("predictDownmoney", 0);
        }
        orderMap.put("remark", edtRemark.getText().toString());
        JSONObject jsonObject = new JSONObject(orderMap);
        // The reply is handled exactly as in addOrder, except for the success message.
        PostRequest<HttpResultBean> postRequest = OkGo.<HttpResultBean>post("https://trade.example/prod-api/app/order/updateOrderView" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this);
        postRequest.upJson(jsonObject)
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean httpResultBean = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(),
                                httpResultBean.getMsg())) {
                            if (200 == httpResultBean.getCode()) {
                                ToastUtil.showSuccess(mContext, "订单修改成功！");
                                finish();
                            } else {
                                ToastUtil.showSuccess(mContext, httpResultBean.getMsg());
                            }
                        }
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                    }
                });

    }

    /**
     * 获取商品详情
     */

    private void getCommodityDetail() {
        // The progress dialog is closed in both callbacks, whether or not checkCode accepts the
        // reply.
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", userSharedprefenceUtil.getToken());
        requestMap.put("goodsId", goodsId);
        requestMap.put("recordId", recordId);
        requestMap.put("goodsViewFrom", goodsViewFrom);
        JSONObject jsonObject = new JSONObject(requestMap);
        PostRequest<HttpCommodityDetailBean> postRequest = OkGo.<HttpCommodityDetailBean>post("https://trade.example/prod-api/app/goods/getGoodsView" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this);
        postRequest.upJson(jsonObject)
                .execute(new JSONCallBack<HttpCommodityDetailBean>(HttpCommodityDetailBean.class) {

                    @Override
                    public void onSuccess(Response<HttpCommodityDetailBean> response) {
                        HttpCommodityDetailBean httpResultBean = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(),
                                httpResultBean.getMsg())) {
                            // Reached only when checkCode accepts the reply. Every field calc and
                            // onViewClicked read is assigned in this block.
                            Commodity commodity = httpResultBean.getData();
                            tvTitle.setText(commodity.getGoodsBreed_v() + "  均重" +
                                    ConvertUtil.doubleToStr_noReserve(commodity.getOneWeight()) +
                                    "斤  " + ConvertUtil.doubleToStr_noReserve(commodity.getAddNum()) + "头");
                            startBuyNum = commodity.getStartBuyNum();
                            // A missing minimum becomes 1.0, which also makes startBuyNum non-null
                            // so onViewClicked starts responding.
                            if (NullUtil.isNull(startBuyNum)) {
                                startBuyNum = 1.0;
                            }
                            addNum = commodity.getAddNum();
                            buyRange = commodity.getBuyRange();
                            unitMeasure_v = commodity.getUnitMeasure_v();
                            tvDeptname.setText(commodity.getDeptName());
                            unitPrice = commodity.getUnitPrice();
                            tvPrice.setText(ConvertUtil.doubleToStr00(unitPrice));
                            oneWeight = commodity.getOneWeight();
                            unitAccount = commodity.getUnitAccount();
                            if (PAGETYPE_CHANGE.equals(pagetype)) {
                                edtRemark.setText(NullUtil.nullToStr(remark));
                                // Edit mode seeds the count from the confirmed quantity passed in
                                // the intent, parsed as a double and then reformatted. Add mode
                                // starts from the minimum count.
                                prepayNum = ConvertUtil.doubleToStr_noReserve(Double.parseDouble(intentConfirmNum));
                            } else {
                                prepayNum = ConvertUtil.doubleToStr_noReserve(commodity.getStartBuyNum());
                            }
                            yfkjsje = commodity.getYfkjsje();
                            yfkgdje = commodity.getYfkgdje();
                            yfkbl = commodity.getYfkbl();
                            sfqyyfk = commodity.getSfqyyfk();
                            predictDownMoneyParam = commodity.getPredictDownMoneyParam();
                            // Attached only after all pricing fields are set, because every edit
                            // calls calc, which reads unitPrice, oneWeight and the down-payment
                            // settings.
                            editNum.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s,
                                                              int start, int count,
                                                              int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s,
                                                          int start,
                                                          int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    String str = s.toString();
                                    // An empty field counts as "0" so that Double.parseDouble in
                                    // calc always gets a number. For example, clearing the field
                                    // shows 0 weight and 0 amount.
                                    if (NullUtil.isNotNull(str)) {
                                        prepayNum = str;
                                        calc();
                                    } else {
                                        prepayNum = "0";
                                        calc();
                                    }
                                }
                            });
                            // setText fires the watcher above, so prepayNum follows the field. In
                            // add mode the field is cleared, prepayNum becomes "0", and the
                            // minimum seeded earlier is not shown.
                            if (PAGETYPE_CHANGE.equals(pagetype)) {
                                editNum.setText(prepayNum);
                            } else {
                                editNum.setText("");
                            }
                            calc();
                        }
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpCommodityDetailBean> response) {
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * One handler for both steppers and the submit button, wired up in
     * OrderSubmitActivity_ViewBinding.
     */
    @OnClick({R.id.img_sub, R.id.img_add, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Nothing to count with before the goods' details have come.
        if (startBuyNum == null) return;
        switch (view.getId()) {
            case R.id.img_sub:
                // The helper receives the text field, both stepper images and the three limits,
                // and returns the new count as a string, which replaces prepayNum before the
                // totals are recomputed.
                prepayNum = ViewArith.editSubOrAdd(false, editNum, imgSub, imgAdd,
                        startBuyNum, addNum, buyRange);
                calc();
                break;
            case R.id.img_add:
                prepayNum = ViewArith.editSubOrAdd(true, editNum, imgSub, imgAdd,
                        startBuyNum, addNum, buyRange);
                calc();
                break;
            case R.id.btn_submit:
                // Checks the visible text rather than prepayNum, which the watcher sets to "0"
                // when the field is empty.
                if (NullUtil.isNull(editNum.getText().toString())) {
                    ToastUtil.showError(mContext, "请输入数量");
                    return;
                }
                double pig = ConvertUtil.strToDouble(prepayNum);
                // Inclusive range. For example, with startBuyNum 5 and addNum 20, a count of 3 or
                // 21 is rejected and 12 goes on to the request chosen by pagetype.
                if (!(startBuyNum <= pig && pig <= addNum)) {
                    ToastUtil.showError(mContext, "购买数量不在范围内");
                    return;
                } else {
                    if (PAGETYPE_CHANGE.equals(pagetype)) {
                        changeOrder();
                    } else {
                        addOrder();
                    }
                }

                break;
        }
    }

    /**
     * Recomputes the displayed totals and the two amounts submitted with the order from prepayNum.
     * It is called after every count change.
     */
    private void calc() {
        //理论斤数
        Double totalWeight = Arith.mul(Double.parseDouble(prepayNum), oneWeight);
        // For example, 10 head at a per-head weight of 230 gives 2300.
        tvWeight.setText(ConvertUtil.doubleToStr_noReserve(totalWeight) + "斤");
        //预估金额：按头计算用数量，否则用理论斤数
        if ("count".equals(unitAccount)) {
            // When unitAccount is "count", the price applies per head. For example, 10 head at 850
            // gives 8500.
            paramPredictMoney = Arith.mul(Double.parseDouble(prepayNum), unitPrice);
        } else {
            // Otherwise the price applies per unit of weight. For example, 2300 at 8.5 gives
            // 19550.
            paramPredictMoney = Arith.mul(totalWeight, unitPrice);
        }
        // Shown with two decimals through doubleToStr00.
        tvMoney.setText(ConvertUtil.doubleToStr00(paramPredictMoney) + "元");

        //预收金额
        if ("0".equals(yfkjsje)) {
            //无论价格如何都收固定金额
            paramPredictDownmoney = Double.valueOf(yfkgdje);
        } else if ("2".equals(yfkjsje)) {
            // Per-head mode. For example, 10 head with a predictDownMoneyParam of 500 gives 5000.
            paramPredictDownmoney = Arith.mul(Double.parseDouble(prepayNum), Double.parseDouble(predictDownMoneyParam));
        } else {
            // Percentage mode. For example, 19550 with yfkbl "20" gives 391000, and dividing by
            // 100 below gives 3910.
            paramPredictDownmoney = Arith.mul(paramPredictMoney, Double.parseDouble(yfkbl));
            paramPredictDownmoney = Arith.div(paramPredictDownmoney, 100D);
        }
        // The down payment is only shown when sfqyyfk is "1". Otherwise the currency label is
        // hidden and the two amount views keep their previous text.
        if ("1".equals(sfqyyfk)) {
            tvSubscription.setText(ConvertUtil.doubleToStr00(paramPredictDownmoney) + "元");
            tvRealmoney.setText(ConvertUtil.doubleToStr00(paramPredictDownmoney));
            tvRenminbi.setVisibility(View.VISIBLE);
        } else {
            tvRenminbi.setVisibility(View.GONE);
        }

    }
}
