/*
 * Tests ChangePswActivity against the fake server. commit fills the old, new and repeat password
 * fields and taps submit. The main test reaches the page through SafeSettingActivity and checks
 * the empty-field, wrong-old-password and success paths, then logs in with the new password. The
 * other two tests cover a token the server does not know and an error status with no body.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePswTest extends ServerTestBase {

    private ChangePswActivity c;

    private void commit(String old, String newPsw, String repeat) {
        ((TextView) c.findViewById(R.id.et_changepsw_old)).setText(old);
        ((TextView) c.findViewById(R.id.et_changepsw_new)).setText(newPsw);
        ((TextView) c.findViewById(R.id.et_changepsw_double)).setText(repeat);
        c.findViewById(R.id.bt_changepsw_commit).performClick();
    }

    // 作业 20：安全设置 -> 修改登录密码；空项不提交；原密码错显示服务器的话；改成功后新密码能登录
    @Test
    public void changePassword() throws Exception {
        addMember("13800000031", "abc123", "t31");
        startServer();
        SafeSettingActivity s = start(SafeSettingActivity.class, null);
        s.findViewById(R.id.ll_setting_changelogin).performClick();
        // Starts the page from the intent the settings screen fired, as the real navigation would.
        c = start(ChangePswActivity.class, waitStarted(s, ChangePswActivity.class));
        // An empty repeat field is rejected before any request is sent.
        commit("abc123", "new456", "");
        waitToast("信息不可以为空");
        commit("abc124", "new456", "new456");
        // This message comes from the server, and the page stays open.
        waitToast("原密码错误");
        assertFalse(c.isFinishing());
        commit("abc123", "new456", "new456");
        waitToast("修改密码成功");
        assertTrue(c.isFinishing());

        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.phoneinput)).setText("13800000031");
        ((TextView) login.findViewById(R.id.pwd_code)).setText("new456");
        // A successful login proves the server stored the new password.
        login.findViewById(R.id.bt_login_commit).performClick();
        waitToast("登录成功");
    }

    // 服务器不认识的 token：提交后去登录页并关闭
    @Test
    public void unknownTokenOpensLogin() throws Exception {
        // Removing token from the server's record leaves the app holding a token the server does
        // not know.
        addMember("13800000032", "abc123", "t32").remove("token");
        startServer();
        c = start(ChangePswActivity.class, null);
        commit("abc123", "new456", "new456");
        waitStarted(c, LoginActivity.class);
        waitToast("登录异常");
        assertTrue(c.isFinishing());
    }

    // 服务器回错误状态（没有响应体）：显示“联网失败”，页面留着
    @Test
    public void errorStatus() throws Exception {
        addMember("13800000033", "abc123", "t33");
        // Every answer is an error status with no body.
        answerErrorStatus();
        c = start(ChangePswActivity.class, null);
        commit("abc123", "new456", "new456");
        waitToast("联网失败");
        assertFalse(c.isFinishing());
    }
}
