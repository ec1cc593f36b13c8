// Stand-in for RangeSeekBar (com.jaygoo.widget): a slider over [min, max] (the layout's rsb_min and rsb_max, else 0 to 100, until set) drawn as a bar and its
// thumb; the left thumb follows a drag along the bar up to the right one, which stands at the end until set; it reports
// the start of a drag, each change and the end to its listener. Once a screen sets the indicator's text format, the left value so
// formatted (e.g. "30 km") is drawn above the thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    protected float minProgress = 0;
    protected float maxProgress = 100;
    protected float minInterval;
    protected final SeekBar leftSeekBar = new SeekBar();
    protected final SeekBar rightSeekBar = new SeekBar();
    protected String indicatorTextStringFormat;
    protected String indicatorTextDecimalFormat = "0";
    protected OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    {
        rightSeekBar.progress = maxProgress;
    }

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rsb_min".equals(attrs.getAttributeName(i))) minProgress = Float.parseFloat(attrs.getAttributeValue(i));
            if ("rsb_max".equals(attrs.getAttributeName(i))) rightSeekBar.progress = maxProgress = Float.parseFloat(attrs.getAttributeValue(i));
        }
        leftSeekBar.progress = minProgress;
    }

    public void setRange(float min, float max) {
        setRange(min, max, minInterval);
    }

    public void setRange(float min, float max, float minInterval) {
        float right = rightSeekBar.progress >= maxProgress ? max : rightSeekBar.progress;
        minProgress = min;
        maxProgress = max;
        this.minInterval = minInterval;
        setProgress(leftSeekBar.progress, right);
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
        invalidate();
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(thumb(), widthMeasureSpec), resolveSize(thumb() * (indicatorTextStringFormat == null ? 1 : 2), heightMeasureSpec));
    }

    protected int thumb() {
        return (int) (24 * getResources().getDisplayMetrics().density);
    }

    /** The bar, blue up to the left thumb, and the thumb, under the indicator if set; a bar taller than wide runs upward. */
    @Override
    protected void onDraw(Canvas canvas) {
        float length = Math.max(getWidth(), getHeight()), r = Math.min(getWidth(), getHeight()) / 2f, y = r;
        boolean indicator = indicatorTextStringFormat != null && getHeight() <= getWidth();
        if (getHeight() > getWidth()) {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        } else if (indicator) {
            r = Math.min(r, thumb() / 2f);
            y = getHeight() - r;
        }
        float f = maxProgress > minProgress ? (leftSeekBar.progress - minProgress) / (maxProgress - minProgress) : 0;
        float x = r + f * (length - 2 * r);
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, y, length - r, y, paint);
        paint.setColor(Color.rgb(59, 190, 204));
        canvas.drawLine(r, y, x, y, paint);
        canvas.drawCircle(x, y, r, paint);
        if (indicator) {
            String text = getIndicatorText();
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(r);
            paint.setTextAlign(Paint.Align.CENTER);
            float half = paint.measureText(text) / 2;
            canvas.drawText(text, Math.max(half, Math.min(length - half, x)), y - 1.5f * r, paint);
        }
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
        invalidate();
        return true;
    }
}
