/*
 * Logs out from the safe setting page after seeding a gesture lock and a member. The test instance
 * registers itself on the default EventBus before the page starts, so onEvent records each String
 * event the page posts. After the confirm click the test checks the toast, the finishing page, the
 * cleared token, the cleared lock, and that exactly one sign_out event was posted.
 */
package com.melrilia.xianjindai.main.mine.activity;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.view.LockUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SafeSettingTest extends ServerTestBase {

    /**
     * Events arrive in posting order, so their string form shows both the count and the order.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Receives only String events; other event types are never delivered here.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    // 作业 23：退出登录，确认后清掉 token 和手势锁，发 sign_out，关闭
    @Test
    public void logout() throws Exception {
        LockUtil.setPwdToDisk(context(), new int[]{0, 4, 8});
        LockUtil.setPwdStatus(context(), true);
        addMember("13800000051", "abc123", "t51");
        startServer();
        EventBus.getDefault().register(this);
        SafeSettingActivity s = start(SafeSettingActivity.class, null);
        s.findViewById(R.id.bt_out).performClick();
        latestDialog().findViewById(R.id.btn_confirm).performClick();
        // The toast is read at once, without waiting, so logging out needs no server round trip.
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        assertEquals("", SharedManager.getInstance(context()).getToken());
        assertEquals(0, LockUtil.getPwd(context()).length);
        assertFalse(LockUtil.getPwdStatus(context()));
        assertEquals("[sign_out]", events.toString());
    }
}
