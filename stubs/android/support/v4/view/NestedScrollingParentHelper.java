// Stand-in for the Android support library class that SmartRefreshLayout v2 (io.github.scwang90 refresh-layout-kernel,
// built against android.support) links to: it hands on to the AndroidX class.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
