// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): one page of a listing and the cursor of the next page (empty at the end).
package com.hyphenate.chat;

import java.util.List;

public class EMCursorResult<T> {
    private final List<T> data;
    private final String cursor;

    public EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    public String getCursor() {
        return cursor;
    }
}
