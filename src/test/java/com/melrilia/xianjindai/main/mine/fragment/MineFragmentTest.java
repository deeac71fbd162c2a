/*
 * Robolectric tests of the Mine tab of MainActivity, run against the server that ServerTestBase
 * starts. Each test seeds members and loans with addMember and add before startServer, then brings
 * up MainActivity and waits on the screen rather than sleeping. The checks cover several cases. A
 * funded member gets the summary figures, the enabled recharge and withdraw rows, the repayment
 * row, the help dialog and the page each row starts. A bare member has no custodial number,
 * personal data or loans. An unknown token is covered, and so is an answer that comes after the
 * screen is destroyed.
 */
package com.melrilia.xianjindai.main.mine.fragment;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.main.MainActivity;
import com.melrilia.xianjindai.main.mine.activity.DealRecordActivity;
import com.melrilia.xianjindai.main.mine.activity.MineBorrowActivity;
import com.melrilia.xianjindai.main.mine.activity.PersonalDataActivity;
import com.melrilia.xianjindai.main.mine.activity.RechargeActivity;
import com.melrilia.xianjindai.main.mine.activity.SafeSettingActivity;
import com.melrilia.xianjindai.main.mine.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends ServerTestBase {

    /**
     * Only showMine sets this field, and text() reads from it, so showMine must run before any
     * text() call. leaveBeforeAnswer keeps its own controller instead.
     */
    private MainActivity main;

    /**
     * Reads the current text of a view in main. The view must be a TextView, or the cast throws.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Starts MainActivity with no extra argument and taps the Mine radio button to switch tabs. It
     * then calls idle() before returning, so callers read views only after that.
     */
    private void showMine() {
        main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_mine).performClick();
        idle();
    }

    // 账户概况：手机号、余额、应还（还款中和逾期的应还加逾期费）、还款行；问号弹框；各行打开对应页面
    @Test
    public void summaryFromServer() throws Exception {
        // The member record that addMember returns is extended before startServer. It gets a
        // custodial number (jzhNo) and a balance, which the test expects to enable recharge and
        // withdraw. It also gets personal data, so the personal-data row is expected to open a
        // page.
        JsonObject m = addMember("13800000001", "abc123", "tok1");
        m.addProperty("jzhNo", "JZH0001");
        m.addProperty("balance", 1200.5);
        m.add("personal", new JsonParser().parse("{realName:'张三'}"));
        // There are two loans. The status 5 loan owes 1050, and the status 8 loan owes 520 plus 30
        // expired. The expected amount due traced below is 1050 + 520 + 30 = 1600.00.
        add("loans", "{borrowId:'1',memberPhone:'13800000001',status:'5',repaymentMoney:1050,endDate:'2026-09-01'}");
        add("loans", "{borrowId:'2',memberPhone:'13800000001',status:'8',repaymentMoney:520,expiredMoney:30,endDate:'2026-08-20'}");
        startServer();
        showMine();
        // Polls until the phone number shows, then checks the rest at once. The balance 1200.5 is
        // expected with two decimals, as 1200.50.
        waitFor(() -> "13800000001".equals(text(R.id.tv_phone_num)));
        assertEquals("1200.50", text(R.id.tv_ca_balance));
        assertEquals("1600.00", text(R.id.payment_amount));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_day).getVisibility());
        assertTrue(main.findViewById(R.id.tv_mine_recharge).isEnabled());
        assertTrue(main.findViewById(R.id.tv_mine_withdraw).isEnabled());
        // The repayment row names the end date of the status 8 loan, not that of the status 5
        // loan.
        assertEquals("您的借款已逾期，请尽快还款（还款日 2026-08-20）", text(R.id.tv_repayment_date));

        // The question icon opens a dialog, and its confirm button closes it. latestDialog is
        // checked both times.
        main.findViewById(R.id.iv_mine_qusetion).performClick();
        assertTrue(latestDialog().isShowing());
        latestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(latestDialog().isShowing());

        // rows and pages are parallel arrays, so a click on rows[i] must start pages[i].
        // getNextStartedActivity removes the intent it returns, so each pass sees only the
        // activity its own click started.
        int[] rows = {R.id.tv_mine_recharge, R.id.tv_mine_withdraw, R.id.tv_personnal_data, R.id.tv_mine_borrow,
                R.id.tv_deal_record, R.id.tv_mine_safesetting};
        Class<?>[] pages = {RechargeActivity.class, WithdrawActivity.class, PersonalDataActivity.class,
                MineBorrowActivity.class, DealRecordActivity.class, SafeSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(pages[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // 没有存管账户：充值、提现不可用；没有资料：“暂无资料信息”；没有还款计划：不显示还款行
    @Test
    public void withoutCustodialAccountOrData() throws Exception {
        // A bare member has no jzhNo, no personal data and no loans.
        addMember("13800000003", "abc123", "tok3");
        startServer();
        showMine();
        waitFor(() -> "13800000003".equals(text(R.id.tv_phone_num)));
        assertFalse(main.findViewById(R.id.tv_mine_recharge).isEnabled());
        assertFalse(main.findViewById(R.id.tv_mine_withdraw).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.ll_day).getVisibility());
        main.findViewById(R.id.tv_personnal_data).performClick();
        assertEquals("暂无资料信息", ShadowToast.getTextOfLatestToast());
        // Null means the click started no activity, so only the toast was expected.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // 未知 token：打开登录页
    @Test
    public void unknownTokenOpensLogin() throws Exception {
        addMember("13800000004", "abc123", "gone").remove("token"); // 应用里存的 token 服务器不认
        startServer();
        showMine();
        // The app is expected to move to LoginActivity and show the toast text checked next.
        waitStarted(main, LoginActivity.class);
        assertEquals("登录异常", ShadowToast.getTextOfLatestToast());
    }

    // 回答到达前离开（主界面销毁，控件已解绑）：回答来了也不崩溃
    @Test
    public void leaveBeforeAnswer() throws Exception {
        addMember("13800000005", "abc123", "tok5");
        startServer();
        // Built directly, not through showMine, so the test keeps the ActivityController and can
        // drive the lifecycle down to destroy.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the latest dialog is no longer showing before switching tabs.
        waitFor(() -> !latestDialog().isShowing());
        // The click, the forced transaction and the destroy all run while this block holds
        // server's lock. Any server code that locks the same object must wait until the activity
        // is destroyed.
        synchronized (server) {
            c.get().findViewById(R.id.rb_main_mine).performClick();
            // Runs the tab switch's fragment transaction now, so the Mine fragment is attached
            // before the activity is paused, stopped and destroyed.
            c.get().getSupportFragmentManager().executePendingTransactions();
            c.pause().stop().destroy();
        }
        // This is the only check after the destroy: waiting again must end without an exception.
        waitFor(() -> !latestDialog().isShowing());
    }
}
