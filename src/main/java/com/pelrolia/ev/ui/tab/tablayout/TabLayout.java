package com.pelrolia.ev.ui.tab.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's tab bar: material's TabLayout, with its tab strip (the first child, which holds the
 * tab views) kept in mTabStrip, where TabLayoutUtils looks it up.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    private LinearLayout mTabStrip;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.tabStyle);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabStrip = (LinearLayout) getChildAt(0);
    }
}
