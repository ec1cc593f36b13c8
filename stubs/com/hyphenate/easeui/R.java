// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): the resource ids the app names, pointed at the framework's.
package com.hyphenate.easeui;

public final class R {
    public static final class string {
        public static final int cancel = android.R.string.cancel;
    }
}
