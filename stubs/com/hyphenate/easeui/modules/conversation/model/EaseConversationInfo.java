// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): one row of the conversation list.
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationInfo {
    private Object info;
    private long timestamp;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
