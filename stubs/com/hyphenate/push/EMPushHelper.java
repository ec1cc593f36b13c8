// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): keeps the push listener.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();
    private PushListener pushListener;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener pushListener) {
        this.pushListener = pushListener;
    }

    public PushListener getPushListener() {
        return pushListener;
    }
}
