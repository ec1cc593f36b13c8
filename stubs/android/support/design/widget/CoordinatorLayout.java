// Stand-in for the Android support library class that SmartRefreshLayout v2 (io.github.scwang90 refresh-layout-kernel,
// built against android.support) links to: it hands on to the AndroidX class.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
