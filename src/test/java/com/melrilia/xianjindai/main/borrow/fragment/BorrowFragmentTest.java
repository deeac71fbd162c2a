/*
 * Tests the borrow tab of MainActivity. open starts the main screen and waits until the money
 * label is filled from the server's product terms. arc moves a SeekArc from code, and borrowDialog
 * taps borrow and waits for the confirmation AlertDialog. The tests cover the repayment math, the
 * banner and agreement links, where checkBorrow sends logged-out, verified and pending-loan
 * members, and a late answer arriving after the screen is destroyed. The terms in the shared
 * server data are edited before startServer, so the server serves the changed values.
 */
package com.melrilia.xianjindai.main.borrow.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.JdWebViewActivity;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.main.MainActivity;
import com.melrilia.xianjindai.main.borrow.activity.PersonalDataWriteActivity;
import com.melrilia.xianjindai.main.borrow.activity.PrepareUserInformationActivity;
import com.melrilia.xianjindai.utils.SharedManager;
import com.triggertrap.seekarc.SeekArc;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BorrowFragmentTest extends ServerTestBase {

    private MainActivity main;

    /** 打开主界面（借款标签），等产品条件到达 */
    private void open() throws Exception {
        main = start(MainActivity.class, null);
        waitFor(() -> text(R.id.tv_money).length() > 0);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void arc(int id, int progress) {
        ((SeekArc) main.findViewById(id)).setProgress(progress);
    }

    /** 点“立即借款”，等借款确认框 */
    private AlertDialog borrowDialog() throws Exception {
        main.findViewById(R.id.btn_borrow).performClick();
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        return (AlertDialog) latestDialog();
    }

    private String prefsToken() {
        // Reads the token the app saved in the XianJinDai preferences (mode 0 is MODE_PRIVATE);
        // empty when there is none.
        return context().getSharedPreferences("XianJinDai", 0).getString("token", "");
    }

    // 作业 8：服务器的产品条件给出两条圆弧的初值和应还金额；轮播图和借款协议打开各自的页面
    @Test
    public void calculatorShowsTermsAndOpensLinks() throws Exception {
        startServer();
        open();
        assertEquals("3000.00", text(R.id.tv_money));
        assertEquals("21", text(R.id.tv_day));
        assertEquals("天", text(R.id.tv_day_unit));
        // With the formula tested below, 3189.00 on 3000 over 21 days means (rate + fee) × 21 =
        // 0.063.
        assertEquals("3189.00", text(R.id.tv_data_money));
        arc(R.id.seekArc_up, 1);
        assertEquals("1000.00", text(R.id.tv_money));
        // 1000 × 1.063 = 1063.00, with the 21-day duration kept.
        assertEquals("1063.00", text(R.id.tv_data_money));

        ((Banner) main.findViewById(R.id.banner)).getChildAt(0).performClick();
        Intent web = waitStarted(main, JdWebViewActivity.class);
        assertEquals("http://lender.example/pages/activity/new_member.html", web.getStringExtra("webContent"));
        assertEquals("banner", web.getStringExtra("type"));
        main.findViewById(R.id.tv_borrow_agreement).performClick();
        assertEquals("borrow", waitStarted(main, JdWebViewActivity.class).getStringExtra("type"));
    }

    // 作业 9：已登录、身份证未认证：确认框显示金额和期限，确认后进入身份证拍照
    @Test
    public void applyOpensIdCardPhotos() throws Exception {
        addMember("13800000001", "123456", "t1");
        startServer();
        open();
        // Progress 0 on the duration arc is the minimum, 7 days.
        arc(R.id.seekArc_down, 0);
        AlertDialog dialog = borrowDialog();
        // The dialog shows the raw "3000.0", while the label is formatted as 3000.00.
        assertEquals("3000.0", ((TextView) dialog.findViewById(R.id.tv_dialog_money)).getText().toString());
        assertEquals("7", ((TextView) dialog.findViewById(R.id.tv_dialog_day)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent next = waitStarted(main, PrepareUserInformationActivity.class);
        assertEquals("", next.getStringExtra("borrow_id"));
        assertEquals("3000.0", next.getStringExtra("money"));
        assertEquals("7", next.getStringExtra("day"));
    }

    // 金额 = 最低金额 + 单位 × 进度，期限同理；应还 = 金额 × (1 + (利率 + 费率) × 期限)，两条圆弧各用对方的最新值
    @Test
    public void arcsComputeFromProductTerms() throws Exception {
        JsonObject terms = data.getAsJsonObject("terms");
        String[][] t = {{"durationType", "1"}, {"minMoney", "1000"}, {"maxMoney", "5000"}, {"moneyUnit", "1000"},
                {"minDuration", "1"}, {"maxDuration", "12"}, {"durationUnit", "1"}, {"productInterest", "0.01"},
                {"productFee", "0.02"}};
        for (String[] kv : t) {
            terms.addProperty(kv[0], kv[1]);
        }
        startServer();
        open();
        // durationType 1 switches the unit to months.
        assertEquals("月", text(R.id.tv_day_unit));
        assertEquals("5000.00", text(R.id.tv_money));
        assertEquals("3", text(R.id.tv_day));
        // 5000 × (1 + (0.01 + 0.02) × 3) = 5000 × 1.09 = 5450.00.
        assertEquals("5450.00", text(R.id.tv_data_money));
        arc(R.id.seekArc_down, 11);
        assertEquals("12", text(R.id.tv_day));
        // Progress 11 gives 1 + 1 × 11 = 12 months, and 5000 × (1 + 0.03 × 12) = 6800.00.
        assertEquals("6800.00", text(R.id.tv_data_money));
        arc(R.id.seekArc_up, 0);
        assertEquals("1000.00", text(R.id.tv_money));
        // 1000 × 1.36 = 1360.00, using the latest duration of 12.
        assertEquals("1360.00", text(R.id.tv_data_money));
        // 最低金额、最低期限是两个单位：进度到头是最高，进度 0 是最低
        terms.addProperty("minMoney", "2000");
        terms.addProperty("minDuration", "2");
        // The server is restarted so the edited terms are served, and open builds a new
        // MainActivity.
        server.stop();
        startServer();
        open();
        assertEquals("5000.00", text(R.id.tv_money));
        // The starting duration moves from 3 to 4 when the minimum moves from 1 to 2.
        assertEquals("4", text(R.id.tv_day));
        arc(R.id.seekArc_down, 10);
        // 2 + 1 × 10 = 12.
        assertEquals("12", text(R.id.tv_day));
        arc(R.id.seekArc_up, 0);
        assertEquals("2000.00", text(R.id.tv_money));
    }

    // checkBorrow 的去向：未登录去登录；已认证身份证去资料填写（带上银行卡认证）；其他回答原样提示
    @Test
    public void checkBorrowRoutes() throws Exception {
        JsonObject verified = addMember("13800000001", "123456", "t1");
        verified.addProperty("idCardAuth", "1");
        verified.addProperty("bankAuth", "1");
        // Captured right after the first addMember, before the second one replaces the saved token
        // with t2.
        String verifiedToken = prefsToken();
        addMember("13800000002", "123456", "t2");
        JsonObject loan = new JsonObject();
        loan.addProperty("borrowId", "1");
        loan.addProperty("memberPhone", "13800000002");
        loan.addProperty("status", "2");
        // A status 2 loan for the current member makes checkBorrow answer with the pending-loan
        // message.
        array("loans").add(loan);
        startServer();

        open();
        main.findViewById(R.id.btn_borrow).performClick();
        waitToast("您有一笔审核中的借款，暂不能再次借款");
        // That answer is only shown as a toast; no confirmation dialog opens.
        assertFalse(latestDialog() instanceof AlertDialog);

        SharedManager.getInstance(context()).saveToken(verifiedToken);
        open();
        // The fork icon closes the first dialog; a second one is then opened and confirmed.
        borrowDialog().findViewById(R.id.iv_dialog_fork).performClick();
        assertFalse(latestDialog().isShowing());
        borrowDialog().findViewById(R.id.btn_confirm).performClick();
        Intent next = waitStarted(main, PersonalDataWriteActivity.class);
        // The verified member's card state reaches the form as id_card_auth.
        assertEquals("1", next.getStringExtra("id_card_auth"));
        assertEquals("3000.0", next.getStringExtra("money"));
        assertEquals("21", next.getStringExtra("day"));

        SharedManager.getInstance(context()).clearToken();
        open();
        main.findViewById(R.id.btn_borrow).performClick();
        waitStarted(main, LoginActivity.class);
        // Exactly one activity is started by the click.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // 产品条件到达前离开主界面（Fragment 的界面已销毁）：迟到的回答不崩溃
    @Test
    public void leaveBeforeAnswer() throws Exception {
        startServer();
        // The activity is built and destroyed while the server object's lock is held, so any
        // server work synchronized on that object waits until the fragment's view is gone.
        synchronized (server) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // The loading dialog closing shows the late answer was handled without a crash.
        waitFor(() -> !latestDialog().isShowing());
    }
}
