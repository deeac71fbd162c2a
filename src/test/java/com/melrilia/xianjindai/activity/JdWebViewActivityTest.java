/*
 * Checks the web page screen for each type extra: the toolbar title, the URL loaded into the
 * WebView and that back finishes the screen.
 */
package com.melrilia.xianjindai.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JdWebViewActivityTest extends ServerTestBase {

    // 网页：每种 type 的标题，网址照给的打开（充值、提现的网址见 RechargeActivityTest、WithdrawActivityTest），返回关闭
    @Test
    public void titlesAndPages() {
        // Matched to titles by index, e.g. "fuyou" to 存管账户.
        String[] types = {"zuce", "borrow", "consultingservice", "banner", "fuyou"};
        String[] titles = {"注册协议", "借款协议", "咨询服务协议", "活动详情", "存管账户"};
        for (int i = 0; i < types.length; i++) {
            Intent intent = new Intent(context(), JdWebViewActivity.class).putExtra("type", types[i])
                    .putExtra("webContent", "http://h/" + types[i]);
            JdWebViewActivity page = start(JdWebViewActivity.class, intent);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title_toolbar)).getText().toString());
            // The shadow records the last loadUrl argument rather than loading a page.
            assertEquals("http://h/" + types[i], shadowOf((WebView) page.findViewById(R.id.wv_jd_web)).getLastLoadedUrl());
            page.findViewById(R.id.iv_back_toolbar).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
