/*
 * Shows a clear button as the right compound drawable: a grey cross drawn from a Path and sized to
 * the text. It is visible only while the field has focus and text. The TextWatcher and
 * onFocusChanged both recompute visibility. onTouchEvent clears the text when a finger lifts over
 * the right padding area that holds the icon.
 */
package com.melrilia.xianjindai.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框：有焦点且有内容时右侧显示删除图标，点击图标清空内容
 */
public class EditTextDel extends EditText {
    private Drawable mDelDrawable;

    public EditTextDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 画一个灰色的叉作为删除图标
        Path path = new Path();
        path.moveTo(2, 2);
        path.lineTo(8, 8);
        path.moveTo(8, 2);
        path.lineTo(2, 8);
        // The path lives in a 10x10 standard box that PathShape scales to the bounds below; at a
        // 40px text size the strokes run from 8px to 32px.
        ShapeDrawable del = new ShapeDrawable(new PathShape(path, 10, 10));
        del.getPaint().setColor(Color.GRAY);
        del.getPaint().setStyle(Paint.Style.STROKE);
        del.getPaint().setStrokeWidth(1.2f);
        int size = (int) getTextSize();
        // setCompoundDrawables uses these bounds as given, so they must be set before the drawable
        // is attached.
        del.setBounds(0, 0, size, size);
        mDelDrawable = del;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit, so deleting the last character hides the icon.
                setDelVisible(hasFocus() && s.length() > 0);
            }
        });
    }

    private void setDelVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables from the layout stay; only the right slot is swapped.
        setCompoundDrawables(d[0], d[1], visible ? mDelDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus can change without typing: tabbing into a filled field shows the icon and leaving
        // it hides it.
        setDelVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起的位置落在删除图标上时清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        // super still handles the event, including the one that cleared the text.
        return super.onTouchEvent(event);
    }
}
