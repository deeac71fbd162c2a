/*
 * Checks turning the gesture lock on and off from the safe setting page. draw turns a list of grid
 * dots into one touch gesture on the lock view. Turning on draws a pattern twice on the gesture
 * page and then reads LockUtil to confirm the stored pattern and status. Turning off stores a
 * pattern first and then goes through the password dialog, whose views are reached through static
 * fields of Dialog4Psw. The error test shows that a failed password check leaves the lock status
 * set.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.view.Dialog4Psw;
import com.melrilia.xianjindai.view.LockUtil;
import com.melrilia.xianjindai.view.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class GestureLockTest extends ServerTestBase {

    /** 手指依次划过这些点（点 i 在 ((i%3+0.5)w/3, (i/3+0.5)h/3)） */
    private static void draw(View lock, int... dots) {
        // Every event uses the same timestamp, and the view is given only the order of the events.
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < dots.length; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Dots are numbered row by row on a 3 by 3 grid and each hits the centre of its cell;
            // dot 5 is column 2 and row 1, so x is 2.5w/3 and y is 1.5h/3.
            float x = (dots[k] % 3 + 0.5f) * lock.getWidth() / 3, y = (dots[k] / 3 + 0.5f) * lock.getHeight() / 3;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (k == dots.length - 1) {
                // The finger lifts at the last dot; with a single dot, DOWN is followed directly
                // by UP.
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    // 作业 21：打开开关 -> 手势页；第一次绘制标出它的点；不同的第二次显示不一致；相同的第二次存下并关闭，开关为开
    @Test
    public void gestureOn() throws Exception {
        addMember("13800000041", "abc123", "t41");
        startServer();
        // The controller is kept so the settings page can be paused while the gesture page is on
        // top and resumed afterward.
        ActivityController<SafeSettingActivity> sc = Robolectric.buildActivity(SafeSettingActivity.class).setup();
        SafeSettingActivity s = sc.get();
        SwitchButton sb = (SwitchButton) s.findViewById(R.id.sb_setting_lock);
        assertFalse(sb.isChecked());
        sb.performClick();
        DrawLockGestureActivity g = start(DrawLockGestureActivity.class, waitStarted(s, DrawLockGestureActivity.class));
        sc.pause();
        View lock = g.findViewById(R.id.cl);
        TextView warn = (TextView) g.findViewById(R.id.tvWarn);
        ImageView a = (ImageView) g.findViewById(R.id.iva), b = (ImageView) g.findViewById(R.id.ivb);
        ImageView d = (ImageView) g.findViewById(R.id.ivd);
        draw(lock, 0, 1, 2, 5);
        assertEquals("再次绘制解锁图案", warn.getText().toString());
        // Dots 0 and 1 are both in the pattern 0,1,2,5 and must share a drawable state; dot 3 is
        // not, so its drawable must differ.
        assertSame(a.getDrawable().getConstantState(), b.getDrawable().getConstantState());
        assertNotSame(a.getDrawable().getConstantState(), d.getDrawable().getConstantState());
        // A pattern that differs from the first draw is rejected and the page stays open for
        // another try.
        draw(lock, 0, 1, 2);
        assertEquals("与上一次绘制不一致，请重新绘制", warn.getText().toString());
        assertFalse(g.isFinishing());
        draw(lock, 0, 1, 2, 5);
        assertTrue(g.isFinishing());
        assertArrayEquals(new int[]{0, 1, 2, 5}, LockUtil.getPwd(context()));
        assertTrue(LockUtil.getPwdStatus(context()));
        // Only resuming the settings page makes the switch show the newly stored lock status.
        sc.resume();
        idle();
        assertTrue(sb.isChecked());
    }

    // 作业 22：关掉开关 -> 密码对话框；空密码提示；错误密码“验证失败”，开关放回开、锁还在；对的密码清掉锁，开关为关
    @Test
    public void gestureOff() throws Exception {
        // A stored pattern and a true status make the switch start checked.
        LockUtil.setPwdToDisk(context(), new int[]{0, 4, 8});
        LockUtil.setPwdStatus(context(), true);
        addMember("13800000042", "abc123", "t42");
        startServer();
        SafeSettingActivity s = start(SafeSettingActivity.class, null);
        SwitchButton sb = (SwitchButton) s.findViewById(R.id.sb_setting_lock);
        assertTrue(sb.isChecked());
        sb.performClick();
        assertTrue(latestDialog().isShowing());
        Dialog4Psw.bt_ok.performClick();
        waitToast("密码不能为空");
        // The dialog asks for the member's login password, so a password other than the one in
        // addMember fails.
        Dialog4Psw.et_closeSms.setText("abc124");
        Dialog4Psw.bt_ok.performClick();
        waitToast("验证失败");
        // After a failed check, the switch is set back to on and the lock stays stored.
        assertTrue(sb.isChecked());
        assertTrue(LockUtil.getPwdStatus(context()));
        assertTrue(latestDialog().isShowing());
        Dialog4Psw.et_closeSms.setText("abc123");
        Dialog4Psw.bt_ok.performClick();
        waitToast("手势密码关闭成功");
        assertFalse(sb.isChecked());
        assertFalse(latestDialog().isShowing());
        assertEquals(0, LockUtil.getPwd(context()).length);
        assertFalse(LockUtil.getPwdStatus(context()));
    }

    // 服务器回错误状态（没有响应体）：打开安全设置、关锁时校验密码都显示“联网失败”，锁还在
    @Test
    public void errorStatus() throws Exception {
        LockUtil.setPwdToDisk(context(), new int[]{0, 4, 8});
        LockUtil.setPwdStatus(context(), true);
        addMember("13800000043", "abc123", "t43");
        // No startServer here: the error-status answer is the only server the page reaches.
        answerErrorStatus();
        SafeSettingActivity s = start(SafeSettingActivity.class, null);
        waitToast("联网失败");
        ShadowToast.reset();
        s.findViewById(R.id.sb_setting_lock).performClick();
        Dialog4Psw.et_closeSms.setText("abc123");
        Dialog4Psw.bt_ok.performClick();
        waitToast("联网失败");
        assertTrue(LockUtil.getPwdStatus(context()));
    }
}
