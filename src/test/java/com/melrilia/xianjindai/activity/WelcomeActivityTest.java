/*
 * Robolectric tests for the welcome countdown and the guide pages, run on the main looper's paused
 * clock so each countdown tick can be checked in turn. The first WelcomeActivity in the test
 * counts down and then opens GuideActivity. The second one is expected to go straight to
 * MainActivity when skip is tapped, so it depends on the first launch having already run in the
 * same test.
 */
package com.melrilia.xianjindai.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends ServerTestBase {

    /**
     * idleFor runs every task posted to the main looper whose due time falls within ms of the
     * current clock, so advance(0) runs only tasks already due.
     */
    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // 首次启动：倒计时显示“Ns后跳过”，走完后进引导页；再次启动：点跳过进主界面，倒计时不再跳第二次
    @Test
    public void firstLaunchGuideThenMainOnceOnly() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = (TextView) first.findViewById(R.id.tv_skip);
        // Runs the tick posted during setup so the label shows the full 3 seconds before any time
        // passes.
        advance(0);
        assertEquals("3s后跳过", skip.getText().toString());
        advance(1000);
        assertEquals("2s后跳过", skip.getText().toString());
        assertNull(shadowOf(first).getNextStartedActivity());
        // 1000 + 2100 = 3100 ms, just past the 3-second countdown, so the jump to the guide is
        // due; the extra 100 ms covers the spacing between ticks.
        advance(2100);
        assertEquals(GuideActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Five more seconds with no new start shows the countdown stops once it has navigated.
        advance(5000);
        assertNull(shadowOf(first).getNextStartedActivity());

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        advance(500);
        // Skip is tapped at 500 ms, before the first tick, so the click alone causes the start.
        second.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The countdown must be stopped by the skip, or a second start would appear here.
        advance(5000);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    // 引导页：三页，按钮进主界面并关闭
    @Test
    public void guidePagesAndStart() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        guide.findViewById(R.id.bt_guide_start).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
