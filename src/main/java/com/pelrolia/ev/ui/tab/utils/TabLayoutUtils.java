/*
 * Changes the spacing of the tabs in a TabLayout by reading its mTabStrip field through reflection
 * and giving each child of that strip new layout params. The margins are given in dp and converted
 * to pixels with the system display metrics. If the field is missing or cannot be read, the method
 * prints the stack trace and returns without changing anything.
 */
package com.pelrolia.ev.ui.tab.utils;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.pelrolia.ev.ui.tab.tablayout.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip, int bottomDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        // Lets get read the field even when it is not public; without this call, get can throw
        // IllegalAccessException.
        tabStrip.setAccessible(true);
        LinearLayout ll_tab;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }

        // applyDimension returns a float and the cast truncates it; for example, 5 dp at density
        // 2.75 gives 13.75, which becomes 13 px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));
        int bottom = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDip, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab share the strip's width equally; the child's
            // previous params are replaced rather than edited.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1
            );
            params.leftMargin = left;
            params.rightMargin = right;
            params.bottomMargin = bottom;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
