// Stand-in for Bugly crash reporting (com.tencent.bugly): records the init (app id, debug flag,
// strategy); nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static boolean debug;
    private static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        // Only stores the arguments; unlike Bugly, no crash handler is installed, so uncaught
        // exceptions go unrecorded.
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
        CrashReport.strategy = strategy;
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static UserStrategy getStrategy() {
        return strategy;
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }
    }
}
