/*
 * Main screen with three tabs: the RadioGroup picks an index, and showTab hides every fragment
 * created so far, then adds or shows the chosen one in a single transaction. The activity
 * registers with EventBus in initData and unregisters in onDestroy; the String events for login,
 * sign-out and save make it rerun initData on each fragment created so far.
 */
package com.melrilia.xianjindai.main;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.base.BaseFragment;
import com.melrilia.xianjindai.main.borrow.fragment.BorrowFragment;
import com.melrilia.xianjindai.main.mine.fragment.MineFragment;
import com.melrilia.xianjindai.main.more.fragment.MoreFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：借款、我的、更多三个标签，标签第一次显示时才创建对应的 Fragment
 */
public class MainActivity extends BaseActivity {

    /**
     * Slot i holds the fragment for tab i (0 borrow, 1 mine, 2 more) and stays null until that tab
     * is first shown.
     */
    private BaseFragment[] fragments = new BaseFragment[3];

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        showTab(0);
    }

    @Override
    protected void initEvent() {
        RadioGroup rgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        // check runs before the listener is set, so the initial selection does not trigger a
        // second showTab(0).
        rgMainTab.check(R.id.rb_main_borrow);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_main_borrow:
                        showTab(0);
                        break;
                    case R.id.rb_main_mine:
                        showTab(1);
                        break;
                    case R.id.rb_main_more:
                        showTab(2);
                        break;
                }
            }
        });
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            // Example: the first tap on "mine" hides the borrow fragment, creates MineFragment and
            // adds it; a later tap only shows the existing instance, so its state is kept.
            fragments[index] = index == 0 ? new BorrowFragment() : index == 1 ? new MineFragment() : new MoreFragment();
            transaction.add(R.id.fl_main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
    }

    // 登录、退出登录、资料保存（含充值、提现返回）后刷新已创建的页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Any other string posted on the bus is ignored.
        if ("login_success".equals(event) || "sign_out".equals(event) || "save_success".equals(event)) {
            for (BaseFragment fragment : fragments) {
                if (fragment != null) {
                    fragment.initData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
