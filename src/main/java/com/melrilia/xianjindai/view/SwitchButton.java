/*
 * Draws an on/off switch over CompoundButton's checked state: clicks toggle isChecked, and onDraw
 * paints a rounded track and a white knob from that state.
 */
package com.melrilia.xianjindai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：点击切换开/关，开为橙色滑轨、滑块在右，关为灰色滑轨、滑块在左
 */
public class SwitchButton extends CompoundButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clicks then reach CompoundButton's performClick, which toggles the checked state.
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The redraw makes the colour and knob side follow setChecked calls from code too.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50x30 dp, which is 100x60 px at density 2; resolveSize keeps that unless the
        // parent's spec is exact or a smaller maximum.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(isChecked() ? 0xFFFF8F00 : 0xFFCCCCCC);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The knob radius is half the height less 3px, with the knob at either end; on 100x60 it
        // sits at x 30 or 70 with radius 27.
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 3, mPaint);
    }
}
