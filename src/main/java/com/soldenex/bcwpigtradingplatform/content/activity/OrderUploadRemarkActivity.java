/*
 * Shows one order, passed in the launching intent, as a read-only summary with an editable remark,
 * and posts the edited remark back to the server. The summary covers head count, weight, predicted
 * money, breed title, department and unit price. onCreate copies the order's fields into instance
 * strings once. The submit click, wired through the view binding, calls changeOrder, which sends
 * the order id and the current editor text. The submit button stays disabled while a request runs
 * and is re-enabled by whichever callback completes it, and a response with code 200 closes the
 * screen.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.Order;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.Arith;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ConvertUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderUploadRemarkActivity extends BaseActivity {


    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Supplies the login token for the request body and the token suffix appended to the request
     * URL in changeOrder.
     */
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Confirmed head count as formatted text; onCreate also parses it back to compute the weight
     * shown.
     */
    private String prepayNum;
    /**
     * Copied from the order in onCreate; it is the only order field changeOrder sends back, so it
     * must be set before any submit.
     */
    private String intentOrderId;
    private String intentConfirmNum;
    private String intentConfirmOneWeight;
    private String intentConfirmUnitPrice;
    private String intentPredictMoney;
    private String remark;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_deptname)
    TextView tvDeptname;
    @BindView(R.id.tv_topmoney)
    TextView tvTopmoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_upload_remark);
        ButterKnife.bind(this);
        setTitle("\u4fee\u6539\u5907\u6ce8");

        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);

        // The caller must put a parcelable Order under the key "data"; every later line in
        // onCreate reads from it.
        Order intentOrder = getIntent().getParcelableExtra("data");
        intentOrderId = intentOrder.getOrderId();
        intentConfirmNum = intentOrder.getConfirmNum();
        intentConfirmOneWeight = intentOrder.getConfirmOneWeight();
        intentConfirmUnitPrice = intentOrder.getConfirmUnitPrice();
        intentPredictMoney = intentOrder.getPredictMoney();
        remark = intentOrder.getRemark();

        // confirmNum, confirmOneWeight and confirmUnitPrice must hold numeric text, because
        // Double.parseDouble throws NumberFormatException on null or non-numeric input and
        // onCreate would stop there; only predictMoney is checked before parsing.
        prepayNum = ConvertUtil.doubleToStr_noReserve(Double.parseDouble(intentConfirmNum));
        tvNum.setText(prepayNum + "\u5934");
        // The weight uses the formatted head count string, parsed again, together with the
        // per-head weight through Arith.mul, so the count passes through that formatting before it
        // is combined.
        double v = Arith.mul(Double.parseDouble(prepayNum), Double.parseDouble(intentConfirmOneWeight));
        tvWeight.setText(ConvertUtil.doubleToStr_noReserve(v) + "\u65a4");
        // Predicted money is optional: when NullUtil reports it empty, the money view keeps
        // whatever text the layout gives it.
        if (NullUtil.isNotNull(intentPredictMoney)){
            tvMoney.setText(ConvertUtil.doubleToStr00(Double.parseDouble(intentPredictMoney))+"\u5143");
        }

        tvTitle.setText(intentOrder.getGoodsBreed_v()+" \u5747\u91cd"+ConvertUtil.doubleToStr_noReserve(Double.parseDouble(intentConfirmOneWeight))+"\u65a4");
        tvDeptname.setText(intentOrder.getDeptName());
        tvTopmoney.setText("\uffe5"+ConvertUtil.doubleToStr00(Double.parseDouble(intentConfirmUnitPrice)));
        // Prefills the editor with the stored remark so the user edits it rather than retyping;
        // changeOrder reads the editor, not the remark field.
        edtRemark.setText(remark);


    }

    /**
     * Submits the edited remark of the order.
     */
    private void changeOrder() {
        // Disabling the button blocks a second submission while the request is in flight; both
        // callbacks undo this.
        btnSubmit.setFocusable(false);
        btnSubmit.setEnabled(false);
        MProgressDialog.showProgress(mContext, "\u4fee\u6539\u5907\u6ce8\u4e2d...");
        // request body as JSON
        Map<String, Object> params = new HashMap<>();
        params.put("token", userSharedprefenceUtil.getToken());
        params.put("orderId", intentOrderId);
        // Fixed value sent with every remark update, alongside the token, order id and remark.
        params.put("updOrder", 2);
        params.put("remark", edtRemark.getText().toString());
        JSONObject jsonObject = new JSONObject(params);
        // Tagging the request with this activity lets OkGo find or cancel it by that tag.
        PostRequest<HttpResultBean> request = OkGo.<HttpResultBean>post("https://api.example/prod-api/app/order/updateOrderView" + userSharedprefenceUtil.getUrlTokenStr())
                .tag(this);
        request.upJson(jsonObject);
        request
                .execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultBean> response) {
                        HttpResultBean resultBean = response.body();
                        // When checkCode returns false, nothing is shown here, but the button and
                        // progress dialog are still restored below.
                        if (CheckHttpCodeUtil.checkCode(mContext, resultBean.getCode(), resultBean.getMsg())) {
                            // Only code 200 closes the screen; any other code that checkCode
                            // accepts shows the server message and leaves the form open for a
                            // retry.
                            if (200 == resultBean.getCode()) {
                                ToastUtil.showSuccess(mContext, "\u5907\u6ce8\u4fee\u6539\u6210\u529f\uff01");
                                finish();
                            } else {
                                ToastUtil.showSuccess(mContext, resultBean.getMsg());
                            }
                        }
                        // This runs after finish() too, so the progress dialog is dismissed on
                        // success as well.
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultBean> response) {
                        // No server message is available on error, so a fixed toast is shown and
                        // the form is unlocked for another try.
                        super.onError(response);
                        ToastUtil.showError(mContext, "\u8fde\u63a5\u51fa\u9519");
                        MProgressDialog.dismissProgress();
                        btnSubmit.setFocusable(true);
                        btnSubmit.setEnabled(true);
                    }
                });
    }


    /**
     * Reached through the binding's debounced listener, so repeat taps before its reset reach
     * changeOrder only once.
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        changeOrder();

    }
}
