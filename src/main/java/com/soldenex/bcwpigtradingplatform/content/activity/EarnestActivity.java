/*
 * Screen for entering the advance payment actually received on one order. On creation it reads the
 * order id from the launching intent and posts it with the user token to load the order details.
 * The response fills the screen and stores the breed, department name, goods id and record id in
 * fields. Later actions rely on those fields. Submitting posts the typed amount with the stored
 * breed and department, and closes the screen on a 200 result. Tapping the top block opens the
 * product details only once a record id has been loaded.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.ExtendedEditText;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.Order;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpOrderDetaisBean;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.MoneyValueFilter;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 收定金
 */
public class EarnestActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img)
    ImageView img;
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
    @BindView(R.id.tv_yugujine)
    TextView tvYugujine;
    @BindView(R.id.tv_yingfujine)
    TextView tvYingfujine;
    /**
     * The only input on the screen; its text is sent unchanged as advancePayment.
     */
    @BindView(R.id.tv_shishouyufujine)
    ExtendedEditText tvShishouyufujine;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_kehuxingming)
    TextView tvKehuxingming;
    @BindView(R.id.tv_kehudianhua)
    TextView tvKehudianhua;


    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_kehuxingming)
    LinearLayout llKehuxingming;
    @BindView(R.id.ll_kehudianhua)
    LinearLayout llKehudianhua;

    /**
     * Supplies the token for the URL and body, and the identity type that decides whether customer
     * rows are shown.
     */
    private UserSharedprefenceUtil uspu;
    /**
     * Read once from the "orderId" intent extra; sent in both the details and submit requests.
     */
    private String orderId;

    /**
     * These four stay null until a details response passes the code check; upload and the ll_top
     * click read them.
     */
    private String goodsBreed_v;
    private String deptName;
    private String recordId;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnest);
        // Must follow setContentView, because binding looks the ids up in that layout.
        ButterKnife.bind(this);
        setTitle("收定金");

        uspu = UserSharedprefenceUtil.GetInstance(mContext);
        // Is null if the launching intent has no "orderId" extra; it is sent as is.
        orderId = getIntent().getStringExtra("orderId");

        // setFilters replaces any existing filters, so MoneyValueFilter alone constrains what can
        // be typed.
        tvShishouyufujine.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Details are requested once per creation; nothing here reloads them.
        getOrderDetails();

    }


    //获取订单详情
    private void getOrderDetails() {
        MProgressDialog.showProgress(mContext, "加载中...");
        // The token goes both into the URL suffix from getUrlTokenStr and into the JSON body.
        String url = "https://shop.example/prod-api/app/order/getOrderView" + uspu.getUrlTokenStr();
        Map<String, Object> map = new HashMap<>();
        map.put("token", uspu.getToken());
        map.put("orderId", orderId);
        JSONObject jsonObject = new JSONObject(map);
        // Tagging with this activity groups the request under it, so it can be cancelled by tag.
        OkGo.<HttpOrderDetaisBean>post(url)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpOrderDetaisBean>(HttpOrderDetaisBean.class) {
                    @Override
                    public void onSuccess(Response<HttpOrderDetaisBean> response) {
                        HttpOrderDetaisBean bean = response.body();
                        // The screen is filled only when checkCode accepts the response code;
                        // otherwise the views keep their layout defaults.
                        if (CheckHttpCodeUtil.checkCode(mContext, bean.getCode(), bean.getMsg())) {
                            Order order = bean.getData();
                            //图片
                            List<String> photos = MyUtil.strToPhotos(order.getGoodsImgs());
                            if (NullUtil.isNotNull(photos)) {
                                Glide.with(mContext).load(photos.get(0)).into(img);
                            }
                            //品种
                            goodsBreed_v = order.getGoodsBreed_v();
                            deptName = order.getDeptName();
                            goodsId = order.getGoodsId();
                            recordId = order.getRecordId();

                            // oneWeight and addNum must be numeric strings, since they go through
                            // Double.parseDouble unguarded; the title joins breed, weight with its
                            // unit and head count, with no separator between them.
                            tvTitle.setText(order.getGoodsBreed_v() + "  均重" +
                                    ConvertUtil.doubleToStr_noReserve(Double.parseDouble(order.getOneWeight())) + "斤" +
                                    ConvertUtil.doubleToStr_noReserve(Double.parseDouble(order.getAddNum())) + "头");
                            // Only identity type "2" sees the customer name and phone rows; every
                            // other value, including null, hides both rows.
                            if ("2".equals(uspu.getIdentityType())) {
                                tvKehuxingming.setText(NullUtil.nullToStrLine(order.getCustName()));//客户名称
                                tvKehudianhua.setText(NullUtil.nullToStrLine(order.getCustTel()));//客户电话
                                llKehuxingming.setVisibility(View.VISIBLE);
                                llKehudianhua.setVisibility(View.VISIBLE);
                            } else {
                                llKehuxingming.setVisibility(View.GONE);
                                llKehudianhua.setVisibility(View.GONE);
                            }

                            tvAddress.setText(NullUtil.nullToStr(order.getDeptName()));//地址
                            // unitPrice and confirmUnitPrice are also parsed without a null check,
                            // unlike the two optional amounts below.
                            tvPrice.setText(ConvertUtil.doubleToStr00(Double.parseDouble(order.getUnitPrice())));//商品单价
                            tvState.setText(MyUtil.getOrderState(order.getOrderStatus()));//订单状态

                            tvDingdanhao.setText(order.getOrderCode());//订单号
                            tvXiadanshijian.setText(order.getOrderTime());//下单时间
                            tvDingdandanjia.setText(ConvertUtil.doubleToStr00(Double.parseDouble(order.getConfirmUnitPrice()))
                                    + "元/" + order.getUnitMeasure_v());//订单单价
                            // A null confirmed count is replaced by nullToStrLine's placeholder;
                            // otherwise it is followed by the head-count unit.
                            tvDingdanshuliang.setText(NullUtil.nullToStrLine(order.getConfirmNum(), "头"));//订单数量
                            // A null remark is shown as a fixed fallback text instead of being
                            // left empty.
                            tvBeizhu.setText(NullUtil.isNull(order.getRemark()) ? "无" : order.getRemark());//订单备注

                            // The predicted amounts are optional: when absent, the view is left
                            // untouched rather than cleared.
                            if (NullUtil.isNotNull(order.getPredictMoney())) {
                                tvYugujine.setText(ConvertUtil.doubleToStr00(Double.parseDouble(order.getPredictMoney())));//预估金额
                            }
                            if (NullUtil.isNotNull(order.getPredictDownmoney())) {
                                tvYingfujine.setText(ConvertUtil.doubleToStr00(Double.parseDouble(order.getPredictDownmoney())));//应付金额
                            }
                        }
                        // Runs whether or not the code check passed, so the progress dialog always
                        // closes after a response.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpOrderDetaisBean> response) {
                        // The base callback's error handling runs first, then a generic connection
                        // error toast is shown.
                        super.onError(response);
                        ToastUtil.showError(mContext, "连接出错");
                        MProgressDialog.dismissProgress();
                    }
                });
    }



    //上传实收预付款
    private void upload() {
        // The button is disabled before the request starts so repeat taps cannot send a second
        // submission; both callbacks re-enable it.
        btnSubmit.setFocusable(false);
        btnSubmit.setEnabled(false);
        MProgressDialog.showProgress(mContext, "提交订单中...");
        String url = "https://shop.example/prod-api/app/order/commitAdvancePayment" + uspu.getUrlTokenStr();
        Map<String, Object> map = new HashMap<>();
        map.put("token", uspu.getToken());
        map.put("orderId", orderId);
        map.put("goodsBreed_v", goodsBreed_v);
        map.put("deptName", deptName);
        // The raw field text is sent, limited only by MoneyValueFilter and the non-empty check in
        // onViewClicked.
        map.put("advancePayment", tvShishouyufujine.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<HttpResultBean>post(url)
                .tag(this)
                .upJson(jsonObject)
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean bean = response.body();
                        if (CheckHttpCodeUtil.checkCode(mContext, bean.getCode(), bean.getMsg())) {
                            // Success requires both that checkCode accepts the response and that
                            // the code is exactly 200; any other accepted code shows the server
                            // message instead.
                            if (200 == bean.getCode()) {
                                ToastUtil.showSuccess(mContext, "提交成功");
                                // Only this path closes the screen; the lines after it still run
                                // and re-enable the button on the finishing activity.
                                finish();
                            } else {
                                ToastUtil.showError(mContext, bean.getMsg());
                            }
                        }
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                        MProgressDialog.dismissProgress();
                    }

                    // On transport failure the button is re-enabled so the user can retry with the
                    // same amount.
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
     * Both ids are routed here; the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_top, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                // recordId is set only by a successful details load, so taps before then do
                // nothing.
                if (NullUtil.isNotNull(recordId)){
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("recordId", recordId);
                    // The value 2 is passed as the goodsViewFrom extra, together with the loaded
                    // goods id and record id.
                    intent.putExtra("goodsViewFrom", 2);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.btn_submit:
                // Only emptiness is checked here; the input filter constrains the format, and
                // submission stops with a toast when the field is blank.
                if (NullUtil.isNull(tvShishouyufujine.getText().toString())) {
                    Toast.makeText(mActivity, "请输入实收预付款", Toast.LENGTH_SHORT).show();
                    return;
                }
                upload();
                break;
        }
    }
}
