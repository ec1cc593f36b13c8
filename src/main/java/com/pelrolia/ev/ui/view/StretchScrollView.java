/*
 * Adds a rubber-band drag to a ScrollView. When a touch starts in the stretch zone with the
 * content at an edge, dragging past that edge shifts the content by 30% of the finger travel, and
 * releasing animates it back. onLayout records the child's bounds in originalRect.
 * dispatchTouchEvent tracks the edge state and offsets the child, and onTouchEvent refuses to
 * scroll for touches that began outside the zone.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ConvertUtils;

public class StretchScrollView extends ScrollView {

    /**
     * Set on each ACTION_DOWN and read by onTouchEvent for the rest of that gesture.
     */
    public boolean touchInStretchZone;
    public float downY;
    public boolean atTop;
    public boolean atBottom;
    public boolean stretched;
    public Rect originalRect = new Rect();
    /**
     * The last scroll offset seen in onOverScrolled; isInStretchZone uses it to convert the margin
     * into the touch's on-screen y.
     */
    public int scrollY = 0;
    public View contentView;
    public ScrollListener scrollListener;

    /**
     * 判断触点是否在可拉伸区域
     */
    public final boolean isInStretchZone(final int x, final int y) {
        if (getChildCount() > 0) {
            // Assumes the single child is a ViewGroup whose first child has margin layout params;
            // any other structure throws a ClassCastException here.
            ViewGroup viewGroup = (ViewGroup) getChildAt(0);
            View viewChild0 = viewGroup.getChildAt(0);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) viewChild0.getLayoutParams();
            // Example: topMargin 400, scrollY 100 and 30dp at 3x density (90px) put the zone below
            // y=390.
            if (y > marginLayoutParams.topMargin -scrollY+ ConvertUtils.dp2px(30)) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }

    /**
     * 判断是否滚动到顶部
     */
    public final boolean isAtTop() {
        // Also reports the top when the viewport reaches past the content's end, for example
        // content shorter than the view, so short content counts as both top and bottom.
        return this.getScrollY() == 0 || contentView.getHeight() < this.getHeight()
                + this.getScrollY();
    }

    /**
     * 判断是否滚动到底部
     */
    public final boolean isAtBottom() {
        return contentView.getHeight() <= this.getHeight() + this.getScrollY();
    }

    public StretchScrollView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null == contentView) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchInStretchZone = isInStretchZone((int) ev.getX(), (int) ev.getY());
            if (!touchInStretchZone) {
                return super.dispatchTouchEvent(ev);
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edge state is captured at touch-down and kept by ACTION_MOVE only while the
                // content sits at an edge.
                atTop = isAtTop();
                atBottom = isAtBottom();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (stretched) {
                    // The animation starts from the stretched top while restoreContentLayout snaps
                    // the layout back at once, so the visible return comes from the animation.
                    TranslateAnimation anim = new TranslateAnimation(0, 0,
                            contentView.getTop(), originalRect.top);
                    anim.setDuration(300);
                    contentView.startAnimation(anim);

                    atBottom = false;
                    atTop = false;
                    stretched = false;
                    restoreContentLayout();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (atBottom || atTop) {
                    // Example: at the top, dragging down 100px gives a deltaY of 100 and an offset
                    // of 30px; dragging up gives no offset unless the content is also at the
                    // bottom.
                    final int deltaY = (int) (ev.getY() - downY);

                    boolean shouldOffset = (atTop && deltaY > 0)
                            || (atBottom && deltaY < 0)
                            || (atTop && atBottom);

                    if (shouldOffset) {
                        final int offset = (int) (deltaY * 0.3f);
                        contentView.layout(originalRect.left, originalRect.top + offset, originalRect.right, originalRect.bottom + offset);

                        stretched = true;
                    }
                    break;
                } else {
                    // Away from an edge, the baseline follows the finger, so the offset counts
                    // only travel made after an edge is reached. Control then falls through to
                    // default.
                    downY = ev.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        if (null == contentView) {
            return;
        }
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that began outside the stretch zone are not consumed here, so the ScrollView
        // does not scroll for them.
        if (touchInStretchZone) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * 回归原位
     */
    public final void restoreContentLayout() {
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }


    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // ScrollView reports its scroll position through this callback while it scrolls, which
        // keeps scrollY current.
        this.scrollY = scrollY;
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(scrollX, scrollY);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public void setScrollChangedListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void setOnScrollChangeListener(OnScrollChangeListener l) {

        super.setOnScrollChangeListener(l);
    }

    @Override
    public void fling(int velocityY) {
        // Halving the velocity shortens every fling; for example, 4000 px/s is passed on as 2000
        // px/s.
        super.fling(velocityY / 2);
    }

    public interface ScrollListener {
        public void onScroll(int x, float y);
    }
}
