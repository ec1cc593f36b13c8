/*
 * Sizes a ViewPager to the height of the page registered in pageViews for pagePosition, measured
 * with unbounded height, so it can sit inside a vertical scroll container. It never intercepts
 * touches, and paging by touch can be turned off. Callers fill pageViews and pagePosition, then
 * request layout.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ViewPagerForScrollView extends ViewPager {

    public int measuredHeight = 0;
    public HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    public int pagePosition;


    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // When no page is registered for the position, the last measuredHeight is reused. It
        // starts at 0.
        if (pageViews.size() > pagePosition) {
            View view = pageViews.get(pagePosition);

            view.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            measuredHeight = view.getMeasuredHeight();
        }

        // Forces that exact height on the pager, whatever height its parent offered.
        int heightMeasureSpecs = MeasureSpec.makeMeasureSpec(measuredHeight,
                MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpecs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //将事件全部交出去
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //禁止滚动
        return !scrollable || super.onTouchEvent(ev);
    }

    public boolean scrollable = true;

    public void setScrollble(boolean value) {
        scrollable = value;
    }
}
