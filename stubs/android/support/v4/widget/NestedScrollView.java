// Stand-in for the Android support library class that SmartRefreshLayout v2 (io.github.scwang90 refresh-layout-kernel,
// built against android.support) links to: it hands on to the AndroidX class.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
