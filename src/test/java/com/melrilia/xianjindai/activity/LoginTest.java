/*
 * Drives LoginActivity against the stub server through password login, code login and HTTP 500
 * handling. open adds one member without a token, starts the server, subscribes this test to
 * EventBus String events and launches the screen. loggedIn then checks the toast and that the
 * screen is closing. It also checks for a stored 32-character token and that exactly one
 * login_success event was posted.
 */
package com.melrilia.xianjindai.activity;

import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.utils.SharedManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ServerTestBase {

    /**
     * Collects String events posted after open registers this test.
     */
    private final List<String> events = new ArrayList<>();
    private LoginActivity a;

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    private void open() throws Exception {
        // A null token means the member exists on the server while the app starts logged out.
        addMember("13800000011", "abc123", null);
        startServer();
        // Registration follows the EventBus reset in ServerTestBase, so only this test's events
        // are collected.
        EventBus.getDefault().register(this);
        a = start(LoginActivity.class, null);
    }

    private void set(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private void loggedIn() throws Exception {
        waitToast("登录成功");
        assertTrue(a.isFinishing());
        // Only the length of the saved token is checked, not its content.
        assertEquals(32, SharedManager.getInstance(context()).getToken().length());
        assertEquals("[login_success]", events.toString());
    }

    // 作业 5：空密码提示；错误密码显示服务器的话；对的密码登录
    @Test
    public void passwordLogin() throws Exception {
        open();
        set(R.id.phoneinput, "13800000011");
        // The password field is still empty here.
        a.findViewById(R.id.bt_login_commit).performClick();
        waitToast("手机号或密码不能为空");
        set(R.id.pwd_code, "abc124");
        a.findViewById(R.id.bt_login_commit).performClick();
        waitToast("密码错误");
        // A wrong password keeps the screen open.
        assertFalse(a.isFinishing());
        set(R.id.pwd_code, "abc123");
        a.findViewById(R.id.bt_login_commit).performClick();
        loggedIn();
        // 密码在请求体里，不进地址（服务器的访问日志里没有）
        assertFalse(server.accessLog().toString().contains("abc12"));
    }

    // 作业 6：切换到验证码登录，发码（类型 B），手机号 + 验证码登录
    @Test
    public void codeLogin() throws Exception {
        open();
        // Toggling the mode changes the label to offer password login and takes the password-mode
        // input out of the view tree.
        a.findViewById(R.id.tv_login_type).performClick();
        assertEquals("账号密码登录", ((TextView) a.findViewById(R.id.tv_login_type)).getText().toString());
        assertNull(a.findViewById(R.id.phoneinput));
        set(R.id.yzm_phoneinput, "13800000011");
        a.findViewById(R.id.yzm_getCode_btn).performClick();
        waitToast("验证码发送成功");
        set(R.id.yzm_code, server.lastSms("13800000011"));
        a.findViewById(R.id.bt_login_commit).performClick();
        loggedIn();
    }

    // 服务器回 HTTP 错误状态：密码登录、发码、验证码登录都提示联网失败，不崩溃，留在登录页
    @Test
    public void errorStatus() throws Exception {
        open();
        // Redirected after startServer, and the screen is then started again so its requests go to
        // the failing server.
        answerErrorStatus();
        a = start(LoginActivity.class, null);
        set(R.id.phoneinput, "13800000011");
        set(R.id.pwd_code, "abc123");
        a.findViewById(R.id.bt_login_commit).performClick();
        waitToast("联网失败");
        a.findViewById(R.id.tv_login_type).performClick();
        set(R.id.yzm_phoneinput, "13800000011");
        set(R.id.yzm_code, "123456");
        for (int id : new int[]{R.id.yzm_getCode_btn, R.id.bt_login_commit}) {
            // The reset stops waitToast from matching the previous 联网失败 toast.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            waitToast("联网失败");
        }
        // The screen stays open after all three failures.
        assertFalse(a.isFinishing());
    }
}
