// Stand-in for RangeSeekBar (com.jaygoo.widget): the RangeSeekBar laid out upright, minimum at the bottom.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(thumb(), widthMeasureSpec), resolveSize(8 * thumb(), heightMeasureSpec));
    }

    @Override
    protected float fraction(MotionEvent event) {
        int length = getHeight() - getPaddingTop() - getPaddingBottom();
        return length <= 0 ? 0 : (getHeight() - getPaddingBottom() - event.getY()) / length;
    }
}
