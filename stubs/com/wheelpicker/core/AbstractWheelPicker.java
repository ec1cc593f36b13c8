// Stand-in for the wheel picker library (com.wheelpicker): one wheel: it shows the adapter's items around the current one, and a vertical drag
// turns it by whole items (the listener is told of the item it stops on, and of the item it shows when its items change).
package com.wheelpicker.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public abstract class AbstractWheelPicker<T> extends View {
    protected ListAdapter<T> adapter;
    protected int currentItem;
    protected OnWheelPickedListener<T> listener;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint();
    protected int itemSpace = 20;
    protected int visibleItemCount = 5;
    /**
     * shadowGravity, shadowFactor, flingAnimFactor and overOffset are only stored in this stub and
     * never read, unlike in the library's wheel, which draws or scrolls with them.
     */
    protected int shadowGravity;
    protected float shadowFactor;
    protected float flingAnimFactor = 1;
    protected float fingerMoveFactor = 1;
    protected float overOffset;
    private float downY;
    private final Runnable redraw = this::onDataChanged;

    public AbstractWheelPicker(Context context) {
        this(context, null);
    }

    public AbstractWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(40);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(ListAdapter<T> adapter) {
        if (this.adapter != null) this.adapter.forget(redraw);
        this.adapter = adapter;
        if (adapter != null) adapter.observe(redraw);
        onDataChanged();
    }

    public ListAdapter<T> getAdapter() {
        return adapter;
    }

    /** New items: the wheel stays on its item (or the last one), and the listener is told of it as not picked by the user. */
    private void onDataChanged() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        invalidate();
        if (listener != null && count > 0) listener.onWheelPicked(this, currentItem, adapter.getItem(currentItem), false);
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getCount();
        currentItem = count == 0 ? Math.max(0, index) : Math.max(0, Math.min(count - 1, index));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnWheelPickedListener(OnWheelPickedListener<T> listener) {
        this.listener = listener;
    }

    /** Turns the wheel to an item as a user would: the listener is told. */
    public void scrollTo(int index) {
        setCurrentItem(index);
        if (listener != null && adapter != null && adapter.getCount() > 0) {
            listener.onWheelPicked(this, currentItem, adapter.getItem(currentItem), true);
        }
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setLineStorkeWidth(int width) {
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShadowGravity(int gravity) {
        shadowGravity = gravity;
    }

    public void setShadowFactor(float factor) {
        shadowFactor = factor;
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public void setFlingAnimFactor(float factor) {
        flingAnimFactor = factor;
    }

    public void setFingerMoveFactor(float factor) {
        fingerMoveFactor = factor;
    }

    public void setOverOffset(float offset) {
        overOffset = offset;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    protected int itemHeight() {
        return (int) (textPaint.getTextSize() + itemSpace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (textPaint.getTextSize() * 4), widthMeasureSpec),
                resolveSize(itemHeight() * visibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        int h = itemHeight();
        int center = getHeight() / 2;
        float size = textPaint.getTextSize(), widest = 1;
        for (int index = 0; index < adapter.getCount(); index++) widest = Math.max(widest, textPaint.measureText(adapter.getItemText(index)));
        textPaint.setTextSize(Math.min(size, size * getWidth() * 0.9f / widest)); // narrow wheels draw their words smaller, so they don't overlap
        for (int offset = -visibleItemCount / 2; offset <= visibleItemCount / 2; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= adapter.getCount()) continue;
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, center + offset * h + textPaint.getTextSize() / 3, textPaint);
        }
        textPaint.setTextSize(size);
        canvas.drawLine(0, center - h / 2f, getWidth(), center - h / 2f, linePaint);
        canvas.drawLine(0, center + h / 2f, getWidth(), center + h / 2f, linePaint);
    }

    /**
     * Here the wheel moves only on release, by whole items and with no animation, while the
     * library's wheel follows the finger as it drags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int items = Math.round((downY - event.getY()) * fingerMoveFactor / itemHeight());
                scrollTo(currentItem + items);
                return true;
            default:
                return true;
        }
    }
}
