// Stand-in for the Android support library class that SmartRefreshLayout v2 (io.github.scwang90 refresh-layout-kernel,
// built against android.support) links to: it hands on to the AndroidX class.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
