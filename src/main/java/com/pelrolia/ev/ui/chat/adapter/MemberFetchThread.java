/*
 * Gathers every member id of the chosen group into the adapter's userIdList, using blocking SDK
 * calls off the main thread, then posts MembersLoadedRunnable to the main thread. The list is
 * cleared first so that ids from an earlier request do not mix in.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class MemberFetchThread extends Thread {

    public final ConfirmClickListener confirmListener;

    public MemberFetchThread(ConfirmClickListener confirmClickListener) {
        this.confirmListener = confirmClickListener;
    }

    @Override
    public void run() {
        super.run();
        confirmListener.listener.adapter.userIdList.clear();
        EMCursorResult group_id;
        EMCursorResult cursorInfo = null;
        do {
            try {
                group_id = EMClient.getInstance().groupManager().fetchGroupMembers(confirmListener.group.getGroupId(), cursorInfo != null ? cursorInfo.getCursor() : "", 20);
                cursorInfo = group_id;
                confirmListener.listener.adapter.userIdList.addAll((List<String>) cursorInfo.getData());
            } catch (HyphenateException e) {
                e.printStackTrace();
                break;
            }
        } while (!TextUtils.isEmpty(cursorInfo.getCursor()) && cursorInfo.getData().size() == 20);
        confirmListener.listener.adapter.runOnUiThread(new MembersLoadedRunnable(this));
    }
}
