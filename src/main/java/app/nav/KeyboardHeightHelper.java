/*
 * Shrinks the activity's first content child to the visible window height while the soft keyboard
 * covers part of the screen, and restores it afterward. The constructor registers a global-layout
 * listener on that child. The first callback records the child's full height, and every callback
 * then runs updateLayout. updateLayout compares the visible display frame with the root view
 * height and resizes the child through the stored layout params.
 */
package app.nav;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightHelper {

    /**
     * Visible height at the last resize; updateLayout does nothing while the current value still
     * equals it.
     */
    public int lastVisibleHeight;
    public int fullHeight;
    public int statusBarOffset;

    public FrameLayout.LayoutParams layoutParams;
    public View contentView;

    /**
     * True until the first layout pass, whose content height becomes fullHeight, the height
     * restored once the keyboard is gone.
     */
    public boolean pending = true;

    public KeyboardHeightHelper(Activity activity) {
        FrameLayout parent = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = parent.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pending) {
                    fullHeight = contentView.getHeight();
                    pending = false;
                }
                updateLayout();
            }
        });

        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * The helper is not kept by the caller; the registered listener captures it and keeps it
     * reachable from the view tree.
     */
    public static void attach(Activity activity) {
        new KeyboardHeightHelper(activity);
    }

    /**
     * 获取当前可见部分的高度
     */
    public final int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * 更新布局（核心代码）
     */
    public final void updateLayout() {
        int currentVisibleHeight = getVisibleHeight();
        if (currentVisibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDiff = rootViewHeight - currentVisibleHeight;

            // The window counts as covered by the keyboard when more than a quarter of the root
            // height is hidden. With root 2000 and visible 1200, the diff of 800 exceeds 500, so
            // the height becomes 1200 plus statusBarOffset on KitKat and later. A small diff, such
            // as the status bar alone, restores fullHeight.
            if (heightDiff > (rootViewHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    layoutParams.height = rootViewHeight - heightDiff + statusBarOffset;
                else
                    layoutParams.height = rootViewHeight - heightDiff;
            } else {
                layoutParams.height = fullHeight;
            }

            contentView.requestLayout();
            // Recorded only after a resize, so repeated layout callbacks with the same visible
            // height cause no further layout requests.
            lastVisibleHeight = currentVisibleHeight;
        }
    }
}
