// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): told of changes to the contact list and of friend requests.
package com.hyphenate;

public interface EMContactListener {
    void onContactAdded(String username);

    void onContactDeleted(String username);

    void onContactInvited(String username, String reason);

    void onFriendRequestAccepted(String username);

    void onFriendRequestDeclined(String username);
}
