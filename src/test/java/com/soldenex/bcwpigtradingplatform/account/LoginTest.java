/*
 * Drives LoginActivity through its views. One test covers a login that succeeds, finishes the
 * screen, starts MainActivity, and stores the session and push alias. The other covers the
 * password visibility toggle and the rejections for an empty password, an unaccepted agreement and
 * a wrong password.
 */
package com.soldenex.bcwpigtradingplatform.account;

import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.MainActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.LoginActivity;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void logsInAndOpensTheMainScreen() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText("buyer01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        // The login reply comes over the network, so this waits until the screen finishes itself.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(prefs().isLogin());
        // The stored token is the one issued by the server, 32 characters long.
        assertEquals(32, prefs().getToken().length());
        // Logging in sets the push alias, "2" for this account.
        assertEquals("2", JPushInterface.getAlias());
        // Not asked to remember it: the password is not kept.
        assertEquals("", login.getSharedPreferences("User_Perference", 0).getString("pwd", null));
    }

    @Test
    public void refusesAnEmptyPasswordAndAWrongOne() {
        LoginActivity login = start(LoginActivity.class);
        EditText pwd = login.findViewById(R.id.et_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Tapping the eye icon drops the password masking.
        click(login.findViewById(R.id.img_show_pwd));
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        ((EditText) login.findViewById(R.id.et_username)).setText("buyer01");
        click(login.findViewById(R.id.btn_login));
        // The empty-field check runs before any request, so the toast is there right after the
        // click.
        assertEquals("请输入完整的登录信息", toast());
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        click(login.findViewById(R.id.btn_login));
        // With both fields filled, the unaccepted agreement is the next check to stop the login.
        assertEquals("请阅读并同意用户使用协议", toast());
        ((EditText) login.findViewById(R.id.et_pwd)).setText("wrong1");
        ((CheckBox) login.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        // A wrong password reaches the server, so this waits for its reply's toast.
        waitForToast("账号或密码错误");
        // A rejected login leaves the screen open.
        assertTrue(!login.isFinishing());
    }
}
