// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): a text message's content; toString gives txt:"the text".
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
