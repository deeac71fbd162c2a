/*
 * Shows a splash screen that waits three seconds, or less if the skip text is tapped. It then
 * opens the guide screen on the first launch and the main screen on every launch after that.
 * initEvent starts the countdown, and either its finish or the skip tap calls skipActivity;
 * onDestroy cancels the timer if the activity goes away first.
 */
package com.melrilia.xianjindai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrilia.xianjindai.R;
import com.melrilia.xianjindai.base.BaseActivity;
import com.melrilia.xianjindai.main.MainActivity;
import com.melrilia.xianjindai.utils.SharedManager;
import com.melrilia.xianjindai.view.AdvancedCountdownTimer;

public class WelcomeActivity extends BaseActivity {

    private AdvancedCountdownTimer cdt;

    @Override
    protected int initLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        skip();
    }

    private void skipActivity() {
        //判断是否为第一次进入
        boolean isFirst = SharedManager.getInstance(WelcomeActivity.this).getBooleanData("is_first", true);
        // The flag reads true when it was never saved and is set false before leaving, so only the
        // first launch reaches GuideActivity.
        if (isFirst) {
            SharedManager.getInstance(WelcomeActivity.this).saveBooleanData("is_first", false);
            Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 倒计时跳过
     */
    private void skip() {
        final TextView tvSkip = (TextView) findViewById(R.id.tv_skip);
        // The timer runs 3000 ms in 1000 ms steps; a tick with 2500 ms left shows 2500 / 1000 = 2
        // by integer division, giving "2s后跳过".
        cdt = new AdvancedCountdownTimer(3000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished, int percent) {
                tvSkip.setText(millisUntilFinished / 1000 + "s后跳过");
            }

            @Override
            public void onFinish() {
                skipActivity();
            }
        };
        cdt.start();

        tvSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling after navigating keeps the timer's onFinish from opening the next
                // screen a second time.
                skipActivity();
                cdt.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cdt stays null only if skip never ran; cancelling stops the timer from navigating after
        // this screen is gone.
        if (cdt != null) {
            cdt.cancel();
        }
    }
}
