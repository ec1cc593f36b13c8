// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh): dp to px with the system density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public int dip2px(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
