// Stand-in for RangeSeekBar (com.jaygoo.widget): a slider over [min, max] whose left thumb follows
// a drag along the bar; it reports the start of a drag, each change and the end to its listener.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    protected float minProgress = 0;
    protected float maxProgress = 100;
    protected float minInterval;
    protected final SeekBar leftSeekBar = new SeekBar();
    protected final SeekBar rightSeekBar = new SeekBar();
    protected String indicatorTextStringFormat = "%s";
    protected String indicatorTextDecimalFormat = "0";
    protected OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max) {
        setRange(min, max, minInterval);
    }

    public void setRange(float min, float max, float minInterval) {
        minProgress = min;
        maxProgress = max;
        this.minInterval = minInterval;
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    public void setProgress(float value) {
        setProgress(value, maxProgress);
    }

    /** The left value, rounded: the bar as a plain progress bar. */
    public int getProgress() {
        return Math.round(leftSeekBar.progress);
    }

    public void setProgress(int value) {
        setProgress((float) value);
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.progress = Math.max(minProgress, Math.min(maxProgress, leftValue));
        rightSeekBar.progress = Math.max(leftSeekBar.progress, Math.min(maxProgress, rightValue));
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false);
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setIndicatorTextStringFormat(String format) {
        indicatorTextStringFormat = format;
    }

    public void setIndicatorTextDecimalFormat(String format) {
        indicatorTextDecimalFormat = format;
    }

    /** The left value as the indicator shows it, e.g. "5 km". */
    public String getIndicatorText() {
        return String.format(indicatorTextStringFormat,
                new java.text.DecimalFormat(indicatorTextDecimalFormat).format(leftSeekBar.progress));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Where along the bar (0..1) the touch is. */
    protected float fraction(MotionEvent event) {
        int length = getWidth() - getPaddingLeft() - getPaddingRight();
        return length <= 0 ? 0 : (event.getX() - getPaddingLeft()) / length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float f = Math.max(0, Math.min(1, fraction(event)));
        float value = minProgress + f * (maxProgress - minProgress);
        if (minInterval > 0) value = minProgress + Math.round((value - minProgress) / minInterval) * minInterval;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this, true);
                break;
            case MotionEvent.ACTION_MOVE:
                leftSeekBar.progress = Math.min(value, rightSeekBar.progress);
                if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                leftSeekBar.progress = Math.min(value, rightSeekBar.progress);
                if (listener != null) {
                    listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
                    listener.onStopTrackingTouch(this, true);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
