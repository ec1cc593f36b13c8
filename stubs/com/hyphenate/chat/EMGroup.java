// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): a chat group: id, name, owner and members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    String groupName;
    String description;
    String owner;
    final List<String> members = new ArrayList<>();
    EMGroupOptions options;

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    /** The members other than the owner. */
    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized int getMemberCount() {
        return members.size() + (owner == null ? 0 : 1);
    }

    public int getMaxUserCount() {
        return options == null ? 200 : options.maxUsers;
    }
}
