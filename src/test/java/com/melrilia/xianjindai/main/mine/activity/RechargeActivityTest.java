/*
 * Checks the recharge page: the card, balance and amount due shown from the server, and the web
 * page its submit button opens. The web activity is started from the captured intent so the URL it
 * loads can be read. The other tests cover an error-status answer and leaving the page before the
 * answer arrives.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.JdWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends ServerTestBase {

    // 充值：银行卡（图标和名称来自 BanksMap）、余额和应还；提交打开充值页，金额和 token 带给服务器
    @Test
    public void showsCardAndOpensRechargePage() throws Exception {
        JsonObject m = addMember("13800000001", "abc123", "tok1");
        m.addProperty("jzhNo", "JZH0001");
        // The bank code selects both the bank name and the icon shown.
        m.addProperty("bankCode", "0308");
        m.addProperty("balance", 300);
        m.add("card", new JsonParser().parse("{bankNo:'6214830012345678'}"));
        // A loan with status 5 supplies the amount due, which becomes both the label 1050.00元 and
        // the amount sent.
        add("loans", "{borrowId:'1',memberPhone:'13800000001',status:'5',repaymentMoney:1050}");
        startServer();
        RechargeActivity page = fromMine(R.id.tv_mine_recharge, RechargeActivity.class);
        TextView repay = (TextView) page.findViewById(R.id.tv_rh_repaymoney);
        waitFor(() -> "1050.00元".equals(repay.getText().toString()));
        assertEquals("300.00元", ((TextView) page.findViewById(R.id.tv_rh_canuse)).getText().toString());
        assertEquals("招商银行", ((TextView) page.findViewById(R.id.tv_withdraw_bankname)).getText().toString());
        // Only the last four digits of the card number are shown.
        assertEquals("尾号5678", ((TextView) page.findViewById(R.id.tv_wd_banktype)).getText().toString());
        assertEquals(R.drawable.zhaoshang_bank_icon, shadowOf(page.findViewById(R.id.iv_withdraw_bankicon).getBackground()).getCreatedFromResId());

        page.findViewById(R.id.bt_rh_commit).performClick();
        Intent web = waitStarted(page, JdWebViewActivity.class);
        assertEquals("recharge", web.getStringExtra("type"));
        JdWebViewActivity webPage = start(JdWebViewActivity.class, web);
        assertEquals("充值", ((TextView) webPage.findViewById(R.id.tv_title_toolbar)).getText().toString());
        // The amount goes out with two decimals, which differs from the withdraw page, where the
        // entered text is passed as typed.
        assertEquals(server.baseUrl() + "memberTrade/memberRechargeSub?token=tok1&tradeAmountStr=1050.00",
                shadowOf((WebView) webPage.findViewById(R.id.wv_jd_web)).getLastLoadedUrl());
    }

    // 服务器回错误状态（没有响应体）：显示“联网失败”
    @Test
    public void errorStatus() throws Exception {
        addMember("13800000001", "abc123", "tok1");
        answerErrorStatus();
        start(RechargeActivity.class, null);
        waitToast("联网失败");
    }

    // 回答到达前离开页面（服务器先答不了）：迟到的回答不因控件已解绑而崩溃
    @Test
    public void leaveBeforeAnswer() throws Exception {
        JsonObject m = addMember("13800000001", "abc123", "tok1");
        m.addProperty("jzhNo", "JZH0001");
        startServer();
        // While this thread holds the server's monitor the server cannot answer, so the whole page
        // lifecycle runs to destroy before the reply arrives.
        synchronized (server) {
            Robolectric.buildActivity(RechargeActivity.class).setup().pause().stop().destroy();
        }
        // The late answer must still close the loading dialog without throwing after the page's
        // views are gone.
        waitFor(() -> !latestDialog().isShowing());
    }
}
