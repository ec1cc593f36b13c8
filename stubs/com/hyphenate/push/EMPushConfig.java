// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): which vendor push channels are set up (none here).
package com.hyphenate.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EMPushConfig {
    private final List<EMPushType> enabledPushTypes = new ArrayList<>();

    public List<EMPushType> getEnabledPushTypes() {
        return enabledPushTypes;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public EMPushConfig build() {
            return new EMPushConfig();
        }
    }
}
