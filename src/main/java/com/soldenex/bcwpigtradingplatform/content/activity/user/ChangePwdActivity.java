/*
 * Lets a signed-in user change their password. The submit button runs local checks on the three
 * fields, and only when all of them pass does upload send the request. That request posts the
 * customer id together with the old, new and repeated passwords, each passed through
 * MyUtil.encryptPwd, as one JSON body. A progress dialog covers the request and is hidden on every
 * outcome, and the screen closes only when CheckHttpCodeUtil accepts the reply.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.os.Bundle;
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
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.edt_oldpwd)
    EditText edtOldpwd;
    @BindView(R.id.edt_newpwd)
    EditText edtNewpwd;
    @BindView(R.id.edt_newpwd2)
    EditText edtNewpwd2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Set in onCreate and read by upload for the customer id, so upload must not run before
     * onCreate.
     */
    private UserSharedprefenceUtil userSharedprefenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must follow setContentView, because binding looks up the views in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        setTitle("修改密码");
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
    }

    /**
     * Checks run in order and stop at the first failure, so only one error toast shows; an empty
     * old password is reported even when the two new entries also differ.
     */
    @OnClick({R.id.btn_submit})
    public void onViewClicked() {
        if (NullUtil.isNull(edtOldpwd.getText().toString())) {
            ToastUtil.showError(mContext, "请输入旧密码");
        } else if (!MyUtil.checkPwd(edtNewpwd.getText().toString())) {
            ToastUtil.showError(mContext, "新密码请输入6-16位字母、数字组合");
        } else if (!edtNewpwd.getText().toString().equals(edtNewpwd2.getText().toString())) {
            ToastUtil.showError(mContext, "两次密码输入不一致");
        } else {
            upload();
        }
    }

    /**
     * The request is sent asynchronously, so this method returns at once and the outcome is
     * handled in the callback.
     */
    private void upload() {
        MProgressDialog.showProgress(mContext, "修改密码中...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("cuseId", userSharedprefenceUtil.getCustId());
        map.put("oldCustPassword", MyUtil.encryptPwd(edtOldpwd.getText().toString()));
        map.put("custPassword", MyUtil.encryptPwd(edtNewpwd.getText().toString())); //密码
        // Both new-password entries are sent, although they were already found equal before upload
        // ran.
        map.put("confirmPassword", MyUtil.encryptPwd(edtNewpwd2.getText().toString()));
        JSONObject jsonObject = new JSONObject(map);
        // Tagging the request with this activity groups it under that tag in OkGo, which lets
        // requests be cancelled by tag.
        OkGo.<HttpResultBean>post("https://api.example/prod-api/appLogin/updatePassword")
                .tag(this)
                .upJson(jsonObject).execute(new JSONCallBack<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onSuccess(Response<HttpResultBean> response) {
                HttpResultBean httpResultBean = response.body();
                // A delivered HTTP reply is not enough: checkCode judges the reply's code and
                // message, and when it rejects them the screen stays open so the user can try
                // again.
                if (CheckHttpCodeUtil.checkCode(mContext, httpResultBean.getCode(), httpResultBean.getMsg())) {
                    ToastUtil.showSuccess(mContext, "密码修改成功！");
                    finish();
                }
                // Runs on both branches, so the dialog does not stay up after a reply, even once
                // finish() has been called.
                hideProgress();
            }

            @Override
            public void onError(Response<HttpResultBean> response) {
                super.onError(response);
                // Network or parse failures end here; hiding the dialog lets the form be submitted
                // again.
                toast("连接出错");
                hideProgress();
            }


        });
    }

}
