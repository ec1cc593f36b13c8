/*
 * Confirms leaving a group. It closes the dialog and starts a background member fetch that ends in
 * leaving or disbanding. group and owner are captured when the dialog is built.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.view.View;

import com.hyphenate.chat.EMGroup;

public class ConfirmClickListener implements View.OnClickListener {

    public final GroupLeaveMenuListener listener;
    public final EMGroup group;
    public final String owner;

    public ConfirmClickListener(GroupLeaveMenuListener groupLeaveMenuListener, EMGroup eMGroup, String owner) {
        this.listener = groupLeaveMenuListener;
        this.group = eMGroup;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        listener.adapter.dialog.dismiss();
        new MemberFetchThread(this).start();
    }
}
