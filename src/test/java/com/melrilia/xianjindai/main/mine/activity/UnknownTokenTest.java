/*
 * Opens each account page with a token the server does not know, and expects each one to show a
 * login error toast, start the login page and finish itself.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.app.Activity;

import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class UnknownTokenTest extends ServerTestBase {

    // 服务器不认的 token：各页打开登录页并关闭自己
    @Test
    public void accountPagesSendToLogin() throws Exception {
        // The member record stored for the server keeps no token, so the token "gone" passed to
        // addMember matches nothing.
        addMember("13800000001", "abc123", "gone").remove("token");
        startServer();
        Class<?>[] pages = {PersonalDataActivity.class, MineBorrowActivity.class, DealRecordActivity.class,
                RechargeActivity.class, WithdrawActivity.class, SafeSettingActivity.class};
        for (Class<?> cls : pages) {
            // The unchecked cast is needed because the array holds Class<?> and start takes an
            // Activity class.
            Activity page = start((Class<? extends Activity>) cls, null);
            waitFor(page::isFinishing);
            assertEquals("登录异常", getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
