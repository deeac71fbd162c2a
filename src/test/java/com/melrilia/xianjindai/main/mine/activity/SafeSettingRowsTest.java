/*
 * Checks what the safe setting page shows from the server's account data, and which page each row
 * opens. opens clicks a row and returns the short class name of the activity it started, or null
 * when nothing started. The second test removes the custodial account number and checks that the
 * page hides or disables the rows that depend on it.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.JdWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SafeSettingRowsTest extends ServerTestBase {

    private SafeSettingActivity page;

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call sees only what its own click
     * started.
     */
    private String opens(int row) {
        page.findViewById(row).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    // 安全设置：手机号、存管账户、银行卡来自 memberSecurity；各行打开换手机号、改密码、换卡和存管账户页
    @Test
    public void showsAccountAndOpensRows() throws Exception {
        JsonObject m = addMember("13800000001", "abc123", "tok1");
        m.addProperty("jzhNo", "JZH0001");
        m.add("card", new JsonParser().parse("{bankNo:'6214830012345678'}"));
        startServer();
        page = fromMine(R.id.tv_mine_safesetting, SafeSettingActivity.class);
        // The custodial account number is filled by the same answer as the phone and card, so
        // waiting on it waits for all of them.
        waitFor(() -> "JZH0001".equals(text(R.id.tv_setting_userfunds)));
        assertEquals("13800000001", text(R.id.tv_setting_phone));
        // The card number is masked down to its last four digits.
        assertEquals("**** **** **** 5678", text(R.id.tv_setting_changebank));
        assertEquals(".main.mine.activity.ChangePhoneActivity", opens(R.id.ll_setting_phone));
        assertEquals(".main.mine.activity.ChangePswActivity", opens(R.id.ll_setting_changelogin));
        assertEquals(".main.mine.activity.ChangeBankCardActivity", opens(R.id.ll_setting_changebank));
        page.findViewById(R.id.ll_setting_userfunds).performClick();
        // The custodial row goes through a web page rather than a local activity, so the started
        // intent is awaited and its type is checked.
        Intent web = waitStarted(page, JdWebViewActivity.class);
        assertEquals("fuyou", web.getStringExtra("type"));
    }

    // 没有存管账户：不显示存管账户行，手机号行不打开换手机号
    @Test
    public void withoutCustodialAccount() throws Exception {
        addMember("13800000003", "abc123", "tok3");
        startServer();
        page = fromMine(R.id.tv_mine_safesetting, SafeSettingActivity.class);
        waitFor(() -> "13800000003".equals(text(R.id.tv_setting_phone)));
        assertEquals(View.GONE, page.findViewById(R.id.ll_setting_userfunds).getVisibility());
        // Without a custodial account number, clicking the phone row starts nothing.
        assertNull(opens(R.id.ll_setting_phone));
    }
}
