// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): the messages with one user or group, in time order, with an unread count.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages live only in this in-memory list, so nothing outlasts the process, unlike the SDK,
 * which stores conversations in a local database on the device.
 */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    public EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) if (message.unread) count++;
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) message.unread = false;
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }
}
