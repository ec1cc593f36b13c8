// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): dp to px.
package com.hyphenate.easeui.utils;

import android.content.Context;

public class EaseCommonUtils {
    public static float dip2px(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }
}
