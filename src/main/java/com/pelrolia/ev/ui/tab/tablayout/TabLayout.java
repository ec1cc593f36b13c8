package com.pelrolia.ev.ui.tab.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's tab strip: material's TabLayout, with its row of tab views kept as mTabStrip (read
 * by TabLayoutUtils to size the tabs).
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    private LinearLayout mTabStrip;

    public TabLayout(Context context) {
        super(context);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
            mTabStrip = (LinearLayout) getChildAt(0);
        }
    }
}
