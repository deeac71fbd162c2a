/*
 * Drives the registration screen through sending a code, the GetCodeButton countdown and the
 * agreement link. It also covers a wrong code and a right code, HTTP 500 replies and a phone
 * number the server already has. Codes are read back from the stub with lastSms. The access log is
 * checked to make sure the password never appears in a URL.
 */
package com.melrilia.xianjindai.activity;

import android.content.Intent;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.view.GetCodeButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends ServerTestBase {

    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /** 从登录页右上角“注册”进入注册页 */
    private UerRegistActivity open() throws Exception {
        // Reaching the screen through the login page's right title button also checks that
        // navigation.
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tv_title_right).performClick();
        return start(UerRegistActivity.class, waitStarted(login, UerRegistActivity.class));
    }

    private static void set(UerRegistActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    // 作业 4：发码（类型 A）后开始倒计时；协议链接打开网页；输错验证码显示服务器的话；对的验证码注册、存 token、发 login_success、关闭
    @Test
    public void register() throws Exception {
        // No members are added, so the phone number is new to the server.
        startServer();
        EventBus.getDefault().register(this);
        UerRegistActivity a = open();
        GetCodeButton code = (GetCodeButton) a.findViewById(R.id.regist_getCode_btn);
        set(a, R.id.et_regist_phoneinput, "13800000001");
        code.performClick();
        waitToast("验证码发送成功");
        // The countdown text appears only after the send succeeds, so the test waits for it.
        waitFor(() -> code.getText().toString().startsWith("重新获取("));
        // The button stays disabled during the countdown.
        assertFalse(code.isEnabled());

        a.findViewById(R.id.tv_regist_agree).performClick();
        // waitStarted consumes this intent, so later checks start from an empty queue.
        assertEquals("zuce", waitStarted(a, JdWebViewActivity.class).getStringExtra("type"));

        set(a, R.id.et_regist_psw, "abc123");
        set(a, R.id.et_regist_yzm, "1");
        // The code "1" cannot match the one sent, so the server's error text is shown and the
        // screen stays open.
        a.findViewById(R.id.bt_regist_commit).performClick();
        waitToast("验证码错误或已失效");
        assertFalse(a.isFinishing());

        set(a, R.id.et_regist_yzm, server.lastSms("13800000001"));
        a.findViewById(R.id.bt_regist_commit).performClick();
        waitToast("注册成功");
        assertTrue(a.isFinishing());
        // Registration stores a token just as login does.
        assertEquals(32, SharedManager.getInstance(context()).getToken().length());
        assertEquals("[login_success]", events.toString());
        // The password must travel in the request body, not the URL.
        assertFalse(server.accessLog().toString().contains("abc123"));
    }

    // 服务器回 HTTP 错误状态：发码和注册都提示联网失败，不崩溃
    @Test
    public void errorStatus() throws Exception {
        startServer();
        answerErrorStatus();
        // Started directly, not through the login page, since only the error paths are exercised.
        UerRegistActivity a = start(UerRegistActivity.class, null);
        set(a, R.id.et_regist_phoneinput, "13800000003");
        a.findViewById(R.id.regist_getCode_btn).performClick();
        waitToast("联网失败");
        // The reset stops the second wait from matching the first toast.
        ShadowToast.reset();
        a.findViewById(R.id.bt_regist_commit).performClick();
        waitToast("联网失败");
        assertFalse(a.isFinishing());
    }

    // 已注册的手机号：服务器拒绝发码，显示它的话，按钮不开始倒计时
    @Test
    public void registeredPhoneRefusedAndButtonStays() throws Exception {
        // The member is added before startServer, so the server treats the phone number as taken.
        addMember("13800000002", "abc123", null);
        startServer();
        UerRegistActivity a = start(UerRegistActivity.class, null);
        GetCodeButton code = (GetCodeButton) a.findViewById(R.id.regist_getCode_btn);
        set(a, R.id.et_regist_phoneinput, "13800000002");
        code.performClick();
        waitToast("该手机号已注册");
        // One more idle gives a late countdown start the chance to show in the text.
        idle();
        // Unchanged text and an enabled button show that no countdown began.
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());
    }
}
