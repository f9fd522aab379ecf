/*
 * Decides where the app opens. On first run it shows a blocking consent popup, and once consent is
 * stored it checks the permissions listed in MainConfig. After the permissions are granted, or
 * denied with a toast, a delayed message reaches the handler. The handler opens MainActivity for a
 * logged-in user or LoginActivity otherwise, then finishes the splash. EasyPermissions calls
 * checkPerm again through its annotation once request code 100 is granted, so the grant callback
 * can stay empty.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.WarmPromptPopuWindow;
import com.soldenex.bcwpigtradingplatform.config.MainConfig;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    private SplashActivity mContext;
    private UserSharedprefenceUtil userSharedprefenceUtil;
    private static final int WRITE_EXTERNAL_STORAGE=100;
    private BasePopupView basePopupView;
    /**
     * Message 1 arrives 1500 ms after the permission outcome and routes by login state. finish()
     * removes the splash so Back does not return to it.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                if(userSharedprefenceUtil.isLogin()){
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }else{
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext=this;
        userSharedprefenceUtil=UserSharedprefenceUtil.GetInstance(mContext);

        // Touches outside and Back are disabled, so the user must press a button. Agreeing stores
        // the flag before the permission check, so later launches skip the popup. Declining closes
        // the activity without routing.
        if(userSharedprefenceUtil.isAgreeYS()==false){
            basePopupView = new XPopup.Builder(mContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new WarmPromptPopuWindow(mContext, v -> {
                userSharedprefenceUtil.setAgreeYS(true);
                checkPerm();
                basePopupView.dismiss();
            }, v -> {

                basePopupView.dismiss();
                finish();

            })).show();
        }else{
            checkPerm();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and the method annotated for request code 100.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs from onCreate and again through EasyPermissions after a grant for code 100. With every
     * permission held it schedules routing; otherwise it requests them with a rationale.
     */
    @AfterPermissionGranted(WRITE_EXTERNAL_STORAGE)
    private void  checkPerm(){
        if(EasyPermissions.hasPermissions(this, MainConfig.appPermissions)){
            handler.sendEmptyMessageDelayed(1,1500);
        }else{
            EasyPermissions.requestPermissions(this, "APP为了更好的为您服务，需要申请一些权限", WRITE_EXTERNAL_STORAGE, MainConfig.appPermissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil.show(getApplicationContext(),"您拒绝了APP所必须的权限,请前往设置页面手动开启");

        // Routing still goes ahead after a denial, on the same 1500 ms delay.
        handler.sendEmptyMessageDelayed(1,1500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending routing message so it cannot start an activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }


}
