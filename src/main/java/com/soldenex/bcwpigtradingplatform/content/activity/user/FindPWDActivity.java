/*
 * Resets a forgotten password with a code sent by text to the user's phone. The get-code button
 * requests a code, stores the send time under SENDCODETIME and starts a 60-second countdown that
 * locks the button. Because that stored time persists, onCreate can resume the remaining countdown
 * when the screen is reopened. The submit button validates the fields in order, and findpwd then
 * posts the phone, code and encrypted passwords. Progress dialogs wrap both requests, and only an
 * accepted reply closes the screen.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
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

public class FindPWDActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.edt_newpwd)
    EditText edtNewpwd;
    @BindView(R.id.edt_newpwd2)
    EditText edtNewpwd2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * At most one countdown is kept: setTimer stops any earlier timer before it replaces it, and
     * onDestroy stops the last one.
     */
    private CountDownTimerSupport mTimer; //计时器
    private SPUtil spUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_p_w_d);
        ButterKnife.bind(this);
        setTitle("找回密码");
        spUtil = SPUtil.pre();
        //判断是否需要显示获取验证码按钮

        Long sendcodeLastTime = Long.parseLong(spUtil.get("SENDCODETIME", "0").toString());
        // Elapsed time since the last send, in the unit of DateUtil.getLongTime, which the 60 *
        // 1000 window treats as milliseconds; with the default "0" it equals the current time and
        // stays far above the window.
        long currentUnSendTime = DateUtil.getLongTime() - sendcodeLastTime;
        // Only a send less than a minute old resumes the lock; for example, 15,000 elapsed gives a
        // timer of 45,000, and a zero or negative gap is skipped.
        if (currentUnSendTime > 0 && currentUnSendTime < 1 * 60 * 1000) {
            //倒计时
            setTimer(1 * 60 * 1000 - currentUnSendTime);
        }
    }

    /*获取验证码*/
    private void getCode() {
        MProgressDialog.showProgress(mContext, "获取验证码...");
        Map<String, String> map = new HashMap<String, String>();
        // The phone number is sent as typed, and the type flag tells the server which purpose the
        // code serves.
        map.put("custTel", edtPhone.getText().toString()); //手机号
        map.put("type", "findPassword"); //判断标识
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<HttpResultBean>post("https://api.example/prod-api/appLogin/sendCode")
                .tag(this)
                .upJson(jsonObject).execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onSuccess(Response<HttpResultBean> response) {
                HttpResultBean httpResultBean = response.body();
                if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(), httpResultBean.getMsg())) {
                    // The send time is saved only after an accepted reply, so a failed request
                    // does not lock the button or survive a restart.
                    spUtil.put("SENDCODETIME", DateUtil.getLongTime() + "");
                    ToastUtil.showSuccess(mContext, "验证码已发送，5分钟内有效");
                    //倒计时60的验证码显示
                    setTimer(1 * 60 * 1000);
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
     * Both buttons share this handler, and the view id picks the action.
     */
    @OnClick({R.id.btn_getcode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode: //获取验证码
                getCode();
                break;
            case R.id.btn_submit:
                checkParam();
                break;
        }
    }

    //参数校验
    private void checkParam() {
        // Checks stop at the first failure, so only one error toast shows at a time.
        if (NullUtil.isNull(edtPhone.getText().toString())) {
            ToastUtil.showError(mContext, "手机号不可为空");
        } else if (NullUtil.isNull(edtCode.getText().toString())) {
            ToastUtil.showError(mContext, "验证码不可为空");
        } else if (!MyUtil.checkPwd(edtNewpwd.getText().toString())) {
            ToastUtil.showError(mContext, "密码请输入6-16位字母、数字组合");
        } else if (!edtNewpwd.getText().toString().equals(edtNewpwd2.getText().toString())) {
            ToastUtil.showError(mContext, "两次密码输入不一致");
        } else {
            findpwd();
        }
    }

    /**
     * Nothing ties this request to the countdown; it relies only on the field values that
     * checkParam has just accepted.
     */
    private void findpwd() {
        MProgressDialog.showProgress(mContext, "找回密码中...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("custTel", edtPhone.getText().toString()); //手机号
        map.put("custPassword", MyUtil.encryptPwd(edtNewpwd.getText().toString())); //密码
        map.put("confirmPassword", MyUtil.encryptPwd(edtNewpwd2.getText().toString()));
        // The verification code is sent as entered, while the two passwords are encrypted first.
        map.put("verifyCode", edtCode.getText().toString());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<HttpResultBean>post("https://api.example/prod-api/appLogin/findPassword")
                .tag(this)
                .upJson(jsonObject).execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onSuccess(Response<HttpResultBean> response) {
                HttpResultBean httpResultBean = response.body();
                // Success closes the screen; a rejected reply leaves it open so the code or
                // passwords can be corrected.
                if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(), httpResultBean.getMsg())) {
                    ToastUtil.showSuccess(mContext, "密码找回成功！");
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

    //倒计时
    private void setTimer(long millisInFuture) {

        // The button is locked before the timer starts, so there is no moment in which a second
        // code can be requested.
        btnGetcode.setEnabled(false);
        btnGetcode.setFocusable(false);
        btnGetcode.setBackgroundResource(R.drawable.shape_unclickable_bg_circle5);

        // Stopping the old timer first keeps two countdowns from writing to the same button.
        if (NullUtil.isNotNull(mTimer)) {
            mTimer.stop();
        }
        // The timer ticks every 1000, so the label updates once per second until millisInFuture
        // has run out.
        mTimer = new CountDownTimerSupport(millisInFuture, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long remainTime) {
                // DateUtil.getGapTimeSecond turns the remaining time into the seconds shown with
                // an "s" suffix.
                btnGetcode.setText(DateUtil.getGapTimeSecond(remainTime) + "s");
            }

            @Override
            public void onFinish() {
                // The button is restored only when the countdown runs out, with its main-colour
                // background and a retry label.
                btnGetcode.setEnabled(true);
                btnGetcode.setFocusable(true);
                btnGetcode.setBackgroundResource(R.drawable.shape_maincolor_bg_circle5);
                btnGetcode.setText("重新获取");
            }

            // Left empty because the old timer is only stopped when a new one takes over the
            // button, or when the screen closes.
            @Override
            public void onCancel() {
            }
        });
        mTimer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here means no tick can touch the button after the activity is gone.
        if (NullUtil.isNotNull(mTimer)) mTimer.stop();
    }
}
