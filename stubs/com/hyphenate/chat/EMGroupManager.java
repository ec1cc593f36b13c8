// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): groups in memory. The creator owns a group; members are the other users in it.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {
    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite, EMGroupStylePrivateMemberCanInvite, EMGroupStylePublicJoinNeedApproval, EMGroupStylePublicOpenJoin
    }

    private static final AtomicLong NEXT_ID = new AtomicLong(100000000000L);
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public synchronized List<EMGroup> getAllGroups() {
        String me = EMClient.getInstance().getCurrentUser();
        List<EMGroup> joined = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (me != null && (me.equals(group.owner) || group.members.contains(me))) joined.add(group);
        }
        return joined;
    }

    /**
     * This does nothing, because every group is already held in memory; in the SDK it loads the
     * groups saved in the device's local database.
     */
    public void loadAllGroups() {
    }

    /**
     * Returns the groups held in memory, whereas the SDK asks the server for the groups the user
     * has joined.
     */
    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        EMClient.getInstance().checkLogin();
        return getAllGroups();
    }

    private synchronized EMGroup requireGroup(String groupId) throws HyphenateException {
        EMClient.getInstance().checkLogin();
        EMGroup group = groups.get(groupId);
        if (group == null) throw new HyphenateException(600, "group " + groupId + " does not exist");
        return group;
    }

    private EMGroup requireOwned(String groupId) throws HyphenateException {
        EMGroup group = requireGroup(groupId);
        if (!EMClient.getInstance().getCurrentUser().equals(group.owner)) {
            throw new HyphenateException(603, "only the owner may do this");
        }
        return group;
    }

    /**
     * The callback runs on the calling thread before this method returns, and reason is not used;
     * the SDK's async methods call back from a worker thread.
     */
    public void asyncCreateGroup(String groupName, String desc, String[] members, String reason, EMGroupOptions options,
                                 EMValueCallBack<EMGroup> callback) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            callback.onError(EMClient.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        EMGroup group = new EMGroup(String.valueOf(NEXT_ID.incrementAndGet()));
        group.groupName = groupName;
        group.description = desc;
        group.owner = me;
        group.options = options;
        if (members != null) {
            for (String member : members) if (!member.equals(me) && !group.members.contains(member)) group.members.add(member);
        }
        synchronized (this) {
            groups.put(group.getGroupId(), group);
        }
        callback.onSuccess(group);
    }

    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize) throws HyphenateException {
        List<String> members = requireGroup(groupId).getMembers();
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(members.size(), from + pageSize);
        return new EMCursorResult<>(new ArrayList<>(members.subList(Math.min(from, to), to)), to < members.size() ? String.valueOf(to) : "");
    }

    private void run(EMCallBack callback, GroupAction action) {
        try {
            action.run();
            callback.onSuccess();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    private interface GroupAction {
        void run() throws HyphenateException;
    }

    public void asyncLeaveGroup(String groupId, EMCallBack callback) {
        run(callback, () -> {
            EMGroup group = requireGroup(groupId);
            if (EMClient.getInstance().getCurrentUser().equals(group.owner)) throw new HyphenateException(603, "the owner can't leave");
            synchronized (group) {
                group.members.remove(EMClient.getInstance().getCurrentUser());
            }
        });
    }

    public void asyncDestroyGroup(String groupId, EMCallBack callback) {
        run(callback, () -> {
            requireOwned(groupId);
            synchronized (this) {
                groups.remove(groupId);
            }
            EMClient.getInstance().chatManager().deleteConversation(groupId, true);
        });
    }

    public void asyncChangeGroupName(String groupId, String changedGroupName, EMCallBack callback) {
        run(callback, () -> requireOwned(groupId).groupName = changedGroupName);
    }

    public void asyncAddUsersToGroup(String groupId, String[] newMembers, EMCallBack callback) {
        run(callback, () -> add(requireOwned(groupId), newMembers));
    }

    /**
     * Neither reason nor the group's inviteNeedConfirm option has any effect here, so invitees are
     * added at once; in the SDK, a group created with inviteNeedConfirm waits for each invitee to
     * accept.
     */
    public void asyncInviteUser(String groupId, String[] beInvitedUsernames, String reason, EMCallBack callback) {
        run(callback, () -> {
            EMGroup group = requireGroup(groupId);
            if (group.options != null && group.options.style == EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite) requireOwned(groupId);
            add(group, beInvitedUsernames);
        });
    }

    private static void add(EMGroup group, String[] users) {
        synchronized (group) {
            for (String user : users) {
                if (!user.equals(group.owner) && !group.members.contains(user)) group.members.add(user);
            }
        }
    }

    public void asyncRemoveUsersFromGroup(String groupId, List<String> members, EMCallBack callback) {
        run(callback, () -> {
            EMGroup group = requireOwned(groupId);
            synchronized (group) {
                group.members.removeAll(members);
            }
        });
    }

    public void asyncChangeOwner(String groupId, String newOwner, EMValueCallBack<EMGroup> callback) {
        try {
            EMGroup group = requireOwned(groupId);
            synchronized (group) {
                if (!group.members.remove(newOwner)) throw new HyphenateException(602, newOwner + " is not a member");
                group.members.add(group.owner);
                group.owner = newOwner;
            }
            callback.onSuccess(group);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    /** A group another user created, with the current user in it (from the stub server or a test). */
    public synchronized EMGroup deliverGroup(String groupId, String groupName, String owner, String... members) {
        EMGroup group = new EMGroup(groupId);
        group.groupName = groupName;
        group.owner = owner;
        group.members.addAll(Arrays.asList(members));
        groups.put(groupId, group);
        return group;
    }
}
