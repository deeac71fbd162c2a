/*
 * Walks the forgot-password flow from the login page: an empty phone is refused, a code is sent,
 * then the phone, the code and a new password reset the account. Logging in with the old password
 * and then the new one proves the server stored the change. A second test makes the server answer
 * with error statuses and checks that both buttons report the failure while the page stays open.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.app.Activity;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPswTest extends ServerTestBase {

    /**
     * Writes text into a view of the given activity, which must be a TextView.
     */
    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    // 作业 7：登录页“忘记密码” -> 空手机号提示；发码（类型 C）；手机号 + 验证码 + 新密码重置；旧密码登录失败，新密码登录成功
    @Test
    public void resetPassword() throws Exception {
        addMember("13800000021", "abc123", null);
        startServer();
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tv_login_forget).performClick();
        // The intent started by the forget link is used to build the real ForgetPswActivity.
        ForgetPswActivity f = start(ForgetPswActivity.class, waitStarted(login, ForgetPswActivity.class));
        f.findViewById(R.id.btn_forget).performClick();
        waitToast("清输入您的手机号");
        set(f, R.id.et_forget_phoneinput, "13800000021");
        f.findViewById(R.id.btn_forget).performClick();
        waitToast("验证码发送成功");
        set(f, R.id.et_forget_yzm, server.lastSms("13800000021"));
        set(f, R.id.et_regist_phoneinput, "new456");
        f.findViewById(R.id.bt_forget_commit).performClick();
        waitToast("修改成功");
        assertTrue(f.isFinishing());

        set(login, R.id.phoneinput, "13800000021");
        set(login, R.id.pwd_code, "abc123");
        login.findViewById(R.id.bt_login_commit).performClick();
        waitToast("密码错误");
        set(login, R.id.pwd_code, "new456");
        login.findViewById(R.id.bt_login_commit).performClick();
        waitToast("登录成功");
    }

    // 服务器回错误状态（没有响应体）：发码和重置都显示“联网失败”，页面留着
    @Test
    public void errorStatus() throws Exception {
        answerErrorStatus();
        ForgetPswActivity f = start(ForgetPswActivity.class, null);
        set(f, R.id.et_forget_phoneinput, "13800000022");
        f.findViewById(R.id.btn_forget).performClick();
        waitToast("联网失败");
        // Clearing the toast makes the next waitToast match only the toast from the commit click,
        // not the leftover one from sending the code.
        ShadowToast.reset();
        f.findViewById(R.id.bt_forget_commit).performClick();
        waitToast("联网失败");
        assertFalse(f.isFinishing());
    }
}
