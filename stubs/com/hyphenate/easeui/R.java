// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): the resource ids the app names, pointed at the
// app's merged resources of the same name, as a library's resources merge into the app's.
package com.hyphenate.easeui;

public final class R {
    public static final class string {
        public static final int cancel = com.pelrolia.ev.R.string.cancel;
    }
}
