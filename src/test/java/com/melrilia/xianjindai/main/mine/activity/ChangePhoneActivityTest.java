/*
 * Checks two screens without a server: each shows its toolbar title, and its back arrow finishes
 * it. On the phone screen the phone row only shows a toast, and on the card screen the commit
 * button leaves the page open, so neither screen submits anything here.
 */
package com.melrilia.xianjindai.main.mine.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePhoneActivityTest extends ServerTestBase {

    // 换手机号、换银行卡两个界面：标题和字段，手机号行只提示，返回关闭
    @Test
    public void changePhoneAndCardScreens() throws Exception {
        ChangePhoneActivity phone = start(ChangePhoneActivity.class, null);
        assertEquals("修改手机号", ((TextView) phone.findViewById(R.id.tv_title_toolbar)).getText().toString());
        // The row repeats its title as a toast and keeps the page open.
        phone.findViewById(R.id.ll_cp_phone).performClick();
        waitToast("修改手机号");
        assertFalse(phone.isFinishing());
        phone.findViewById(R.id.iv_back_toolbar).performClick();
        assertTrue(phone.isFinishing());

        ChangeBankCardActivity card = start(ChangeBankCardActivity.class, null);
        assertEquals("更换银行卡", ((TextView) card.findViewById(R.id.tv_title_toolbar)).getText().toString());
        EditText name = (EditText) card.findViewById(R.id.et_cb_name);
        // The name field accepts input.
        name.setText("张三");
        assertEquals("张三", name.getText().toString());
        // Commit does not finish the page.
        card.findViewById(R.id.bt_cb_commit).performClick();
        assertFalse(card.isFinishing());
        card.findViewById(R.id.iv_back_toolbar).performClick();
        assertTrue(card.isFinishing());
    }
}
