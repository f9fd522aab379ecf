/*
 * Profile screen that shows the stored customer name, account and phone number and handles taps on
 * five entries. They open the change-password screen, confirm a cache clear, open the privacy or
 * service page in WebActivity, or confirm logout, which calls CheckHttpCodeUtil.goToLogin and then
 * closes this screen.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.WebActivity;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.edt_username)
    TextView edtUsername;
    @BindView(R.id.edt_usernumber)
    TextView edtUsernumber;
    @BindView(R.id.edt_phone)
    TextView edtPhone;
    @BindView(R.id.ll_changepwd)
    LinearLayout llChangepwd;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_fuwuxieyi)
    LinearLayout llFuwuxieyi;
    private UserSharedprefenceUtil userSharedprefenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle("我的个人信息");
        // The profile values are read once here, so changes made elsewhere appear only when the
        // screen is created again.
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        edtUsername.setText(userSharedprefenceUtil.getCustName());
        edtUsernumber.setText(userSharedprefenceUtil.getCustAccount());
        edtPhone.setText(userSharedprefenceUtil.getCustTel());
    }

    @OnClick({R.id.ll_changepwd, R.id.ll_clear, R.id.ll_yinsi, R.id.btn_submit, R.id.ll_fuwuxieyi})
    public void onViewClicked(View view) {
        // One Intent serves every branch. The two dialog branches leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_changepwd:
                intent.setClass(mContext, ChangePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_clear:
                // Confirmation dialog. The cancel listener is null, so "取消" (Cancel) just closes
                // it.
                new XPopup.Builder(mContext)
                        .navigationBarColor(getResources().getColor(R.color.maincolor))
                        .hasBlurBg(true)
                        .asConfirm("清除缓存", "您确定要清除缓存吗？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming shows the success toast.
                                        ToastUtil.showSuccess(mContext,"清除成功！");
                                    }
                                }, null, false)
                        .show();
                break;
            case R.id.ll_yinsi:
                // Title and address are passed as the "title" and "url" extras that WebActivity
                // reads.
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://www.terms.example/shop/ys.html");
                startActivity(intent);
                break;
            case R.id.ll_fuwuxieyi:
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("title", "服务协议");
                // Same page that the registration screen opens as its agreement.
                intent.putExtra("url", "http://www.terms.example/shop/sy.html");
                startActivity(intent);
                break;
            case R.id.btn_submit:
                new XPopup.Builder(mContext)
                        .navigationBarColor(getResources().getColor(R.color.maincolor))
                        .hasBlurBg(true)
                        .asConfirm("退出账号", "请问您是否要退出账号？", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Goes to login first, then finish removes the settings
                                        // screen.
                                        CheckHttpCodeUtil.goToLogin(mContext);
                                        finish();
                                    }
                                }, null, false)
                        .show();
                break;
        }

    }
}
