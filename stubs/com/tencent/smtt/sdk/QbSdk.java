// Stand-in for the Tencent X5 web engine (com.tencent.smtt): there is no X5 core here, so init
// reports at once that the system WebView is in use; the settings are kept.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static final Map<String, Object> tbsSettings = new HashMap<>();

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        if (settings != null) tbsSettings.putAll(settings);
    }

    public static Map<String, Object> getTbsSettings() {
        return tbsSettings;
    }
}
