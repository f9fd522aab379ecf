/*
 * Registration screen that collects an account, a password typed twice, a name, a phone number and
 * an SMS code, and makes the user tick an agreement box. The get-code button posts the phone
 * number to the send-code endpoint. On success it saves the send time in preferences under
 * SENDCODETIME and starts a 60-second countdown that locks the button. onCreate reads that saved
 * time, so reopening the screen within 60 seconds resumes the remaining countdown. Submit runs
 * checkParam's ordered checks and then rigister, which posts the form as JSON and closes the
 * screen once the server accepts. mTimer is shared by setTimer and onDestroy.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.WebActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultBean;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.DateUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.SPUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册
 */

public class RigisterActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.edt_usernumber)
    EditText edtUsernumber;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd2)
    EditText edtPwd2;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    /**
     * Preferences store that keeps SENDCODETIME across instances of this screen.
     */
    private SPUtil spUtil;
    /**
     * Millisecond time of the last accepted code send, read only in onCreate ("0" when none is
     * stored); getCode updates the preference, not this field.
     */
    private Long sendCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigister);
        // Views must be bound before anything touches them, including setTimer below, which
        // changes btnGetcode.
        ButterKnife.bind(this);
        setTitle("注册");
        spUtil = SPUtil.pre();
        sendCodeTime = Long.parseLong(spUtil.get("SENDCODETIME", "0").toString());
        // Example: a code sent 20 s ago gives l = 20000, so the countdown resumes with 40000 ms.
        // With the default 0, l is the whole current time, far above 60000, so no timer starts; l
        // <= 0 is also ignored.
        long l = DateUtil.getLongTime() - sendCodeTime;
        if (l > 0 && l < 60 * 1000) {
            setTimer(60 * 1000 - l);
        }
    }

    @OnClick({R.id.btn_getcode, R.id.btn_submit, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                // The only gate here is length: exactly 11 characters sends the request.
                if (11 == edtPhone.getText().toString().length()) {
                    getCode();
                } else {
                    ToastUtil.showError(mContext, "手机号格式不正确");
                }
                break;
            case R.id.btn_submit:
                // checkParam calls rigister only when every check passes.
                checkParam();
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent();
                // WebActivity reads the page title and address from the "title" and "url" extras.
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("title", "用户注册协议");
                intent.putExtra("url", "http://www.terms.example/shop/sy.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * The checks run in this order and stop at the first failure, so one error toast is shown. For
     * example, an unticked box reports the agreement message even when all fields are empty. Here
     * the phone is only checked for emptiness; the 11-character rule applies only to the get-code
     * button.
     */
    private void checkParam() {
        if (!cb.isChecked()) {
            ToastUtil.showError(mContext, "请阅读并同意会员注册协议");
        } else if (!MyUtil.checkPwd(edtUsernumber.getText().toString())) {
            ToastUtil.showError(mContext, "账号请输入6-16位字母、数字组合");
        } else if (!MyUtil.checkPwd(edtPwd.getText().toString())) {
            ToastUtil.showError(mContext, "密码请输入6-16位字母、数字组合");
        } else if (!edtPwd.getText().toString().equals(edtPwd2.getText().toString())) {
            ToastUtil.showError(mContext, "两次密码输入不一致");
        } else if (NullUtil.isNull(edtName.getText().toString())) {
            ToastUtil.showError(mContext, "姓名不可为空");
        } else if (NullUtil.isNull(edtPhone.getText().toString())) {
            ToastUtil.showError(mContext, "手机号不可为空");
        } else if (NullUtil.isNull(edtCode.getText().toString())) {
            ToastUtil.showError(mContext, "验证码不可为空");
        } else {
            rigister();
        }
    }

    /**
     * Shows a progress dialog and posts the phone number with type "register" as JSON. Both
     * callbacks hide the dialog.
     */
    private void getCode() {
        MProgressDialog.showProgress(mContext, "获取验证码...");
        Map<String, String> params = new HashMap<>();
        params.put("custTel", edtPhone.getText().toString());
        params.put("type", "register");
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<HttpResultBean>post("https://shop.example/prod-api/appLogin/sendCode").tag(this).upJson(jsonObject).execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onSuccess(Response<HttpResultBean> response) {
                HttpResultBean resultBean = response.body();
                // Only when CheckHttpCodeUtil.checkCode accepts the server code is the send time
                // saved and the countdown started.
                if (CheckHttpCodeUtil.checkCode(mContext, resultBean.getCode(), resultBean.getMsg())) {
                    // Saving the time lets onCreate resume the lock if the screen is closed and
                    // reopened within the minute.
                    spUtil.put("SENDCODETIME", DateUtil.getLongTime() + "");//时间戳，判断是否在60秒内
                    ToastUtil.showSuccess(mContext, "验证码已发送，5分钟内有效");
                    setTimer(60 * 1000);
                }
                // Runs after the check in either outcome, so the dialog closes whether or not the
                // code was accepted.
                hideProgress();
            }

            @Override
            public void onError(Response<HttpResultBean> response) {
                super.onError(response);
                toast("连接出错");
                hideProgress();
            }
        });
    }

    /**
     * Sends both password fields through MyUtil.encryptPwd, including the confirmation. The other
     * fields are sent as typed.
     */
    private void rigister() {
        MProgressDialog.showProgress(mContext, "注册中...");
        Map<String, String> params = new HashMap<>();
        params.put("accounts", "10015");
        params.put("custTel", edtPhone.getText().toString());
        params.put("custAccount", edtUsernumber.getText().toString());
        params.put("custPassword", MyUtil.encryptPwd(edtPwd.getText().toString()));
        params.put("confirmPassword", MyUtil.encryptPwd(edtPwd2.getText().toString()));
        params.put("verifyCode", edtCode.getText().toString());
        params.put("custName", edtName.getText().toString());
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<HttpResultBean>post("https://shop.example/prod-api/appLogin/register").tag(this).upJson(jsonObject).execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onSuccess(Response<HttpResultBean> response) {
                HttpResultBean resultBean = response.body();
                if (CheckHttpCodeUtil.checkCode(mContext, resultBean.getCode(), resultBean.getMsg())) {
                    ToastUtil.showSuccess(mContext, "注册成功！");
                    // The screen closes only on an accepted code; otherwise the user stays here
                    // with the fields intact.
                    finish();
                }
                hideProgress();
            }

            @Override
            public void onError(Response<HttpResultBean> response) {
                super.onError(response);
                toast("连接出错");
                hideProgress();
            }
        });
    }

    /**
     * The one active countdown. setTimer replaces it and onDestroy stops it.
     */
    private CountDownTimerSupport mTimer;

    /**
     * Locks the get-code button and ticks every 1000 ms until mills runs out, then unlocks it with
     * a retry label. It is called with the remaining time from onCreate and with 60000 after a
     * successful send.
     */
    private void setTimer(long mills) {
        btnGetcode.setEnabled(false);
        btnGetcode.setFocusable(false);
        btnGetcode.setBackgroundResource(R.drawable.shape_unclickable_bg_circle5);
        // Stopping the old timer before replacing it keeps two timers from writing the button
        // label at once.
        if (NullUtil.isNotNull(mTimer)) mTimer.stop();
        mTimer = new in.xiandan.countdowntimer.CountDownTimerSupport(mills, 1000);
        //设置计时器
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long remainingTime) {
                // Each tick shows the remaining time, converted by DateUtil.getGapTimeSecond,
                // followed by "s".
                btnGetcode.setText(DateUtil.getGapTimeSecond(remainingTime) + "s");
            }

            @Override
            public void onFinish() {
                btnGetcode.setEnabled(true);
                btnGetcode.setFocusable(true);
                btnGetcode.setBackgroundResource(R.drawable.shape_maincolor_bg_circle5);
                btnGetcode.setText("重新获取");
            }

            @Override
            public void onCancel() {

            }
        });
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here keeps the timer from updating views after the activity is destroyed.
        if (NullUtil.isNotNull(mTimer)) mTimer.stop();
    }
}
