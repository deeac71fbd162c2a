/*
 * Opens the contract page for one loan and checks that only that loan's contracts are listed, in
 * order. Clicking a row starts the web page with that contract's address and the type "borrow".
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.JdWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OwnBorrowContractActivityTest extends ServerTestBase {

    // 借款合同：列出这笔借款的合同，点一行打开它的页面
    @Test
    public void listsContractsAndOpensOne() throws Exception {
        addMember("13800000001", "abc123", "tok1");
        add("loans", "{borrowId:'7',memberPhone:'13800000001',status:'5',contracts:[{title:'借款协议',url:'http://h/a'},{title:'咨询服务协议',url:'http://h/b'}]}");
        // Loan 8's contract belongs to another loan; waiting for exactly two children shows it was
        // filtered out.
        add("loans", "{borrowId:'8',memberPhone:'13800000001',status:'6',contracts:[{title:'另一笔的协议',url:'http://h/c'}]}");
        startServer();
        OwnBorrowContractActivity page = start(OwnBorrowContractActivity.class,
                new Intent(context(), OwnBorrowContractActivity.class).putExtra("borrow_id", "7"));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_own_borrw);
        // Each row is a single TextView holding the contract title.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("借款协议", ((TextView) list.getChildAt(0)).getText().toString());
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("咨询服务协议", second.getText().toString());
        second.performClick();
        Intent web = waitStarted(page, JdWebViewActivity.class);
        assertEquals("http://h/b", web.getStringExtra("webContent"));
        assertEquals("borrow", web.getStringExtra("type"));
    }
}
