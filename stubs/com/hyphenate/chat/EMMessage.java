// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): one chat message: sender, receiver, chat type, body and time.
package com.hyphenate.chat;

import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    private final Type type;
    private final Direct direct;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    private long msgTime = System.currentTimeMillis();
    boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.to = to;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /**
     * sendOriginal is ignored and the remote url is set to the local path at once; in the SDK the
     * image is compressed unless sendOriginal is true, and the remote url is only known after
     * upload.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginal, String to) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.to = to;
        message.body = new EMImageMessageBody(filePath, filePath);
        return message;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    /** The other party of a one-to-one message. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    /** The conversation this message belongs to: the other party, or the group. */
    public String conversationId() {
        if (chatType != ChatType.Chat || direct == Direct.SEND) return to;
        return from;
    }
}
