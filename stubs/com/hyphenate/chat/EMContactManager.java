// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): the contact list in memory. addContact leaves a request pending until
// answerFriendRequest gives the other side's answer; invitations from others come through
// deliverInvitation. The contact listener is told of each change.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private final Set<String> contacts = new LinkedHashSet<>();
    private final Map<String, String> sentRequests = new LinkedHashMap<>();
    private final Map<String, String> invitations = new LinkedHashMap<>();
    private EMContactListener listener;

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    public synchronized List<String> getContactsFromLocal() throws HyphenateException {
        EMClient.getInstance().checkLogin();
        return new ArrayList<>(contacts);
    }

    /**
     * Returns the same in-memory list as getContactsFromLocal, where the SDK fetches the list from
     * the server.
     */
    public List<String> getAllContactsFromServer() throws HyphenateException {
        return getContactsFromLocal();
    }

    /**
     * Calls back synchronously on the caller's thread, where the SDK does the work in the
     * background.
     */
    public void aysncGetAllContactsFromServer(EMValueCallBack<List<String>> callback) {
        try {
            callback.onSuccess(getAllContactsFromServer());
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    public void addContact(String username, String reason) throws HyphenateException {
        EMClient.getInstance().checkLogin();
        if (username == null || username.equals(EMClient.getInstance().getCurrentUser())) {
            throw new HyphenateException(204, "can't add yourself as a contact");
        }
        synchronized (this) {
            sentRequests.put(username, reason);
        }
    }

    public synchronized Map<String, String> getSentRequests() {
        return new LinkedHashMap<>(sentRequests);
    }

    /** The other side answers a request sent with addContact. */
    public void answerFriendRequest(String username, boolean accepted) {
        synchronized (this) {
            if (sentRequests.remove(username) == null) return;
            if (accepted) contacts.add(username);
        }
        if (listener == null) return;
        if (accepted) {
            listener.onFriendRequestAccepted(username);
        } else {
            listener.onFriendRequestDeclined(username);
        }
    }

    /** Another user asks to become a contact. */
    public void deliverInvitation(String username, String reason) {
        synchronized (this) {
            invitations.put(username, reason);
        }
        if (listener != null) listener.onContactInvited(username, reason);
    }

    public void acceptInvitation(String username) throws HyphenateException {
        EMClient.getInstance().checkLogin();
        synchronized (this) {
            if (!invitations.containsKey(username)) throw new HyphenateException(210, "no invitation from " + username);
            invitations.remove(username);
            contacts.add(username);
        }
        if (listener != null) listener.onContactAdded(username);
    }

    public void declineInvitation(String username) throws HyphenateException {
        EMClient.getInstance().checkLogin();
        synchronized (this) {
            if (invitations.remove(username) == null) throw new HyphenateException(210, "no invitation from " + username);
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        EMClient.getInstance().checkLogin();
        synchronized (this) {
            if (!contacts.remove(username)) throw new HyphenateException(205, username + " is not a contact");
        }
        EMClient.getInstance().chatManager().deleteConversation(username, true);
        if (listener != null) listener.onContactDeleted(username);
    }

    /**
     * Also synchronous here, unlike the SDK's background call.
     */
    public void aysncDeleteContact(String username, EMCallBack callback) {
        try {
            deleteContact(username);
            callback.onSuccess();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }
}
