// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): told of push errors and asked whether a push type is supported.
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);

    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return pushConfig != null && pushConfig.getEnabledPushTypes().contains(pushType);
    }
}
