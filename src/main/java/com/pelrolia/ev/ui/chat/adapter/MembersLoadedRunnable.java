/*
 * On the main thread, marks the adapter as owner only when the group owner equals the logged-in
 * user's id. It then disbands or leaves the group using the member list just fetched.
 */
package com.pelrolia.ev.ui.chat.adapter;

import app.nav.UserSession;

public class MembersLoadedRunnable implements Runnable {

    public final MemberFetchThread fetchThread;

    public MembersLoadedRunnable(MemberFetchThread memberFetchThread) {
        this.fetchThread = memberFetchThread;
    }

    @Override
    public void run() {
        ConfirmClickListener confirmClickListener = fetchThread.confirmListener;
        if (confirmClickListener.owner.equals(UserSession.getUser(confirmClickListener.listener.adapter.context).getUserId())) {
            confirmClickListener.listener.adapter.isOwner = true;
        } else {
            confirmClickListener.listener.adapter.isOwner = false;
        }
        confirmClickListener.listener.adapter.disbandOrLeaveGroup(confirmClickListener.group.getGroupId());
    }
}
