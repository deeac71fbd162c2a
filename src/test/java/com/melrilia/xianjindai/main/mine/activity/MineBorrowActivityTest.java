/*
 * Exercises the my-loans list through the test server: paging, cancelling a pending loan, opening
 * contracts, retrying failed loads, and how each loan status shows in a row. open starts the
 * server and enters the page from the mine page; callers must seed members and loans before
 * calling it. As with the trade list, item counts are the rows shown plus two.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineBorrowActivityTest extends ServerTestBase {

    private MineBorrowActivity page;
    private XRecyclerView list;

    private void open() throws Exception {
        startServer();
        page = fromMine(R.id.tv_mine_borrow, MineBorrowActivity.class);
        list = (XRecyclerView) page.findViewById(R.id.xrv_mine_borrow);
        waitFor(() -> list.getAdapter() != null);
    }

    // 我的借款：每页 20 条，滑到底加载下一页，短页之后不再请求；待审核的借款确认后取消并重新加载；“查看合同”打开合同
    @Test
    public void pagesCancelsAndOpensContracts() throws Exception {
        addMember("13800000001", "abc123", "tok1");
        // Only loan 1 has status '1', the only status that shows a cancel button, and it carries
        // every money field whose formatting is checked.
        add("loans", "{borrowId:'1',borrowNo:'JK001',memberPhone:'13800000001',status:'1',money:1000,duration:'14天',fee:28,repaymentMoney:1042,endDate:'2026-09-01'}");
        // Loans 2 to 25 make 25 in total, so the first page holds 20 and the second holds 5.
        for (int i = 2; i <= 25; i++) {
            add("loans", "{borrowId:'" + i + "',borrowNo:'JK0" + i + "',memberPhone:'13800000001',status:'6',money:500,duration:'7天',contracts:[{title:'借款协议',url:'http://h/c" + i + "'}]}");
        }
        open();
        assertEquals(22, list.getAdapter().getItemCount());
        View first = row(list, 1);
        assertEquals("JK001", text(first, R.id.tv_borrow_no));
        assertEquals("1000.00", text(first, R.id.tv_borrow_money));
        assertEquals("14天", text(first, R.id.tv_duration));
        assertEquals("1042.00", text(first, R.id.tv_reimbursement));
        assertEquals("28.00", text(first, R.id.tv_fee));
        assertEquals("2026-09-01", text(first, R.id.tv_end_date));

        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_cancel_borrow).getVisibility());
        first.findViewById(R.id.tv_cancel_borrow).performClick();
        Dialog dialog = latestDialog();
        assertEquals("是否确认取消该笔借款？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitToast("取消成功");
        // The cancel triggers a reload, so the new status shows up in row 1 asynchronously.
        waitFor(() -> "已取消".equals(text(row(list, 1), R.id.tv_status)));

        row(list, 2).findViewById(R.id.tv_has_contract).performClick();
        // Row 2 is loan 2, so its borrow id is passed to the contract page.
        assertEquals("2", waitStarted(page, OwnBorrowContractActivity.class).getStringExtra("borrow_id"));

        // An error status and then an unreachable port must not advance the page counter; the
        // third load still brings page two, giving 25+2.
        answerErrorStatus(); // 加载更多失败（错误状态、连不上）后再加载，取的还是没拿到的那一页
        loadMore(list);
        System.setProperty("xjd.baseurl", "http://127.0.0.1:1/");
        loadMore(list);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        System.setProperty("xjd.baseurl", server.baseUrl());
        loadMore(list);
        assertEquals(27, list.getAdapter().getItemCount());
        // The previous network-failure toast is cleared so that assertNull below can detect a new
        // one.
        ShadowToast.reset();
        server.stop(); // 最后一页不满 20 条：再滑到底也不再请求
        scrollToEnd(list);
        Thread.sleep(200);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        server = null;
    }

    // 首次加载回错误状态后仍能下拉刷新
    @Test
    public void pullAfterFailedFirstLoad() throws Exception {
        addMember("13800000001", "abc123", "tok1");
        add("loans", "{borrowId:'1',memberPhone:'13800000001',status:'1',money:500}");
        startServer();
        answerErrorStatus();
        page = start(MineBorrowActivity.class, null);
        list = (XRecyclerView) page.findViewById(R.id.xrv_mine_borrow);
        waitFor(() -> list.getAdapter() != null);
        System.setProperty("xjd.baseurl", server.baseUrl());
        pullToRefresh(list);
        // One loan plus two extra items.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    // 状态文字、逾期费（0 显示 --）、合同（没有时“未生成”）、取消和已还清只在对应状态显示
    @Test
    public void rowBranches() throws Exception {
        addMember("13800000001", "abc123", "tok1");
        // Loan i has status i, so row i shows the label at index i-1.
        for (int i = 1; i <= 9; i++) {
            add("loans", "{borrowId:'" + i + "',memberPhone:'13800000001',status:'" + i + "',money:500}");
        }
        // Loan 10 repeats status 8 but adds a late fee and a contract, setting it against row 8,
        // which has neither.
        add("loans", "{borrowId:'10',memberPhone:'13800000001',status:'8',expiredMoney:12.5,contracts:[{title:'t',url:'u'}]}");
        open();
        String[] labels = {"待审核", "审核中", "审核通过", "审核未通过", "还款中", "已完成", "已取消", "逾期", "已充值", "逾期"};
        for (int i = 1; i <= 10; i++) {
            View r = row(list, i);
            assertEquals(labels[i - 1], text(r, R.id.tv_status));
            // Only status 1 shows the cancel button, and only status 6 shows the paid-off icon.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, r.findViewById(R.id.tv_cancel_borrow).getVisibility());
            assertEquals(i == 6 ? View.VISIBLE : View.GONE, r.findViewById(R.id.iv_has_payment).getVisibility());
        }
        View plain = row(list, 8), late = row(list, 10);
        // A missing late fee shows as "--"; 12.5 is formatted to two decimals.
        assertEquals("--元（5‰/日）", text(plain, R.id.tv_late_charge));
        assertEquals("12.50元（5‰/日）", text(late, R.id.tv_late_charge));
        assertEquals("未生成", text(plain, R.id.tv_has_contract));
        assertEquals(page.getResources().getColor(R.color.y_blue_main), ((TextView) plain.findViewById(R.id.tv_has_contract)).getCurrentTextColor());
        assertEquals("查看合同", text(late, R.id.tv_has_contract));
        assertEquals(page.getResources().getColor(R.color.y_yellow), ((TextView) late.findViewById(R.id.tv_has_contract)).getCurrentTextColor());
        // 回收的行曾显示有合同的借款，再显示“未生成”时点它什么也不打开
        for (int i = 9; i >= 1; i--) {
            // None of loans 1 to 9 has a contract, so no click in this loop may start an activity.
            row(list, i).findViewById(R.id.tv_has_contract).performClick();
        }
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
