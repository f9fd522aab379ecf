/*
 * Loads one order by the orderId extra, shows its details, lets the user enter delivery figures
 * that recompute one another while typing, and posts them as a balance payment. onCreate starts
 * getOrderDetails. Its success callback fills the header views and keeps the order values that
 * later steps need (goodsBreed_v, deptName, goodsId, recordId, dDvancePayment). Only then does it
 * call initView, which adds input filters and focus listeners. The focused editor's TextWatcher
 * calls calc with a type key, and calc writes derived values into the other views. onViewClicked
 * checks that five editors are filled before upload sends them with paramDeliveryDate.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.ExtendedEditText;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.Order;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpOrderDetaisBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.Arith;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.soldenex.bcwpigtradingplatform.utils.MoneyValueFilter;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BalancePaymentActivity extends BaseActivity {


    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_jiaogeriqi)
    TextView tvJiaogeriqi;
    @BindView(R.id.edt_jiaogeshuliang)
    ExtendedEditText edtJiaogeshuliang;
    @BindView(R.id.tv_jiaogejunzhong)
    TextView tvJiaogejunzhong;
    @BindView(R.id.edt_jiaogedanjia)
    ExtendedEditText edtJiaogedanjia;
    @BindView(R.id.edt_jiaogezongzhong)
    ExtendedEditText edtJiaogezongzhong;
    @BindView(R.id.edt_jiaogejine)
    ExtendedEditText edtJiaogejine;
    @BindView(R.id.tv_yufukuan)
    TextView tvYufukuan;
    @BindView(R.id.tv_yingshouweikuan)
    TextView tvYingshouweikuan;
    @BindView(R.id.edt_shishouweikuan)
    ExtendedEditText edtShishouweikuan;
    @BindView(R.id.tv_yingshoujine)
    TextView tvYingshoujine;
    @BindView(R.id.tv_shishoujine)
    TextView tvShishoujine;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kehuxingming)
    TextView tvKehuxingming;
    @BindView(R.id.tv_kehudianhua)
    TextView tvKehudianhua;
    @BindView(R.id.ll_kehuxingming)
    LinearLayout llKehuxingming;
    @BindView(R.id.ll_kehudianhua)
    LinearLayout llKehudianhua;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_xiadanshijian)
    TextView tvXiadanshijian;
    @BindView(R.id.tv_dingdandanjia)
    TextView tvDingdandanjia;
    @BindView(R.id.tv_dingdanshuliang)
    TextView tvDingdanshuliang;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;

    /**
     * Set from the loaded order and passed to ProductDetailsActivity when ll_top is tapped.
     */
    private String goodsId;
    /**
     * Also gates the ll_top tap: the tap does nothing until NullUtil.isNotNull(recordId) holds,
     * which requires a successful load.
     */
    private String recordId;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    private String orderId;
    /**
     * goodsBreed_v and deptName are copied from the order and sent back unchanged by upload.
     */
    private String goodsBreed_v;
    private String deptName;
    /**
     * Epoch milliseconds sent as deliveryDate_p. It starts as the load time and is replaced by the
     * date chosen in the picker.
     */
    private long paramDeliveryDate;
    /**
     * Boxed and null until the order loads, yet calc unboxes it in the "zz", "dj", "je" and "sswk"
     * branches. That is safe only because initView, which adds the watchers that call calc, runs
     * after this value is set.
     */
    private Double dDvancePayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_payment);
        // Binding must happen before anything touches the @BindView fields, including the views
        // that getOrderDetails fills in its callback.
        ButterKnife.bind(this);

        setTitle("收尾款");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        // Null if the extra is missing. Both requests send this value as orderId.
        orderId = getIntent().getStringExtra("orderId");
        // initView is not called here. It waits for the order response so that calc never runs
        // before dDvancePayment is set.
        getOrderDetails();
    }

    /**
     * 输入过滤及各输入框获得焦点时的联动计算
     */
    private void initView() {
        // setFilters replaces any existing filters. edtJiaogeshuliang gets no MoneyValueFilter.
        edtJiaogezongzhong.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edtJiaogedanjia.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edtJiaogejine.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edtShishouweikuan.setFilters(new InputFilter[]{new MoneyValueFilter()});

        /* 交割数量 */
        edtJiaogeshuliang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtJiaogeshuliang.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // A lone "0" is wiped instead of computed, so a zero count never
                            // reaches calc from here. The setText re-fires this watcher with empty
                            // text, and that call takes the else branch.
                            if (s.toString().equals("0")) {
                                edtJiaogeshuliang.setText("");
                            } else {
                                calc("sl");
                            }
                        }
                    });
                } else {
                    edtJiaogeshuliang.clearTextChangedListeners();
                }
            }
        });

        /* 交割总重 */
        edtJiaogezongzhong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtJiaogezongzhong.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same "0" rule as the count editor. Any other text recomputes the
                            // average and the amounts through calc("zz").
                            if (s.toString().equals("0")) {
                                edtJiaogezongzhong.setText("");
                            } else {
                                calc("zz");
                            }
                        }
                    });
                } else {
                    edtJiaogezongzhong.clearTextChangedListeners();
                }
            }
        });

        /* 交割单价 */
        edtJiaogedanjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtJiaogedanjia.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // No zero check here. Every change, including an empty field, goes
                            // straight to calc("dj").
                            calc("dj");
                        }
                    });
                } else {
                    edtJiaogedanjia.clearTextChangedListeners();
                }
            }
        });

        /* 交割金额 */
        edtJiaogejine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtJiaogejine.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // calc("je") writes back into edtJiaogedanjia. That editor is
                            // unfocused and has no watcher at this point, so the write does not
                            // trigger "dj".
                            calc("je");
                        }
                    });
                } else {
                    edtJiaogejine.clearTextChangedListeners();
                }
            }
        });

        /* 实收尾款 */
        edtShishouweikuan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtShishouweikuan.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Only updates tvShishoujine. The entered value is not compared with
                            // tvYingshouweikuan.
                            calc("sswk");
                        }
                    });
                } else {
                    edtShishouweikuan.clearTextChangedListeners();
                }
            }
        });
    }


    /**
     * 相关数值的计算
     */
    private void calc(String type) {
        // All six values are re-read on every call, whatever the type. Text is parsed with
        // ConvertUtil.strToDouble, so each branch sees the current screen state and no cached
        // numbers.
        double dJiaogeshuliang = ConvertUtil.strToDouble(edtJiaogeshuliang.getText().toString());
        double dJiaogezongzhong = ConvertUtil.strToDouble(edtJiaogezongzhong.getText().toString());
        double dJiaogedanjia = ConvertUtil.strToDouble(edtJiaogedanjia.getText().toString());
        double dJiaogejine = ConvertUtil.strToDouble(edtJiaogejine.getText().toString());
        double dYingshouweikuan = ConvertUtil.strToDouble(tvYingshouweikuan.getText().toString());
        double dShishouweikuan = ConvertUtil.strToDouble(edtShishouweikuan.getText().toString());
        // The type key names the editor that changed. Its branch recomputes only the values
        // derived from that editor. An unknown key matches no case and changes nothing.
        switch (type) {
            case "sl": //交割数量
                // Average = total / count, guarded against a zero count. For example, a total of
                // 2400 and a count of 20 give 120.
                if (0 != dJiaogeshuliang) {
                    double dd = Arith.div(dJiaogezongzhong, dJiaogeshuliang);
                    tvJiaogejunzhong.setText(ConvertUtil.doubleToStr00(dd));
                }
                break;
            case "zz": //交割总重
                // Recomputes the average, then the amount = total × unit price, written to both
                // edtJiaogejine and tvYingshoujine. For example, 2400 × 8.5 = 20400, and with an
                // advance of 5000 tvYingshouweikuan shows 15400. An advance of 25000 gives -4600,
                // so the label is blanked instead.
                if (0 != dJiaogeshuliang) {
                    double dw = Arith.div(dJiaogezongzhong, dJiaogeshuliang);
                    tvJiaogejunzhong.setText(ConvertUtil.doubleToStr00(dw));
                }
                double dm = Arith.mul(dJiaogezongzhong, dJiaogedanjia);
                edtJiaogejine.setText(ConvertUtil.doubleToStr00(dm));
                tvYingshoujine.setText(ConvertUtil.doubleToStr00(dm));
                double dYing = Arith.sub(dm, dDvancePayment);
                if (dYing >= 0) {
                    tvYingshouweikuan.setText(ConvertUtil.doubleToStr00(dYing));
                } else {
                    tvYingshouweikuan.setText("");
                }
                break;
            case "dj": //交割单价
                // Same amount and balance steps as "zz", but without the average, because the unit
                // price does not affect it.
                double z = Arith.mul(dJiaogedanjia, dJiaogezongzhong);
                edtJiaogejine.setText(ConvertUtil.doubleToStr00(z));
                tvYingshoujine.setText(ConvertUtil.doubleToStr00(z));
                double Ying = Arith.sub(z, dDvancePayment);
                if (Ying >= 0) {
                    tvYingshouweikuan.setText(ConvertUtil.doubleToStr00(Ying));
                } else {
                    tvYingshouweikuan.setText("");
                }
                break;
            case "je": //交割金额
                // Inverse path: unit price = amount / total, e.g. 20400 / 2400 = 8.5. When the
                // total is zero, nothing updates, not even tvYingshoujine.
                if (0 != dJiaogezongzhong) {
                    double dr = Arith.div(dJiaogejine, dJiaogezongzhong);
                    edtJiaogedanjia.setText(ConvertUtil.doubleToStr00(dr));
                    tvYingshoujine.setText(ConvertUtil.doubleToStr00(dJiaogejine));
                    // The balance is blanked whenever the typed amount is below the advance
                    // payment.
                    double dRR = Arith.sub(dJiaogejine, dDvancePayment);
                    if (dRR >= 0) {
                        tvYingshouweikuan.setText(ConvertUtil.doubleToStr00(dRR));
                    } else {
                        tvYingshouweikuan.setText("");
                    }
                }
                break;
            case "sswk": //实收尾款
                // Received total = entered balance + advance, e.g. 15400 + 5000 = 20400.
                double dYS = Arith.add(dShishouweikuan, dDvancePayment);
                tvShishoujine.setText(ConvertUtil.doubleToStr00(dYS));
                break;
            case "": //默认
                // An empty key recomputes just the average, exactly like "sl".
                if (0 != dJiaogeshuliang) {
                    double dc = Arith.div(dJiaogezongzhong, dJiaogeshuliang);
                    tvJiaogejunzhong.setText(ConvertUtil.doubleToStr00(dc));
                }
                break;
        }
    }


    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        // The dialog is dismissed in both onSuccess and onError.
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> params = new HashMap<>();
        // The token travels both in the JSON body and in the query text from getUrlTokenStr.
        params.put("token", userSharedprefenceUtil.getToken());
        params.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(params);
        // The request is tagged with this activity and its body is the params map as JSON.
        OkGo.<HttpOrderDetaisBean>post("https://shopping.example/prod-api/app/order/getOrderView" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpOrderDetaisBean>(HttpOrderDetaisBean.class) {
                    @Override
                    public void onSuccess(Response<HttpOrderDetaisBean> response) {
                        HttpOrderDetaisBean httpOrderDetaisBean = response.body();
                        // The views are filled and initView runs only when checkCode accepts the
                        // response. Otherwise the editors stay without filters or watchers.
                        if (CheckHttpCodeUtil.checkCode(mContext, httpOrderDetaisBean.getCode(), httpOrderDetaisBean.getMsg())) {
                            Order order = httpOrderDetaisBean.getData();
                            // Only the first image is loaded, and only when the parsed list passes
                            // NullUtil.isNotNull.
                            List<String> goodsImgs = MyUtil.strToPhotos(order.getGoodsImgs());
                            if (NullUtil.isNotNull(goodsImgs)) {
                                Glide.with(mContext).load(goodsImgs.get(0)).into(img);
                            }
                            goodsBreed_v = order.getGoodsBreed_v();
                            deptName = order.getDeptName();
                            goodsId = order.getGoodsId();
                            recordId = order.getRecordId();
                            // Parsed once here. Every calc branch that uses the advance reads this
                            // stored value, not tvYufukuan.
                            dDvancePayment = ConvertUtil.strToDouble(order.getAdvancePayment());
                            tvYufukuan.setText(ConvertUtil.doubleToStr00(dDvancePayment));
                            // Default delivery date is now. Its text comes from
                            // DateUtil.getStrDate until the picker replaces both.
                            paramDeliveryDate = System.currentTimeMillis();
                            tvJiaogeriqi.setText(DateUtil.getStrDate());
                            // getOneWeight and getAddNum must be numeric strings.
                            // Double.parseDouble throws on null or other text, and the exception
                            // would leave initView and dismissProgress unreached.
                            tvTitle.setText(order.getGoodsBreed_v() + "  均重" + ConvertUtil.doubleToStr_noReserve(Double.parseDouble(order.getOneWeight())) + "斤" + ConvertUtil.doubleToStr_noReserve(Double.parseDouble(order.getAddNum())) + "头");
                            // Identity type "2" shows the customer name and phone rows. Any other
                            // value, including null, hides them.
                            if ("2".equals(userSharedprefenceUtil.getIdentityType())) {
                                tvKehuxingming.setText(NullUtil.nullToStrLine(order.getCustName()));
                                tvKehudianhua.setText(NullUtil.nullToStrLine(order.getCustTel()));
                                llKehuxingming.setVisibility(View.VISIBLE);
                                llKehudianhua.setVisibility(View.VISIBLE);
                            } else {
                                llKehuxingming.setVisibility(View.GONE);
                                llKehudianhua.setVisibility(View.GONE);
                            }
                            tvAddress.setText(NullUtil.nullToStr(order.getDeptName()));

                            // Same numeric-string requirement as the title for getUnitPrice and,
                            // below, getConfirmUnitPrice.
                            tvPrice.setText(ConvertUtil.doubleToStr00(Double.parseDouble(order.getUnitPrice())));
                            tvState.setText(MyUtil.getOrderState(order.getOrderStatus()));
                            tvDingdanhao.setText(order.getOrderCode());
                            tvXiadanshijian.setText(order.getOrderTime());
                            tvDingdandanjia.setText(ConvertUtil.doubleToStr00(Double.parseDouble(order.getConfirmUnitPrice())) + "元/" + order.getUnitMeasure_v());
                            tvDingdanshuliang.setText(NullUtil.nullToStrLine(order.getConfirmNum(), "头"));
                            tvBeizhu.setText(NullUtil.isNull(order.getRemark()) ? "无" : order.getRemark());
                            // Called last, once per successful load, so the focus listeners are
                            // set exactly once.
                            initView();
                        }
                        // Dismissed whether or not checkCode accepted the response.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpOrderDetaisBean> response) {
                        // On failure only a toast appears. The form stays empty and initView never
                        // runs.
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * 提交
     */
    private void upload() {
        // Disabling the button before the request blocks a second submit while one is in flight.
        // Both callbacks re-enable it.
        btnSubmit.setFocusable(false);
        btnSubmit.setEnabled(false);
        MProgressDialog.showProgress(mContext, "提交订单中...");
        Map<String, Object> params = new HashMap<>();
        params.put("token", userSharedprefenceUtil.getToken());
        params.put("orderId", orderId);
        // Values are sent as the raw text of the editors and labels, not parsed numbers.
        // tvJiaogejunzhong carries whatever calc last wrote.
        params.put("balancePayment", edtShishouweikuan.getText().toString());
        params.put("goodsBreed_v", goodsBreed_v);
        params.put("deptName", deptName);
        params.put("deliveryNum_p", edtJiaogeshuliang.getText().toString());//交割头数
        params.put("deliveryOneWeight_p", tvJiaogejunzhong.getText().toString());//交割单头重
        params.put("deliveryUnitPrice_p", edtJiaogedanjia.getText().toString());//交割单价
        params.put("deliveryWeight_p", edtJiaogezongzhong.getText().toString());//交割总重
        params.put("deliveryMoney_p", edtJiaogejine.getText().toString());//交割金额
        params.put("deliveryRemark", edtRemark.getText().toString());//备注
        // Sent as a long in milliseconds, not as the yyyy-MM-dd text shown in tvJiaogeriqi.
        params.put("deliveryDate_p", paramDeliveryDate);//交割日期
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<HttpResultBean>post("https://shopping.example/prod-api/app/order/commitBalancePayment" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean httpResultBean = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(), httpResultBean.getMsg())) {
                            // A response that passes checkCode still finishes the screen only for
                            // code 200. Other accepted codes show the server message and keep the
                            // form open.
                            if (200 == httpResultBean.getCode()) {
                                ToastUtil.showSuccess(mContext, "提交成功");
                                finish();
                            } else {
                                ToastUtil.showError(mContext, httpResultBean.getMsg());
                            }
                        }
                        // The button is re-enabled on every success path, including after finish.
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        super.onError(response);
                        // The entered values stay in place, so the user can tap submit again once
                        // the button is re-enabled.
                        ToastUtil.showError(mContext, "提交连接出错");
                        MProgressDialog.dismissProgress();
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                    }
                });
    }

    @OnClick({R.id.ll_top, R.id.tv_jiaogeriqi, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                // Opens product details only after the order has loaded and recordId is set.
                // goodsViewFrom 2 goes along with goodsId and recordId.
                if (NullUtil.isNotNull(recordId)) {
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("recordId", recordId);
                    intent.putExtra("goodsViewFrom", 2);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.btn_submit:
                // The checks run in a fixed order, and the first empty editor stops submission
                // with its own toast. Only emptiness is checked: the computed labels and the date
                // are not, and neither is whether the amounts agree.
                if (NullUtil.isNull(edtJiaogeshuliang.getText().toString())) {
                    Toast.makeText(mActivity, "请输入交割数量", Toast.LENGTH_SHORT).show();
                } else if (NullUtil.isNull(edtJiaogedanjia.getText().toString())) {
                    Toast.makeText(mActivity, "请输入交割单价", Toast.LENGTH_SHORT).show();
                } else if (NullUtil.isNull(edtJiaogezongzhong.getText().toString())) {
                    Toast.makeText(mActivity, "请输入交割总重", Toast.LENGTH_SHORT).show();
                } else if (NullUtil.isNull(edtJiaogejine.getText().toString())) {
                    Toast.makeText(mActivity, "请输入交割金额", Toast.LENGTH_SHORT).show();
                } else if (NullUtil.isNull(edtShishouweikuan.getText().toString())) {
                    Toast.makeText(mActivity, "请输入实收尾款", Toast.LENGTH_SHORT).show();
                } else {
                    upload();
                }
                break;
            case R.id.tv_jiaogeriqi:
                // A new picker is built on every tap. The chosen date becomes paramDeliveryDate in
                // milliseconds and is shown as yyyy-MM-dd.
                TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        paramDeliveryDate = date.getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String text = simpleDateFormat.format(date);
                        tvJiaogeriqi.setText(text);
                    }
                });
                // setType enables the year, month and day columns and hides hour, minute and
                // second. The six labels follow the same column order.
                pvTime.setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setTitleSize(15).setTitleText("请选择交割日期")
                        .setContentTextSize(13).setSubCalSize(14).setOutSideCancelable(true)
                        .isCyclic(false).setTitleColor(Color.BLACK)
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.maincolor)).setCancelColor(ContextCompat.getColor(mContext, R.color.maincolor))
                        .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white)).setBgColor(ContextCompat.getColor(mContext, R.color.white))
                        .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(true).isDialog(false).build().show();
                break;
        }
    }
}
