/*
 * Checks the withdraw page: the card, the balance prefilled as the amount, refusal of an empty
 * amount, and the web page a valid amount opens. The error test also taps the service number link
 * and compares the dialled number with the text the link shows.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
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

public class WithdrawActivityTest extends ServerTestBase {

    // 提现：银行卡和余额，金额预填余额；金额为空提示“请输入提现金额”；有金额打开提现页
    @Test
    public void emptyAmountRefusedThenOpensWithdrawPage() throws Exception {
        JsonObject m = addMember("13800000001", "abc123", "tok1");
        m.addProperty("jzhNo", "JZH0001");
        // This bank code selects the bank name checked below.
        m.addProperty("bankCode", "0105");
        m.addProperty("balance", 300);
        m.add("card", new JsonParser().parse("{bankNo:'6217000012344321'}"));
        startServer();
        WithdrawActivity page = fromMine(R.id.tv_mine_withdraw, WithdrawActivity.class);
        TextView amount = (TextView) page.findViewById(R.id.et_wd_input);
        // The amount field is prefilled from the balance with two decimals, so its text shows the
        // load has finished.
        waitFor(() -> "300.00".equals(amount.getText().toString()));
        assertEquals("300.00元", ((TextView) page.findViewById(R.id.tv_wd_canuse)).getText().toString());
        assertEquals("中国建设银行", ((TextView) page.findViewById(R.id.tv_withdraw_bankname)).getText().toString());
        assertEquals("尾号4321", ((TextView) page.findViewById(R.id.tv_wd_banktype)).getText().toString());

        amount.setText("");
        page.findViewById(R.id.bt_wd_commit).performClick();
        waitToast("请输入提现金额");
        // An empty amount shows only a toast and starts no activity.
        assertNull(shadowOf(page).getNextStartedActivity());

        amount.setText("120.5");
        page.findViewById(R.id.bt_wd_commit).performClick();
        Intent web = waitStarted(page, JdWebViewActivity.class);
        JdWebViewActivity webPage = start(JdWebViewActivity.class, web);
        assertEquals("提现", ((TextView) webPage.findViewById(R.id.tv_title_toolbar)).getText().toString());
        // 120.5 reaches the URL exactly as typed, with no two-decimal formatting.
        assertEquals(server.baseUrl() + "memberTrade/memberWithdrawSub?token=tok1&tradeAmountStr=120.5",
                shadowOf((WebView) webPage.findViewById(R.id.wv_jd_web)).getLastLoadedUrl());
    }

    // 服务器回错误状态（没有响应体）：显示“联网失败”；点客服电话，拨号盘里是显示的号码
    @Test
    public void errorStatusAndServiceNumber() throws Exception {
        addMember("13800000001", "abc123", "tok1");
        answerErrorStatus();
        WithdrawActivity page = start(WithdrawActivity.class, null);
        waitToast("联网失败");
        TextView call = (TextView) page.findViewById(R.id.tv_wd_call);
        Spanned text = (Spanned) call.getText();
        // The first clickable span of the text is taken to be the phone number link.
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        span.onClick(call);
        String shown = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
        // The dial intent carries the shown number with its hyphens removed, behind the "tel:"
        // scheme.
        assertEquals("tel:" + shown.replace("-", ""), shadowOf(page).getNextStartedActivity().getDataString());
    }
}
