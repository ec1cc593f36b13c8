// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): conversations and their messages in memory. Sent messages join their conversation;
// deliverMessages is how messages from others arrive (from the app's stub server or a test): they
// join their conversations unread and the message listeners are told.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** The conversations, the one with the newest message first. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        List<EMConversation> sorted = new ArrayList<>(conversations.values());
        sorted.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
        Map<String, EMConversation> all = new LinkedHashMap<>();
        for (EMConversation conversation : sorted) all.put(conversation.conversationId(), conversation);
        return all;
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    /**
     * Does nothing here; the SDK loads stored conversations from its local database.
     */
    public void loadAllConversations() {
    }

    /**
     * Ignores deleteMessages and only drops the conversation from memory, while the SDK also
     * erases the stored messages when it is true.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) count += conversation.getUnreadMsgCount();
        return count;
    }

    private EMConversation conversationOf(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        return getConversation(message.conversationId(), type, true);
    }

    /**
     * Only appends the message; nothing is sent and no status callback is fired, unlike the SDK,
     * which reports the send's result.
     */
    public void sendMessage(EMMessage message) {
        conversationOf(message).appendMessage(message);
    }

    public void deliverMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) conversationOf(message).appendMessage(message);
        List<EMMessage> received = new ArrayList<>(messages);
        for (EMMessageListener listener : listeners) listener.onMessageReceived(received);
    }
}
