// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
