/*
 * Shows the details of one order, picked by the "orderId" intent extra, and lets a user of
 * identity type "2" evaluate an order whose status is "40". onCreate binds the views and calls
 * getOrderDetails. That method posts the token and orderId as JSON and fills the header, order,
 * delivery and payment sections from the returned Order. The same response stores goodsId and
 * recordId for the top-row click to ProductDetailsActivity. It also decides whether the evaluation
 * section is editable through pickers or read-only. uploadOrderEval sends the five evaluation
 * values and closes the screen when the server returns code 200.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.Order;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpOrderDetaisBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate injects every view field, so no view may be touched before that
     * call.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kehuxingming)
    TextView tvKehuxingming;
    @BindView(R.id.ll_kehuxingming)
    LinearLayout llKehuxingming;
    @BindView(R.id.tv_kehudianhua)
    TextView tvKehudianhua;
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
    @BindView(R.id.tv_jiaogeshijian)
    TextView tvJiaogeshijian;
    @BindView(R.id.tv_jiaogeshuliang)
    TextView tvJiaogeshuliang;
    @BindView(R.id.tv_jiaogedanjia)
    TextView tvJiaogedanjia;
    @BindView(R.id.tv_jiaogezhongliang)
    TextView tvJiaogezhongliang;
    @BindView(R.id.tv_jiaogejunzhong)
    TextView tvJiaogejunzhong;
    @BindView(R.id.tv_jiaogejine)
    TextView tvJiaogejine;
    @BindView(R.id.tv_jiaogebeizhu)
    TextView tvJiaogebeizhu;
    @BindView(R.id.tv_yufukuan)
    TextView tvYufukuan;
    @BindView(R.id.tv_weikuan)
    TextView tvWeikuan;
    @BindView(R.id.tv_shifukuan)
    TextView tvShifukuan;
    /**
     * Order key read from the launching intent and sent in both the detail request and the
     * evaluation upload.
     */
    private String orderId;
    /**
     * Null until onSuccess of getOrderDetails sets it. onViewClicked checks it before opening the
     * product page.
     */
    String recordId;
    /**
     * Also set from the detail response and passed with recordId to ProductDetailsActivity.
     */
    String goodsId;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Source of the token, the URL token suffix and the identity type. It is set in onCreate
     * before the first request reads it.
     */
    UserSharedprefenceUtil userSharedprefenceUtil;
    @BindView(R.id.tv_pingjia_tixing)
    TextView tvPingjiaTixing;
    @BindView(R.id.ll_tixing)
    LinearLayout llTixing;
    @BindView(R.id.tv_pingjia_zhongliangwenhe)
    TextView tvPingjiaZhongliangwenhe;
    @BindView(R.id.ll_zhongliangwenhe)
    LinearLayout llZhongliangwenhe;
    @BindView(R.id.tv_pingjia_kongliao)
    TextView tvPingjiaKongliao;
    @BindView(R.id.ll_kongliao)
    LinearLayout llKongliao;
    @BindView(R.id.edt_pingjia_churoulv)
    EditText edtPingjiaChuroulv;
    /**
     * Declared as an EditText despite its tv prefix. The submit check and the upload read its
     * typed text, and the evaluated branch disables it.
     */
    @BindView(R.id.tv_pingjia_baitiaojia)
    EditText tvPingjiaBaitiaojia;
    @BindView(R.id.ll_dingdanpingjia)
    LinearLayout llDingdanpingjia;
    @BindView(R.id.btn_pingjia_submit)
    Button btnPingjiaSubmit;
    /**
     * Arrow icons beside the three picker rows. They are hidden once an evaluation exists, because
     * those rows then get no picker listener.
     */
    @BindView(R.id.img_next1)
    ImageView imgNext1;
    @BindView(R.id.img_next2)
    ImageView imgNext2;
    @BindView(R.id.img_next3)
    ImageView imgNext3;


    /**
     * Order matters here. setContentView must come before ButterKnife.bind so the ids resolve, and
     * userSharedprefenceUtil must be set before getOrderDetails reads the token from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitle("订单详情");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        // getStringExtra returns null when the launcher gave no "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetails();
    }

    /**
     * Loads the order asynchronously. The progress dialog shown first is dismissed in both
     * callbacks. onSuccess fills every section and wires the evaluation controls, while onError
     * only reports the failure and leaves the views as laid out.
     */
    private void getOrderDetails() {
        MProgressDialog.showProgress(mContext, "加载中...");
        Map<String, Object> map = new HashMap<>();
        // The token goes into the JSON body here and also onto the URL through getUrlTokenStr.
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(map);
        // tag(this) marks the request with this activity, so OkGo cancel-by-tag calls can target
        // it. upJson sends the map as the JSON request body.
        OkGo.<HttpOrderDetaisBean>post("https://api.example/prod-api/app/order/getOrderView" + userSharedprefenceUtil.getUrlTokenStr()).tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpOrderDetaisBean>(HttpOrderDetaisBean.class) {
                    @Override
                    public void onSuccess(Response<HttpOrderDetaisBean> response) {
                        HttpOrderDetaisBean bean = response.body();
                        // All rendering runs only when checkCode accepts the response code and
                        // message. Otherwise only the dialog dismissal at the end of this callback
                        // happens.
                        if (CheckHttpCodeUtil.checkCode(mContext, bean.getCode(), bean.getMsg())) {
                            Order data = bean.getData();
                            // Only the first photo from the goods image string is loaded, and only
                            // when NullUtil.isNotNull accepts the parsed list.
                            List<String> photos = MyUtil.strToPhotos(data.getGoodsImgs());
                            if (NullUtil.isNotNull(photos)) {
                                Glide.with(mContext).load(photos.get(0)).into(img);
                            }

                            // Kept for the top-row click, so the product page opens for the same
                            // goods and record as this order.
                            goodsId = data.getGoodsId();
                            recordId = data.getRecordId();

                            // Double.parseDouble needs numeric text in oneWeight and addNum, as do
                            // the later calls on unitPrice and confirmUnitPrice. A null raises
                            // NullPointerException and non-numeric text raises
                            // NumberFormatException, and either one ends this callback early.
                            tvTitle.setText(data.getGoodsBreed_v() + "  均重" + ConvertUtil.doubleToStr_noReserve(Double.parseDouble(data.getOneWeight())) + "斤" + ConvertUtil.doubleToStr_noReserve(Double.parseDouble(data.getAddNum())) + "头");
                            // The customer name and phone rows are shown only for identity type
                            // "2". For any other type both rows are hidden.
                            if ("2".equals(userSharedprefenceUtil.getIdentityType())) {
                                tvKehuxingming.setText(NullUtil.nullToStrLine(data.getCustName()));
                                tvKehudianhua.setText(NullUtil.nullToStrLine(data.getCustTel()));
                                llKehuxingming.setVisibility(View.VISIBLE);
                                llKehudianhua.setVisibility(View.VISIBLE);
                            } else {
                                llKehuxingming.setVisibility(View.GONE);
                                llKehudianhua.setVisibility(View.GONE);
                            }
                            tvAddress.setText(NullUtil.nullToStr(data.getDeptName()));
                            tvPrice.setText(ConvertUtil.doubleToStr00(Double.parseDouble(data.getUnitPrice())));
                            tvState.setText(MyUtil.getOrderState(data.getOrderStatus()));
                            //订单信息
                            tvDingdanhao.setText(data.getOrderCode());
                            tvXiadanshijian.setText(data.getOrderTime());
                            // The unit label comes from unitMeasure_v, so the confirmed price
                            // reads as the formatted number, then "元/", then that unit.
                            tvDingdandanjia.setText(ConvertUtil.doubleToStr00(Double.parseDouble(data.getConfirmUnitPrice())) + "元/" + data.getUnitMeasure_v());
                            tvDingdanshuliang.setText(NullUtil.nullToStrLine(data.getConfirmNum(), "头"));
                            // The remark falls back to "无" when NullUtil.isNull accepts it. The
                            // delivery remark below follows the same rule, written with a
                            // negation.
                            tvBeizhu.setText(NullUtil.isNull(data.getRemark()) ? "无" : data.getRemark());

                            //交割信息
                            tvJiaogeshijian.setText(NullUtil.nullToStrLine(data.getDeliveryDate()));
                            // Each delivery and payment value is passed with its unit suffix to a
                            // NullUtil helper, and that helper decides the text shown when the
                            // value is missing.
                            tvJiaogeshuliang.setText(NullUtil.nullToStrLine(data.getDeliveryNum(), "头"));
                            tvJiaogezhongliang.setText(NullUtil.nullToUnitStrLine(data.getDeliveryWeight(), "斤"));
                            tvJiaogejunzhong.setText(NullUtil.nullToUnitStrLine(data.getDeliveryOneWeight(), "斤"));
                            tvJiaogedanjia.setText(NullUtil.nullToUnitStrLine(data.getDeliveryUnitPrice(), "元/" + data.getUnitMeasure_v()));
                            tvJiaogejine.setText(NullUtil.nullToUnitStrLine(data.getDeliveryMoney(), "元"));
                            tvJiaogebeizhu.setText(!NullUtil.isNull(data.getDeliveryRemark()) ? data.getDeliveryRemark() : "无");

                            //付款信息
                            tvYufukuan.setText(NullUtil.nullToUnitStrLine(data.getAdvancePayment(), "元"));
                            tvWeikuan.setText(NullUtil.nullToUnitStrLine(data.getBalancePayment(), "元"));
                            tvShifukuan.setText(NullUtil.nullToUnitStrLine(data.getCollectMoney(), "元"));

                            //订单评价
                            if ("2".equals(userSharedprefenceUtil.getIdentityType()) && "40".equals(data.getOrderStatus())) {
                                llDingdanpingjia.setVisibility(View.VISIBLE);
                                // A missing orderEvaluateId selects the editable branch. A present
                                // one shows the stored evaluation read-only.
                                if(NullUtil.isNull(data.getOrderEvaluateId())){
                                    //未评价
                                    //订单评价 体型
                                    llTixing.setOnClickListener(view -> {
                                        // The option list is rebuilt on every tap, and the
                                        // selection listener reads from this same list, so
                                        // options1 maps straight to the chosen text.
                                        List<String> list = new ArrayList<>();
                                        list.add("好");
                                        list.add("中");
                                        list.add("差");
                                        // Picker styling shared by all three rows: non-cyclic
                                        // wheels, cancel on an outside touch, and isDialog(false)
                                        // rather than dialog mode.
                                        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                // options1 is the index in the first wheel. For
                                                // example, index 1 writes "中", and that text is
                                                // later sent as sizeEval.
                                                tvPingjiaTixing.setText(list.get(options1));
                                            }
                                        }).setSubmitText("确定")
                                                .setCancelText("取消")
                                                .setTitleText("请选择体型")
                                                .setSubCalSize(18)
                                                .setTitleSize(20)
                                                .setTitleColor(Color.BLACK)
                                                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                                                .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                                                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                                                .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                                                .setContentTextSize(18)
                                                .setCyclic(false, false, false)
                                                .setOutSideCancelable(true)
                                                .isDialog(false)
                                                .isRestoreItem(true)
                                                .build();

                                        // setPicker with a single list gives one wheel, which is
                                        // why option2 and options3 are ignored in the listener.
                                        pvOptions.setPicker(list);//添加数据源
                                        pvOptions.show();
                                    });
                                    //订单评价 重量吻合
                                    llZhongliangwenhe.setOnClickListener(view -> {
                                        // The weight-match row has its own three labels. The
                                        // chosen label text is what uploadOrderEval sends as
                                        // weightEval.
                                        List<String> list = new ArrayList<>();
                                        list.add("吻合");
                                        list.add("小幅偏差");
                                        list.add("严重偏差");
                                        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                // Only the visible text is stored, not the index, so
                                                // the server receives the label string itself.
                                                tvPingjiaZhongliangwenhe.setText(list.get(options1));
                                            }
                                        }).setSubmitText("确定")
                                                .setCancelText("取消")
                                                .setTitleText("请选择重量吻合")
                                                .setSubCalSize(18)
                                                .setTitleSize(20)
                                                .setTitleColor(Color.BLACK)
                                                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                                                .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                                                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                                                .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                                                .setContentTextSize(18)
                                                .setCyclic(false, false, false)
                                                .setOutSideCancelable(true)
                                                .isDialog(false)
                                                .isRestoreItem(true)
                                                .build();

                                        pvOptions.setPicker(list);//添加数据源
                                        pvOptions.show();
                                    });
                                    //订单评价 控料
                                    llKongliao.setOnClickListener(view -> {
                                        // The control-material row reuses the same 好/中/差 scale as
                                        // the size row.
                                        List<String> list = new ArrayList<>();
                                        list.add("好");
                                        list.add("中");
                                        list.add("差");
                                        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                // Index 2 here writes "差" into the field that
                                                // becomes controlMaterialEval.
                                                tvPingjiaKongliao.setText(list.get(options1));
                                            }
                                        }).setSubmitText("确定")
                                                .setCancelText("取消")
                                                .setTitleText("请选择控料")
                                                .setSubCalSize(18)
                                                .setTitleSize(20)
                                                .setTitleColor(Color.BLACK)
                                                .setSubmitColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                                                .setCancelColor(ContextCompat.getColor(mContext, R.color.colorTheme))
                                                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                                                .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                                                .setContentTextSize(18)
                                                .setCyclic(false, false, false)
                                                .setOutSideCancelable(true)
                                                .isDialog(false)
                                                .isRestoreItem(true)
                                                .build();

                                        pvOptions.setPicker(list);//添加数据源
                                        pvOptions.show();
                                    });

                                    //提交评价
                                    btnPingjiaSubmit.setOnClickListener(view -> {
                                        // Submission needs at least one of the five fields to pass
                                        // NullUtil.isNotNull. The rest may stay empty and are
                                        // still sent with their current text.
                                        if (NullUtil.isNotNull(tvPingjiaTixing.getText().toString()) || NullUtil.isNotNull(tvPingjiaZhongliangwenhe.getText().toString()) || NullUtil.isNotNull(tvPingjiaKongliao.getText().toString()) || NullUtil.isNotNull(edtPingjiaChuroulv.getText().toString()) || NullUtil.isNotNull(tvPingjiaBaitiaojia.getText().toString())) {
                                            uploadOrderEval();
                                        } else {
                                            ToastUtil.showError(mContext, "请至少填写一个评价内容");
                                        }
                                    });
                                }else{
                                    //已评价
                                    btnPingjiaSubmit.setVisibility(View.GONE);
                                    // Read-only branch: it attaches no row listeners and hides the
                                    // submit button. It writes the stored values through
                                    // nullToStrLine and makes both text inputs unfocusable and
                                    // disabled so they cannot be edited.
                                    tvPingjiaTixing.setText(NullUtil.nullToStrLine(data.getSizeEval()));
                                    tvPingjiaZhongliangwenhe.setText(NullUtil.nullToStrLine(data.getWeightEval()));
                                    tvPingjiaKongliao.setText(NullUtil.nullToStrLine(data.getControlMaterialEval()));
                                    edtPingjiaChuroulv.setText(NullUtil.nullToStrLine(data.getDressingPercentage()));
                                    tvPingjiaBaitiaojia.setText(NullUtil.nullToStrLine(data.getIousPrice()));
                                    edtPingjiaChuroulv.setFocusable(false);
                                    edtPingjiaChuroulv.setEnabled(false);
                                    tvPingjiaBaitiaojia.setFocusable(false);
                                    tvPingjiaBaitiaojia.setEnabled(false);
                                    // The arrows are hidden to match rows that no longer open
                                    // pickers.
                                    imgNext1.setVisibility(View.GONE);
                                    imgNext2.setVisibility(View.GONE);
                                    imgNext3.setVisibility(View.GONE);
                                }
                            } else {
                                // This also covers the other identity types and statuses, so the
                                // evaluation controls stay hidden for them.
                                llDingdanpingjia.setVisibility(View.GONE);
                            }
                        }
                        // This call sits outside the checkCode block, so the dialog closes even
                        // when the code is rejected.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpOrderDetaisBean> response) {
                        // Failure path: after the base callback runs, a generic connection error
                        // toast appears and the dialog closes. No view is updated.
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }


    /**
     * 上传订单评价
     */
    final void uploadOrderEval() {
        // Posts the token, orderId and the five evaluation values as they currently appear in the
        // views, keyed by the server field names. A picker field that was never used sends
        // whatever text the layout gave it.
        MProgressDialog.showProgress(mContext, "提交订单评价中...");
        Map<String, Object> map = new HashMap<>();
        map.put("token", userSharedprefenceUtil.getToken());
        map.put("orderId", orderId);
        map.put("sizeEval", tvPingjiaTixing.getText().toString());
        map.put("weightEval", tvPingjiaZhongliangwenhe.getText().toString());
        map.put("controlMaterialEval", tvPingjiaKongliao.getText().toString());
        map.put("dressingPercentage", edtPingjiaChuroulv.getText().toString());
        map.put("iousPrice", tvPingjiaBaitiaojia.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        // Uses the same URL-token suffix, tag and JSON body pattern as the detail request.
        OkGo.<HttpResultBean>post("https://api.example/prod-api/app/order/addOrderEval" + userSharedprefenceUtil.getUrlTokenStr()).tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean bean = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, bean.getCode(), bean.getMsg())) {
                            // Within an accepted response, only code 200 counts as success: it
                            // shows a toast and closes this screen. Any other accepted code shows
                            // the server message instead.
                            if (200 == bean.getCode()) {
                                ToastUtil.showSuccess(mContext, "订单评价成功！");
                                finish();
                            } else {
                                ToastUtil.showError(mContext, bean.getMsg());
                            }
                        }
                        // Runs after both outcomes of checkCode, so the dialog is dismissed even
                        // after finish has been called.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        // The same failure handling as the detail request: the base callback runs,
                        // then a toast appears and the dialog closes. The screen stays open so the
                        // user can submit again.
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    /**
     * ButterKnife routes only ll_top to this method. The switch's default case does nothing.
     */
    @OnClick(R.id.ll_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                // Navigation needs recordId to pass NullUtil.isNotNull. Because recordId is null
                // until the detail response sets it, the outcome depends on whether loading has
                // finished.
                if (NullUtil.isNotNull(recordId)) {
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("recordId", recordId);
                    // Passes the goodsId and recordId saved by getOrderDetails, plus goodsViewFrom
                    // with the value 2.
                    intent.putExtra("goodsViewFrom", 2);
                    mContext.startActivity(intent);
                }
                break;
            default:

        }
    }
}
