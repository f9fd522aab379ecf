/*
 * Runs the sign-in screen: on creation it pre-fills the account, and the password too if
 * remembering was chosen before, from the shared user preferences, then starts a version check in
 * the background. One click handler checks the input and the agreement box before posting the
 * login request, toggles password visibility, or opens the recovery, registration and agreement
 * screens. A successful login writes the returned profile and token into the same preferences,
 * sets the push alias to the customer id and moves on to the main screen. When the server reports
 * a higher version code, an update dialog built from the fields the version response filled in
 * offers the download, with its own progress dialog.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.BaseDialog;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.WebActivity;
import com.soldenex.bcwpigtradingplatform.model.JSONCallBack;
import com.soldenex.bcwpigtradingplatform.model.httpbean.HttpResultLoginBean;
import com.soldenex.bcwpigtradingplatform.model.param.ParamLogin;
import com.soldenex.bcwpigtradingplatform.utils.CheckHttpCodeUtil;
import com.soldenex.bcwpigtradingplatform.utils.IntentUtil;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.maning.mndialoglibrary.MProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.btn_wx)
    Button btnWx;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_protocol_user)
    TextView tvProtocolUser;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    /**
     * Preferences store, read in onCreate for the saved account and password and written after a
     * successful login; it is assigned before any other use.
     */
    private UserSharedprefenceUtil userSharedprefenceUtil;
    /**
     * Update download task, created only when the server version is newer than the installed one.
     */
    private DownloadBuilder builder;
    @BindView(R.id.img_show_pwd)
    ImageView imgShowPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitleVisiable(false);
        // Obtained before the pre-fill below reads the stored account and password.
        userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(mContext);
        // The version request is asynchronous, so its result arrives later in the callback and may
        // show the update dialog over this screen.
        appVersion();
        etUsername.setText(userSharedprefenceUtil.getCustAccount());
        // The password comes back only when remember was ticked at the last successful login; the
        // account is filled in either way.
        if (userSharedprefenceUtil.isRemember()) {
            cb.setChecked(true);
            etPwd.setText(userSharedprefenceUtil.getPwd());
        }


    }

    /**
     * One handler for every bound clickable view, dispatched on the view id.
     */
    @OnClick({R.id.btn_login, R.id.tv_forget, R.id.tv_register, R.id.tv_protocol_user,R.id.img_show_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both fields must pass NullUtil.isNotNull and the agreement box must be ticked;
                // otherwise an error toast appears and no request is sent.
                if (NullUtil.isNotNull(etUsername.getText().toString()) && NullUtil.isNotNull(etPwd.getText().toString())) {
                    if (cbXieyi.isChecked()) {
                        login();
                    } else {
                        ToastUtil.showError(mContext, "请阅读并同意用户使用协议");
                    }
                } else {
                    ToastUtil.showError(mContext, "请输入完整的登录信息");
                }


                break;
            case R.id.img_show_pwd:
                // Each tap flips the state: the first shows plain text, the second hides it again.
                isShowPwd = !isShowPwd;

                if (isShowPwd) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);


                    Glide.with(mContext).load(R.drawable.ic_login_password_open).into(imgShowPwd);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    Glide.with(mContext).load(R.drawable.ic_login_password_close).into(imgShowPwd);
                }
                // Places the cursor after the last character after the input type change, e.g. at
                // position 8 for an 8-character password, so typing continues at the end.
                Editable etable = etPwd.getText();
                Selection.setSelection(etable, etable.length());
                break;
            case R.id.tv_forget:
                IntentUtil.skipAnotherActivity(this, FindPWDActivity.class);
                break;
            case R.id.tv_register:
                IntentUtil.skipAnotherActivity(this, RigisterActivity.class);
                break;

            case R.id.tv_protocol_user:
                // Opens the agreement page in the in-app web screen, passing the title and url as
                // extras.
                Intent intent = new Intent();
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("title", "用户使用协议");

                intent.putExtra("url",  "http://www.docs-site.example/shop/sy.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 登录
     **/
    private void login() {
        // The progress dialog opened here is closed by hideProgress in both the success and error
        // callbacks.
        MProgressDialog.showProgress(mContext, "登录中...");
        ParamLogin paramLogin = new ParamLogin();
        paramLogin.setCustAccount(etUsername.getText().toString());
        // The password text goes through MyUtil.encryptPwd before it is sent.
        paramLogin.setCustPassword(MyUtil.encryptPwd(etPwd.getText().toString()));
        paramLogin.setType("1");
        // Tagged with this activity so requests can be cancelled by tag; the body is the parameter
        // object serialized to JSON by Gson.
        OkGo.<HttpResultLoginBean>post("https://shop-api.example/prod-api/appLogin/login")
                .tag(this)
                .upJson(new Gson().toJson(paramLogin))
                .execute(new JSONCallBack<HttpResultLoginBean>(HttpResultLoginBean.class) {
                    @Override
                    public void onSuccess(Response<HttpResultLoginBean> response) {
                        HttpResultLoginBean bean = response.body();
                        // CheckHttpCodeUtil decides success from the code and message; when it
                        // returns false nothing is stored, the screen stays, and only the progress
                        // dialog closes.
                        if (CheckHttpCodeUtil.checkCode(mContext, bean.getCode(), bean.getMsg())) {
                            // The remember flag and password follow the checkbox as it is when the
                            // response arrives; an unticked box stores an empty password, so the
                            // next launch leaves the field blank.
                            userSharedprefenceUtil.setRemember(cb.isChecked());
                            userSharedprefenceUtil.setLogin(true);
                            userSharedprefenceUtil.setPwd(cb.isChecked() ? etPwd.getText().toString() : "");
                            HttpResultLoginBean.DataBean dataBean = bean.getData();
                            userSharedprefenceUtil.setToken(dataBean.getToken());
                            userSharedprefenceUtil.setCustTel(dataBean.getCustTel());
                            userSharedprefenceUtil.setCustName(dataBean.getCustName());
                            userSharedprefenceUtil.setCustGrade(dataBean.getCustGrade());
                            // custId is concatenated into a string, both for storage and for the
                            // push alias below.
                            userSharedprefenceUtil.setCustId("" + dataBean.getCustId());
                            userSharedprefenceUtil.setCustAccount(dataBean.getCustAccount());
                            userSharedprefenceUtil.setIdentityType(dataBean.getIdentityType());
                            userSharedprefenceUtil.setBcwNet(dataBean.getBcwNet());
                            userSharedprefenceUtil.setBcwCompanyId(dataBean.getBcwCompanyId());
                            userSharedprefenceUtil.setBcwAccount(dataBean.getBcwAccount());
                            userSharedprefenceUtil.setBcwPassword(dataBean.getBcwPassword());
                            //设置极光推送
                            JPushInterface.setAlias(mContext, 1, "" + dataBean.getCustId());
                            // finish() removes the login screen from the back stack, so pressing
                            // back in the main screen does not return here.
                            IntentUtil.skipAnotherActivity(mActivity, MainActivity.class);
                            finish();
                        }
                        hideProgress();
                    }

                    @Override
                    public void onError(Response<HttpResultLoginBean> response) {
                        super.onError(response);
                        // A transport failure only shows a toast; the fields and preferences are
                        // left as they were.
                        toast("连接出错");
                        hideProgress();
                    }
                });

    }


    /**
     * Filled by the version response and read later by crateUIData when the update dialog is
     * built.
     */
    private String version, downloadUrl, log;
    private Integer version_code;
    /**
     * Set from isForce in the version response; its inverse is passed to BaseDialog as the last
     * argument of the update dialog.
     */
    private boolean isCanceledOnTouchOutside = true;
    /**
     * Password visibility, toggled by the eye icon; it starts hidden.
     */
    private boolean isShowPwd = false;

    /**
     * Posts to the version endpoint and reads version_name, isForce, apk_url and version_code; if
     * the body is not valid JSON the trace is printed and no dialog appears.
     */
    private void appVersion() {
        OkGo.<String>post("https://www.app-site.example/app/apk/shop/apk.jsp")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            JSONObject object = new JSONObject(json);
                            version = object.optString("version_name");


                            log = "更新APP，体验更好";

                            String isForce = object.optString("isForce");
                            downloadUrl = object.optString("apk_url");
                            // optInt returns 0 when version_code is missing or not numeric.
                            version_code = object.optInt("version_code");
                            // Only the exact string "false" leaves the dialog cancelable; any
                            // other value, including a missing key, makes the update forced.
                            if ("false".equals(isForce)) {
                                isCanceledOnTouchOutside = true;
                            } else {
                                isCanceledOnTouchOutside = false;

                            }

                            int versionCode = MyUtil.getVersionCode(mContext);
                            // Example: an installed code of 5 against a server code of 6 gives 5 <
                            // 6, so the update dialog is built; an equal or lower server code
                            // skips it.
                            if (versionCode < version_code) {

                                initBuilder();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dismisses the shared MProgressDialog in the success path as well as the
                        // error path.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showWarning(mContext, "网络连接有问题");
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    private void initBuilder() {

        // downloadOnly starts from the prepared UIData instead of a request of its own; both
        // dialog listeners are attached before executeMission starts the task.
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData());
        //版本更新显示弹窗
        builder.setCustomVersionDialogListener(createCustomDialogTwo());
        //下载进度显示弹窗
        builder.setCustomDownloadingDialogListener(createCustomDownloadingDialog());
        builder.executeMission(mContext);


    }

    /**
     * 版本更新弹窗显示的标题、内容和下载地址
     */
    private UIData crateUIData() {
        UIData uiData = UIData.create();
        // Example: version_name 2.1 gives a title that starts with V2.1 followed by the update
        // text.
        uiData.setTitle("V" + version+ "版本更新");
        uiData.setDownloadUrl(downloadUrl);
        uiData.setContent(log);
        return uiData;
    }

    private CustomVersionDialogListener createCustomDialogTwo() {
        return (context, versionBundle) -> {
            // The last argument is the inverse of isCanceledOnTouchOutside, so it is true for a
            // forced update.
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout, !isCanceledOnTouchOutside);

            TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
            TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
            // Content and title come from the UIData built in crateUIData.
            tvMsg.setText(versionBundle.getContent());
            tvTitle.setText(versionBundle.getTitle());
            return baseDialog;
        };
    }

    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {

            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The downloading dialog always gets true as its last argument, whatever isForce
                // said.
                return new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout, true);
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                tvProgress.setText(getString(R.string.versionchecklib_progress, progress));
            }
        };
    }
}
