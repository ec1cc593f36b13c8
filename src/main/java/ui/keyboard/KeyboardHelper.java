/*
 * watchKeyboardHeight adds a global-layout listener to the decor view that is never removed. On
 * every layout pass, even when nothing changed, it computes the keyboard height and reports it to
 * the listener. The opened flag comes from KeyboardUtils, not from the computed height.
 * toggleSoftInput shows or hides the input method.
 */
package ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 键盘辅助工具类，监听软键盘高度变化并可切换软键盘
 * 
 */
public class KeyboardHelper {

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged( boolean opened, int height);
    }

    public static void watchKeyboardHeight(final Activity activity, final KeyboardHeightListener listener) {
        final View activityRootView = activity.getWindow().getDecorView();

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);//可见区域+statusBar
                        int screenHeight = activityRootView.getRootView().getHeight();
                        int realHeight = screenHeight ;

                        if(BarUtils.isNavBarVisible(activity)){
                            realHeight -=  BarUtils.getNavBarHeight();
                        }

                        // The height is the root height, minus the nav bar when it is shown, minus
                        // the bottom of the visible frame. For example, 2400 − 120 = 2280, and a
                        // visible bottom of 1380 gives 900; with no keyboard the bottom is 2280,
                        // giving 0.
                        int keyboardHeight = realHeight - r.bottom;
                        String heightText = "height="+keyboardHeight;
                        // 判断键盘是否显示
                        boolean isKeyboardShowing = KeyboardUtils.isSoftInputVisible(activity);
                        listener.onKeyboardHeightChanged(isKeyboardShowing, keyboardHeight);
                    }
                });

    }


    public static void toggleSoftInput(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // No show flags are passed, and HIDE_NOT_ALWAYS is passed as the hide flag.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
