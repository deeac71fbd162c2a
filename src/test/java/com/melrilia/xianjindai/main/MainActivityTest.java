/*
 * Tests the three bottom tabs of MainActivity against the fake server. page looks up the live
 * fragment of a class in the support FragmentManager, tab clicks a radio button and idles, and
 * phone reads the phone label on the mine page. One test checks that each fragment is created only
 * when its tab is first shown, and that switching tabs hides or shows the fragments. The other
 * posts string events on the default EventBus and checks that the mine page reloads for whichever
 * member token the app currently holds.
 */
package com.melrilia.xianjindai.main;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.ServerTestBase;
import com.melrilia.xianjindai.activity.LoginActivity;
import com.melrilia.xianjindai.main.borrow.fragment.BorrowFragment;
import com.melrilia.xianjindai.main.mine.fragment.MineFragment;
import com.melrilia.xianjindai.main.more.fragment.MoreFragment;
import com.melrilia.xianjindai.utils.SharedManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends ServerTestBase {

    private MainActivity main;

    /**
     * Returns the first attached fragment of that class, or null when that tab has never been
     * shown; that null is what proves lazy creation.
     */
    private Fragment page(Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private String phone() {
        return ((TextView) main.findViewById(R.id.tv_phone_num)).getText().toString();
    }

    // 借款 / 我的 / 更多 切换三个页面；页面第一次显示时才建，并在那时加载数据
    @Test
    public void tabsCreateTheirPageWhenFirstShown() throws Exception {
        // The server is started before MainActivity so the borrow page's first load has someone to
        // answer it.
        addMember("13800000001", "abc123", "tok1");
        startServer();
        main = start(MainActivity.class, null);
        Fragment borrow = page(BorrowFragment.class);
        assertNull(page(MineFragment.class));
        assertNull(page(MoreFragment.class));

        tab(R.id.rb_main_mine);
        // The mine page loads its member over the network, so the test polls until the phone
        // arrives.
        waitFor(() -> "13800000001".equals(phone()));
        Fragment mine = page(MineFragment.class);
        assertTrue(borrow.isHidden());
        assertFalse(mine.isHidden());

        tab(R.id.rb_main_more);
        assertTrue(mine.isHidden());
        assertFalse(page(MoreFragment.class).isHidden());

        tab(R.id.rb_main_borrow);
        assertFalse(borrow.isHidden());
        assertTrue(page(MoreFragment.class).isHidden());
        // Getting back the same instance shows the borrow page is re-shown, not rebuilt.
        assertEquals(borrow, page(BorrowFragment.class));
    }

    // "login_success"、"save_success"、"sign_out" 让页面重新加载（换了登录的会员，显示随之变化）
    @Test
    public void stringEventsRefreshThePages() throws Exception {
        // The member added last supplies the token the app holds, so 13800000001 is shown first.
        addMember("13800000002", "abc123", "tok2");
        addMember("13800000001", "abc123", "tok1");
        startServer();
        main = start(MainActivity.class, null);
        tab(R.id.rb_main_mine);
        waitFor(() -> "13800000001".equals(phone()));

        addMember("13800000002", "abc123", "tok2"); // 只为把 tok2 存进应用
        EventBus.getDefault().post("login_success");
        waitFor(() -> "13800000002".equals(phone()));

        addMember("13800000001", "abc123", "tok1");
        EventBus.getDefault().post("save_success");
        waitFor(() -> "13800000001".equals(phone()));

        // With no token, the sign_out refresh must send the user to the login screen.
        SharedManager.getInstance(context()).clearToken();
        EventBus.getDefault().post("sign_out");
        waitStarted(main, LoginActivity.class);
    }
}
