/*
 * Shows toasts on the UI thread from any calling thread, using the application context, so callers
 * need no Activity.
 */
package com.lib.ut.util;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Toasts from any thread. A text longer than LONG_STRING_THRESHOLD characters is shown as long as
 * showLong's, even through showShort.
 */
public final class ToastUtils {

    /**
     * This field is public and can be changed. At Integer.MAX_VALUE no length can exceed it, so
     * showShort stays short until a caller lowers it; with a threshold of 20, a 25-character text
     * would be shown long.
     */
    public static int LONG_STRING_THRESHOLD = Integer.MAX_VALUE;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, text != null && text.length() > LONG_STRING_THRESHOLD ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        showShort(Utils.getApp().getText(resId));
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        showLong(Utils.getApp().getText(resId));
    }

    private static void show(CharSequence text, int duration) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, duration).show());
    }
}
