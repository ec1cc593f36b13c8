package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener each scroll position, when it reaches the top or the bottom,
 * and where it comes to rest after the finger is lifted.
 */
public class MyScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(MyScrollView scrollView, int y);

        void onScrollTop();

        void onScrollBottom();

        void onScrollStop(MyScrollView scrollView, int y);
    }

    public ScrollListener scrollListener;
    public int lastY = -1;

    /**
     * Checks every 50 ms after the finger is lifted; the scroll has stopped once two checks see
     * the same position.
     */
    public final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y == lastY) {
                if (scrollListener != null) {
                    scrollListener.onScrollStop(MyScrollView.this, y);
                }
            } else {
                lastY = y;
                postDelayed(this, 50);
            }
        }
    };

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        scrollListener.onScrollChanged(this, t);
        if (t == 0) {
            scrollListener.onScrollTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
            scrollListener.onScrollBottom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastY = getScrollY();
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }
}
