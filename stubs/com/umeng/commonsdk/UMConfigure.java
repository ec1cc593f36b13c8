// Stand-in for Umeng analytics (com.umeng.commonsdk): records the init; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static boolean initialized;

    /**
     * Context and pushSecret are ignored here, while Umeng's own init starts its SDK with the
     * context.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getDeviceType() {
        return deviceType;
    }
}
