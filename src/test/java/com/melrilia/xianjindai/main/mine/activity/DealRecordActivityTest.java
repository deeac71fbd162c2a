/*
 * Drives the trade record page against the test server and checks its rows, paging and type
 * filter. open seeds one member's trades from a string of type characters, plus one trade of
 * another member, then enters the page from the mine page and waits for the list adapter. Item
 * counts are always the number of trades shown plus two, so 20 trades give 22 and 25 give 27.
 * settle must run after each drawer click, because the drawer's animation only moves when
 * computeScroll is called by hand.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DealRecordActivityTest extends ServerTestBase {

    private DealRecordActivity page;
    private XRecyclerView list;

    // 抽屉的动画一帧一帧走完（Robolectric 不绘制）
    private void settle(DrawerLayout drawer) {
        // Sixty steps of computeScroll, each followed by idle, are enough for the drawer to finish
        // opening or closing; with fewer, isDrawerOpen can still report the old state.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            idle();
        }
    }

    // types 的第 i 个字符是第 i 笔交易的类型；另一会员的交易不显示
    private void open(String types) throws Exception {
        addMember("13800000001", "abc123", "tok1");
        for (int i = 0; i < types.length(); i++) {
            // Trade i gets day 10+i and money 100+i, so the first trade shows 100.00 and the date
            // ending in 10.
            add("trades", "{memberPhone:'13800000001',date:'2026-07-" + (10 + i) + "',money:" + (100 + i) + ",type:'" + types.charAt(i) + "'}");
        }
        // This trade belongs to a different phone; if it were listed, every count below would be
        // one higher.
        add("trades", "{memberPhone:'13900000000',date:'2026-07-01',money:1,type:'4'}");
        startServer();
        page = fromMine(R.id.tv_deal_record, DealRecordActivity.class);
        list = (XRecyclerView) page.findViewById(R.id.xrv_deal_record);
        // The first page arrives asynchronously, and the adapter exists only once it has been
        // handled.
        waitFor(() -> list.getAdapter() != null);
    }

    // 交易记录：日期、金额、类型文字和图标；每页 20 条，滑到底加载下一页，短页之后不再请求
    @Test
    public void listsAndPages() throws Exception {
        // Twenty-one type 0 trades plus "1124" make 25 trades, so the first page holds 20 and the
        // second holds 5.
        open("000000000000000000000" + "1124");
        // Twenty rows plus the two extra items.
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("2026-07-10", text(row(list, 1), R.id.tv_trans_date));
        assertEquals("100.00", text(row(list, 1), R.id.tv_trans_money));
        scrollToEnd(list);
        // After the second page, 25 rows plus two extra items gives 27.
        waitFor(() -> list.getAdapter().getItemCount() == 27);
        // Row n is trade n-1, so row 22 is the first '1', row 24 is the '2', and row 25 is the
        // '4'.
        int[] rows = {1, 22, 24, 25};
        String[] labels = {"充值还款", "提现", "还款成功", "项目放款"};
        int[] icons = {R.drawable.deal_refund, R.drawable.deal_get, R.drawable.deal_succeed, R.drawable.deal_put};
        for (int i = 0; i < rows.length; i++) {
            View r = row(list, rows[i]);
            assertEquals(labels[i], text(r, R.id.tv_status));
            assertEquals(icons[i], shadowOf(((ImageView) r.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());
        }
        // Once the server is stopped, any further request would fail and raise a network toast; no
        // toast proves no request was sent.
        server.stop(); // 最后一页不满 20 条：再滑到底也不再请求
        server = null;
        scrollToEnd(list);
        // Gives an unwanted request time to fail before the toast is checked.
        Thread.sleep(200);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // 首次加载回错误状态后仍能下拉刷新；加载更多失败（错误状态、连不上）后再加载，取的还是没拿到的那一页
    @Test
    public void failedLoadsRetried() throws Exception {
        addMember("13800000001", "abc123", "tok1");
        for (int i = 0; i < 25; i++) add("trades", "{memberPhone:'13800000001',date:'2026-07-01',money:1,type:'0'}");
        startServer();
        // The base URL read next is the one that answers with an error status, and it is reused
        // later for a failing load-more.
        answerErrorStatus();
        String bad = System.getProperty("xjd.baseurl");
        page = start(DealRecordActivity.class, null);
        list = (XRecyclerView) page.findViewById(R.id.xrv_deal_record);
        waitFor(() -> list.getAdapter() != null);
        // The refresh must go to the real server, so the first-page count of 22 comes from the
        // pull and not from the failed first load.
        System.setProperty("xjd.baseurl", server.baseUrl());
        pullToRefresh(list);
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        // First an error status, then an unreachable port; neither may advance the page counter.
        System.setProperty("xjd.baseurl", bad);
        loadMore(list);
        System.setProperty("xjd.baseurl", "http://127.0.0.1:1/");
        loadMore(list);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        System.setProperty("xjd.baseurl", server.baseUrl());
        loadMore(list);
        // 27 means the third load fetched page two; had the failures moved the counter past it,
        // the count would stay at 22.
        assertEquals(27, list.getAdapter().getItemCount());
    }

    // 抽屉筛选：选中的类型发给服务器，列表只有这一类，选中项高亮；没有记录时显示无数据
    @Test
    public void drawerFilter() throws Exception {
        // 22 trades of type 0, two of type 1 and one of type 2.
        open("0000000000000000000000" + "112");
        DrawerLayout drawer = (DrawerLayout) page.findViewById(R.id.drawer_layout);
        int[] menus = {R.id.tv_menu1, R.id.tv_menu2, R.id.tv_menu3, R.id.tv_menu4, R.id.tv_menu0};
        String[] labels = {null, "提现", "充值还款", "还款成功", null};
        // Type 0 has 22 trades but a page caps at 20, and tv_menu0 shows the first page of every
        // type; tv_menu1 matches none of this member's trades.
        int[] counts = {0, 2, 20, 1, 20};
        for (int k = 0; k < menus.length; k++) {
            page.findViewById(R.id.tv_title_right).performClick();
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
            page.findViewById(menus[k]).performClick();
            int count = counts[k];
            // count is copied into an effectively final local so the lambda can use it; the plus
            // two is for the extra items.
            waitFor(() -> list.getAdapter().getItemCount() == count + 2);
            for (int p = 1; p <= Math.min(count, 3); p++) {
                // Only the first three rows are checked, or fewer when the filter matches fewer
                // trades.
                if (labels[k] != null) assertEquals(labels[k], text(row(list, p), R.id.tv_status));
            }
            assertEquals(count == 0 ? View.VISIBLE : View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
            for (int id : menus) {
                TextView menu = (TextView) page.findViewById(id);
                // tv_menu0 never counts as chosen; even when it was clicked, it keeps the plain
                // background and text color.
                boolean chosen = id == menus[k] && id != R.id.tv_menu0;
                assertEquals(chosen ? R.drawable.bg_tv_deal_blue1 : R.drawable.bg_tv_deal_blue, shadowOf(menu.getBackground()).getCreatedFromResId());
                assertEquals(page.getResources().getColor(chosen ? R.color.y_white : R.color.y_blue1), menu.getCurrentTextColor());
            }
            // Choosing a menu item closes the drawer, so each round of the loop starts with the
            // drawer shut.
            settle(drawer);
            assertTrue(!drawer.isDrawerOpen(Gravity.RIGHT));
        }
    }
}
