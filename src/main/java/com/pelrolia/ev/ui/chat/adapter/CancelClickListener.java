/*
 * Dismisses the adapter's shared leave-group confirmation dialog when cancel is tapped, so the
 * group is left untouched.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final GroupLeaveMenuListener listener;

    public CancelClickListener(GroupLeaveMenuListener groupLeaveMenuListener) {
        this.listener = groupLeaveMenuListener;
    }

    @Override
    public void onClick(View view) {
        listener.adapter.dialog.dismiss();
    }
}
