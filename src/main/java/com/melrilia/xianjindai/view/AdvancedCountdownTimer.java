/*
 * Counts down on the main looper by re-posting one Runnable that reports progress, then subtracts
 * the next step from mRemain. start resets mRemain and posts the first run, and cancel removes any
 * pending run.
 */
package com.melrilia.xianjindai.view;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时：start 后立即回调一次 onTick，之后每隔 countDownInterval 回调一次，时间到回调 onFinish。
 * percent 为已走过的百分比（0-100）。回调都在主线程。
 */
public abstract class AdvancedCountdownTimer {
    private final long mMillisInFuture;
    private final long mInterval;
    private long mRemain;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A zero total goes straight to onFinish with no tick, which also keeps the percent
            // formula from dividing by zero.
            if (mRemain <= 0) {
                onFinish();
                return;
            }
            // With 10000 ms total and 1000 ms interval, the third run sees mRemain 8000 and
            // reports (10000-8000)*100/10000 = 20.
            onTick(mRemain, (int) ((mMillisInFuture - mRemain) * 100 / mMillisInFuture));
            // The last step shrinks to what remains: with 2500 ms and 1000 ms, ticks come at 2500,
            // 1500 and 500, and onFinish follows 500 ms after the last tick.
            long delay = Math.min(mInterval, mRemain);
            mRemain -= delay;
            mHandler.postDelayed(this, delay);
        }
    };

    public AdvancedCountdownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished, int percent);

    public abstract void onFinish();

    public void start() {
        // Cancelling first means a restart never leaves two chains of posts running.
        cancel();
        mRemain = mMillisInFuture;
        mHandler.post(mTick);
    }

    public void cancel() {
        mHandler.removeCallbacks(mTick);
    }
}
