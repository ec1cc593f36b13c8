/*
 * An index strip for a sorted list: it draws its labels top to bottom in equal slots and reports
 * which label a touch falls on. onDraw records the view size and slot height, and onTouchEvent
 * turns the touch y into a label index using the recorded height. The labels default to A–Z and
 * can be replaced with setStrAry.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ViewForSortList extends View {

    public float width, height;// 宽高
    /**
     * Written by onDraw and read by onTouchEvent, so touch mapping uses the size from the last
     * draw.
     */
    public float itemHeight, lineHeight, descent;// 每个item的高度、文字高度和文字的descent
    // 字母表
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};
    /**
     * A single Paint reused across draws; onDraw resets all of its settings on each pass.
     */
    public Paint paint = new Paint();
    public Context context;

    /**
     * Receives the touched label's index and text on each touch or move event inside the strip.
     */
    public interface OnTouchChangedListener {
        void onTouchChanged(int pos, String letter);
    }

    public OnTouchChangedListener listener;

    public ViewForSortList(Context context) {
        super(context);
        this.context = context;
        this.invalidate();
    }

    public ViewForSortList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.invalidate();
    }

    public ViewForSortList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.invalidate();
    }

    /**
     * Converts dp to pixels with the screen density; for example, 11dp at density 2.0 gives 22px.
     */
    public final int dpToPx(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);// 是否抗锯齿
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#3BBECC"));
        paint.setTextSize(dpToPx(context, 11));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 高和宽
        width = this.getWidth();
        height = this.getHeight();
        // A null or empty label array draws nothing; width and height are still recorded for touch
        // handling.
        if (letters == null || letters.length == 0) {
            return;
        }
        // Integer division of the view height. For example, 530px with 26 labels gives 20px slots,
        // and the 10px remainder stays blank at the bottom.
        itemHeight = this.getHeight() / letters.length;
        // ascent is negative, so descent minus ascent is the full text line height used to center
        // the text vertically.
        lineHeight = fm.descent - fm.ascent;
        descent = fm.descent;
        // 画字母
        for (int i = 0; i < letters.length; i++) {
            // The baseline is the slot center plus half the line height minus descent. With a 20px
            // slot, a 14px line and 3px descent, the first label sits at 10 + 7 − 3 = 14.
            canvas.drawText(letters[i],
                    width / 2,
                    itemHeight * i + itemHeight / 2 + lineHeight / 2
                            - descent, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击y坐标所占总高度的比例*letters数组的长度就等于点击letters中的个数.
        float y = event.getY();
        // Touches above or below the strip are consumed but not reported. Before the first draw
        // height is 0, so any touch with y above 0 is ignored.
        if (letters == null || letters.length == 0 || y < 0 || y > height) {
            return true;
        }

        // The fraction of the height times the label count. With height 520 and y 130, 0.25 × 26 =
        // 6.5, which truncates to 6, or "G".
        int pos = (int) (y / height * letters.length);
        // y 等于总高度时落在最后一个字母上
        if (pos >= letters.length) {
            // When y equals the full height the index comes out equal to the label count, so it is
            // clamped to the last label.
            pos = letters.length - 1;
        }

        if (listener != null) {
            listener.onTouchChanged(pos, letters[pos]);
        }
        // Always returns true so the view keeps receiving the move events that follow a press.
        return true;
    }


    public void setOnTouchChangedListener(OnTouchChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Passing null or an empty array makes the strip draw nothing and ignore touches.
     */
    public void setStrAry(String[] strAry){
        this.letters = strAry;
        this.invalidate();
    }

    public void setWordTextSize(int sp) {

    }
}
