// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): the vendor push channels.
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, FCM, MIPUSH, HMSPUSH, MEIZUPUSH, OPPOPUSH, VIVOPUSH
}
