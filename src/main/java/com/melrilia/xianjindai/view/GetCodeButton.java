/*
 * A TextView that acts as a verification-code button with a 60-second countdown. A click is passed
 * on to the registered OnCodeClickListener, and the caller then calls startCount to run the
 * countdown, which keeps the button disabled with the freeze background. stopCount cancels the
 * countdown early. A static counter of finished countdowns, shared by all instances, disables the
 * button for good after the fifth.
 */
package com.melrilia.xianjindai.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melrilia.xianjindai.R;

public class GetCodeButton extends TextView {
    private int normalBg;
    private int freezeBg;
    private int disabledBg;
    // 定义一个倒计时的内部类
    private CountDownTimer countDownTimer;
    /**
     * Counts countdowns that reached onFinish. It is static, so it is shared by every instance and
     * reset to zero whenever any GetCodeButton is constructed.
     */
    private static int times = 0;
    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        times = 0;
        // The countdown runs 60000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {// 计时过程
                // Integer division drops the remainder, so 59400 ms left shows as 59.
                GetCodeButton.this.setText(String.format("重新获取(%d)", millisUntilFinished / 1000));
                // 防止计时过程中重复点击
                GetCodeButton.this.setEnabled(false);
                GetCodeButton.this.setBackgroundResource(freezeBg);

            }

            @Override
            public void onFinish() {// 计时完毕时触发
                // The increment comes before the check. After the fourth finish times is 4, which
                // is at most 4, so the button is enabled again; the fifth makes it 5 and disables
                // it.
                times ++;
                GetCodeButton.this.setText("重新获取");
                GetCodeButton.this.setTextColor(getResources().getColor(R.color.s_orangle));
                if(times <= 4){
                    GetCodeButton.this.setEnabled(true);
                    GetCodeButton.this.setBackgroundResource(normalBg);
                }else{
                    GetCodeButton.this.setEnabled(false);
                    GetCodeButton.this.setBackgroundResource(disabledBg);
                }

            }
        };
        // normalBg is still 0 here because the three-id setter can only run after construction,
        // and a resource id of 0 removes the background.
        setBackgroundResource(normalBg);
        this.setText("获取验证码");
        // 按钮设置点击监听事件
        this.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are ignored once five countdowns have finished; the countdown itself only
                // starts when startCount is called.
                if (times <= 4)
                    onCodeClickListener.OnClick(v);
            }
        });
    }
    public void startCount(){
        setTextColor(getResources().getColor(R.color.s_orangle));
        if (times <= 4)
            countDownTimer.start();
    }

    private OnCodeClickListener onCodeClickListener;

    public void setOnCodeClickListener(OnCodeClickListener listener){
        this.onCodeClickListener = listener;
    }

    /**
     * Stores the drawables that the countdown, finish and stop paths switch between, and applies
     * the normal one right away.
     */
    public void setBackgroundResource(int normalDrawableId, int freezeDrawableId,
                                      int disabledDrawableId) {
        this.normalBg = normalDrawableId;
        this.freezeBg = freezeDrawableId;
        this.disabledBg = disabledDrawableId;
        this.setBackgroundResource(normalDrawableId);
    }

    /*
     * 停止已启动的定时器，恢复"获取验证码"的初始状态
     *
     * */
    public void stopCount(){
        // Cancelling does not call onFinish, so a stopped countdown does not add to times.
        countDownTimer.cancel();
        this.setText("获取验证码");
        this.setTextColor(getResources().getColor(R.color.s_orangle));
        // Same limit as onFinish: after the fifth finished countdown the button stays disabled.
        if(times <= 4){
            this.setEnabled(true);
            setBackgroundResource(normalBg);
        }else{
            this.setEnabled(false);
            setBackgroundResource(disabledBg);
        }
    }

}
