/*
 * Makes a standard horizontal ViewPager page vertically. Each touch event has its coordinates
 * rescaled and swapped, so the vertical motion becomes the horizontal motion the base class reads.
 * The page transformer then cancels the base horizontal slide, moves pages along Y and fades them.
 */
package com.lib.widget.vp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 纵向 ViewPager
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new DefaultTransformer());
    }

    /**
     * 将竖向滑动事件处理成横向的viewpager的标准event
     */
    private MotionEvent swapEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // The touch point is scaled proportionally across axes, not just swapped. For example,
        // with a 1000 wide by 2000 high view, a touch at (500, 1500) becomes (750, 1000).
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;
        // The event is changed in place, so the caller's event object now holds the swapped
        // coordinates.
        event.setLocation(swappedX, swappedY);
        return event;
    }

    /**
     * 拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = super.onInterceptTouchEvent(swapEvent(event));
        // Swapping a second time maps the point back to its original coordinates, so the event
        // continues to child views unchanged. onTouchEvent, by contrast, leaves it swapped.
        swapEvent(event);
        return intercept;
    }


    /**
     * 处理触碰事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapEvent(event));
    }

    /**
     * Desc：    默认的ViewPager切换动画
     */
    public class DefaultTransformer implements ViewPager.PageTransformer {
        /**
         * @param page     每一页的View
         * @param position {@code position<-1}      Page离开左侧屏幕
         *                 {@code position=-1}      Page离开左侧屏幕
         *                 {@code -1<position<0}    Page正在向屏幕左侧滑出
         *                 {@code position=0}       滑动选中
         *                 {@code 0<position<1}     Page正在从屏幕右侧滑入
         *                 {@code position=1}       Page滑入到屏幕右侧
         *                 {@code position>1}       Page离开右侧屏幕
         */
        @Override
        public void transformPage(View page, float position) {
            float alpha = 0;
            // Alpha falls linearly with distance from the centre. A position of 0.25 or -0.25
            // gives 0.75, and anything outside -1..1 is fully transparent.
            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }
            page.setAlpha(alpha);
            // Offsets the horizontal shift the base pager applies, so the page stays in place on
            // X.
            page.setTranslationX(page.getWidth() * -position);
            float yPosition = position * page.getHeight();
            // Moves the page by one full height per unit of position, which produces the vertical
            // slide.
            page.setTranslationY(yPosition);
        }
    }
}
