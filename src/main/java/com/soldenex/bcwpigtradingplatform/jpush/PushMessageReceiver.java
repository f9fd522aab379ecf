/*
 * Receives JPush SDK callbacks for pushed messages, notifications and connection state. Most
 * callbacks only write a debug log line, and the tag, alias and mobile number results are passed
 * straight to the JPush base class. The one callback with an effect is the notification-opened
 * callback. It reads the stored login state and starts either MainActivity or SplashActivity, with
 * the extra TYPE set to TYPE_MESSAGE.
 */
package com.soldenex.bcwpigtradingplatform.jpush;

import com.soldenex.bcwpigtradingplatform.content.activity.user.SplashActivity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.utils.LogUtil;
import com.soldenex.bcwpigtradingplatform.utils.UserSharedprefenceUtil;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * <p>
     * 接收自定义消息
     *
     * @param context
     * @param customMessage
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are only logged, and the payload in customMessage is never read.
        LogUtil.d("用戶接收到通知");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtil.d("用戶點開了通知");
        // Both branches build the same intent with the same flag and extra. Only the target
        // activity differs, and isLogin from UserSharedprefenceUtil decides which one.
        if (UserSharedprefenceUtil.GetInstance(context).isLogin()){
            Intent intent = new Intent(context,MainActivity.class);
            // The context given to this callback is not an Activity, and Android refuses
            // startActivity from such a context unless FLAG_ACTIVITY_NEW_TASK is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("TYPE", "TYPE_MESSAGE");
            context.startActivity(intent);
        }else {
            Intent intent = new Intent(context,SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("TYPE", "TYPE_MESSAGE");
            context.startActivity(intent);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Button clicks on a notification are only logged, and the intent is not inspected.
        LogUtil.d("用户点击了通知栏按钮");
    }

    //通知到达时回调。
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtil.d("[onNotifyMessageArrived] " + notificationMessage);
    }

    //通知被清除时回调。
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtil.d("[onNotifyMessageDismiss] " + notificationMessage);
    }


    // 注册极光推送成功
    @Override
    public void onRegister(Context context, String s) {
        // s is the registration value that JPush hands over; it is only written to the log.
        LogUtil.d("[onRegister] " + s);
    }


   //tcp 连接成功的状态
    @Override
    public void onConnected(Context context, boolean b) {
        // b is the connection state reported by JPush; it is only logged.
        LogUtil.d("[onConnected] " + b);
    }


    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.d("[onCommandResult] " + cmdMessage);
    }


    // 标签操作
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Delegates to the JPush base class with no extra work, so tag results get the library's
        // default handling. The check-tag, alias and mobile number callbacks below do the same.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
