/*
 * Turns server status codes into UI side effects: 200 passes, 3001 or 3002 ends a logged-in
 * session and opens the login screen, and any other code shows the message as an error toast.
 * checkCode returns true only for 200. goToLogin performs the logout and redirect unconditionally
 * and also blanks the stored token.
 */
package com.soldenex.bcwpigtradingplatform.utils;

import android.content.Context;
import android.content.Intent;

import com.soldenex.bcwpigtradingplatform.content.activity.user.LoginActivity;

public class CheckHttpCodeUtil {
    /**
     * 校验httpcode
     *
     * @param context
     * @param code
     * @param msg
     */
    public static boolean checkCode(Context context, int code, String msg) {
        if (200 == code) {
            return true;
        }
        if (3001 == code || 3002 == code) {
            UserSharedprefenceUtil userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(context);
            boolean isLogin = userSharedprefenceUtil.isLogin();
            // Only a session still marked logged in is redirected, so another expired-session
            // response after the flag is cleared returns false without opening the screen again.
            if (isLogin) {
                userSharedprefenceUtil.setLogin(false);
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK allows starting from a non-Activity context, and together with
                // CLEAR_TASK it wipes the existing task so Back cannot return to the old screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            return false;
        }
        if (500 == code) {
            ToastUtil.showError(context, msg);
            return false;
        }
        ToastUtil.showError(context, msg);
        return false;
    }

    /**
     * 清除登录信息
     * 去登录Activity
     *
     * @param context
     */
    public static void goToLogin(Context context) {
        UserSharedprefenceUtil userSharedprefenceUtil = UserSharedprefenceUtil.GetInstance(context);
        userSharedprefenceUtil.setLogin(false);
        userSharedprefenceUtil.setToken("");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
