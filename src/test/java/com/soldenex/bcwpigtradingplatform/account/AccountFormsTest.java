/*
 * Drives the register, forgotten-password and change-password screens through their views. Each
 * test triggers the form's validation toasts one check at a time and then confirms the result by
 * logging in directly at the server's API through loginCode. SMS codes are read from what the
 * server recorded for the phone, so no message has to be received.
 */
package com.soldenex.bcwpigtradingplatform.account;

import android.widget.Button;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.soldenex.bcwpigtradingplatform.AppTestBase;
import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.user.ChangePwdActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.FindPWDActivity;
import com.soldenex.bcwpigtradingplatform.content.activity.user.RigisterActivity;
import com.soldenex.bcwpigtradingplatform.utils.MyUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register, reset a forgotten password and change the password, through their screens. */
public class AccountFormsTest extends AppTestBase {

    /**
     * Builds the same body loginAs sends, with the password encrypted by MyUtil.encryptPwd, and
     * returns only the reply's code: 200 for an accepted login, 500 for a rejected one.
     */
    private static int loginCode(String account, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("custAccount", account);
        body.addProperty("custPassword", MyUtil.encryptPwd(password));
        return server.api().handle("appLogin/login", null, body.toString()).get("code").getAsInt();
    }

    @Test
    public void registersWithTheSmsCodeAndTheCountdownHoldsTheButton() throws Exception {
        RigisterActivity register = start(RigisterActivity.class);
        Button getCode = register.findViewById(R.id.btn_getcode);
        // Only seven digits, so the phone check rejects it before any request is made, and the
        // toast can be read straight after the click.
        type(register, R.id.edt_phone, "1390000");
        click(getCode);
        assertEquals("手机号格式不正确", toast());
        type(register, R.id.edt_phone, "13912345678");
        click(getCode);
        // The code is sent over the network, so this waits for the toast instead of reading it at
        // once.
        waitForToast("验证码已发送，5分钟内有效");
        assertFalse(getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        // Moves only the looper's clock forward by 60 s, so the countdown runs out without real
        // waiting.
        idleFor(60000);
        assertTrue(getCode.isEnabled());

        Button submit = register.findViewById(R.id.btn_submit);
        // The agreement is checked before any field, so an empty form reports it first. The order
        // of checks is then password format, match, name and code.
        click(submit);
        assertEquals("请阅读并同意会员注册协议", toast());
        ((CheckBox) register.findViewById(R.id.cb)).setChecked(true);
        type(register, R.id.edt_usernumber, "newbuyer1");
        type(register, R.id.edt_pwd, "abc");
        click(submit);
        assertEquals("密码请输入6-16位字母、数字组合", toast());
        type(register, R.id.edt_pwd, "pass1234");
        // Differs from the first password only in its last character.
        type(register, R.id.edt_pwd2, "pass1235");
        click(submit);
        assertEquals("两次密码输入不一致", toast());
        type(register, R.id.edt_pwd2, "pass1234");
        type(register, R.id.edt_name, "赵六");
        click(submit);
        assertEquals("验证码不可为空", toast());
        type(register, R.id.edt_code, smsCode("13912345678"));
        click(submit);
        waitForToast("注册成功！");
        // Finishing shows that the screen closed itself after registering.
        assertTrue(register.isFinishing());
        assertEquals(200, loginCode("newbuyer1", "pass1234"));
    }

    @Test
    public void resetsAForgottenPasswordOnlyWithTheRightCode() throws Exception {
        FindPWDActivity find = start(FindPWDActivity.class);
        type(find, R.id.edt_phone, "13800000002");
        click(find.findViewById(R.id.btn_getcode));
        waitForToast("验证码已发送，5分钟内有效");
        type(find, R.id.edt_newpwd, "newpass9");
        type(find, R.id.edt_newpwd2, "newpass9");
        // Picks a code sure to differ from the stored one: "111111" if the server holds "000000",
        // otherwise "000000".
        type(find, R.id.edt_code, "000000".equals(smsCode("13800000002")) ? "111111" : "000000");
        click(find.findViewById(R.id.btn_submit));
        waitForToast("验证码错误");
        type(find, R.id.edt_code, smsCode("13800000002"));
        click(find.findViewById(R.id.btn_submit));
        waitForToast("密码找回成功！");
        // The reset is seen to reach the buyer02 account, which now logs in with the new password.
        assertEquals(200, loginCode("buyer02", "newpass9"));
    }

    @Test
    public void changesThePasswordAfterItsChecks() {
        // Stores a session whose password is abc123, so the old-password field below matches it.
        loginAs("supplier01");
        ChangePwdActivity change = start(ChangePwdActivity.class);
        click(change.findViewById(R.id.btn_submit));
        assertEquals("请输入旧密码", toast());
        type(change, R.id.edt_oldpwd, "abc123");
        // Contains no digits, so it fails the letters-and-digits rule.
        type(change, R.id.edt_newpwd, "only-letters!");
        click(change.findViewById(R.id.btn_submit));
        assertEquals("新密码请输入6-16位字母、数字组合", toast());
        type(change, R.id.edt_newpwd, "changed7");
        type(change, R.id.edt_newpwd2, "changed7");
        click(change.findViewById(R.id.btn_submit));
        waitForToast("密码修改成功！");
        // After the change, the old password is rejected with 500.
        assertEquals(500, loginCode("supplier01", "abc123"));
        assertEquals(200, loginCode("supplier01", "changed7"));
    }
}
