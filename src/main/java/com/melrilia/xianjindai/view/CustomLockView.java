/*
 * Draws a 3x3 grid of circles placed by cx and cy in thirds of the view, and collects a touch
 * pattern into mSelected. onTouchEvent adds each point the finger comes near. On lift it copies
 * the order into an int array, compares that with mFirst and reports through the listener. onDraw
 * fills the selected points and links them in order, ending at the latest finger position.
 */
package com.melrilia.xianjindai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 九宫格手势密码，点的序号 0-8 从左到右、从上到下。
 * 第一次画完回调 onComplete；之后再画，与第一次相同回调 onComplete，不同回调 onError（第一次的图案保留）。
 */
public class CustomLockView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mSelected = new ArrayList<Integer>();
    /**
     * The first reported pattern; it is set once and nothing in this class resets it.
     */
    private int[] mFirst;
    /**
     * The latest touch position, used by onDraw for the trailing segment to the finger.
     */
    private float mX, mY;
    private OnCompleteListener mListener;

    public CustomLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(6);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    private float cx(int i) {
        // Column centre: index 5 is column 2, so on a 300-wide view x = 2.5*300/3 = 250.
        return (i % 3 + 0.5f) * getWidth() / 3;
    }

    private float cy(int i) {
        // Row centre: index 5 is row 1, so on a 300-high view y = 1.5*300/3 = 150.
        return (i / 3 + 0.5f) * getHeight() / 3;
    }

    private float radius() {
        // A tenth of the shorter side, e.g. 30 on a 300x300 view.
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mX = event.getX();
        mY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mSelected.clear();
                // 不 break：按下的位置也检测落点
            case MotionEvent.ACTION_MOVE:
                // 手指经过的点依次加入
                for (int i = 0; i < 9; i++) {
                    // The hit range is 1.5 radii, which is 45 on 300x300, so a finger at (90,50)
                    // selects point 0 at (50,50). contains keeps each point to a single entry.
                    if (!mSelected.contains(i) && Math.hypot(mX - cx(i), mY - cy(i)) < radius() * 1.5) {
                        mSelected.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The selection order is kept, so 0,4,8 and 8,4,0 are different patterns.
                int[] indexs = new int[mSelected.size()];
                for (int i = 0; i < indexs.length; i++) {
                    indexs[i] = mSelected.get(i);
                }
                mSelected.clear();
                // An empty pattern, or a missing listener, reports nothing and leaves mFirst
                // unset.
                if (indexs.length > 0 && mListener != null) {
                    if (mFirst == null) {
                        mFirst = indexs;
                        mListener.onComplete(indexs);
                    } else if (Arrays.equals(mFirst, indexs)) {
                        mListener.onComplete(indexs);
                    } else {
                        mListener.onError();
                    }
                }
                break;
        }
        // Redrawing on every event lets the trailing line follow the finger; returning true keeps
        // MOVE and UP coming.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        for (int i = 0; i < 9; i++) {
            boolean on = mSelected.contains(i);
            mPaint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(on ? 0xFFFF8F00 : 0xFF999999);
            canvas.drawCircle(cx(i), cy(i), r, mPaint);
        }
        // 连线：已选的点之间以及最后一点到手指
        mPaint.setColor(0xFFFF8F00);
        for (int i = 0; i < mSelected.size(); i++) {
            int a = mSelected.get(i);
            boolean last = i == mSelected.size() - 1;
            // The last selected point's line runs to the finger; after UP mSelected is empty, so
            // no lines remain.
            canvas.drawLine(cx(a), cy(a), last ? mX : cx(mSelected.get(i + 1)), last ? mY : cy(mSelected.get(i + 1)), mPaint);
        }
    }

    public interface OnCompleteListener {
        void onComplete(int[] indexs);

        void onError();
    }
}
