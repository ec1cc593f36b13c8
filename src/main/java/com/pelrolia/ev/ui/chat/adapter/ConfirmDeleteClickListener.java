/*
 * Confirm button for a friend with no cached profile: it dismisses the shared dialog and asks the
 * chat SDK to delete the contact at position inside the listener's group, and
 * DeleteContactCallback handles the reply.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactManager;
import com.pelrolia.ev.model.UserPostBean;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final FriendDeleteMenuListener listener;
    final int position;
    final UserPostBean.DataBean.UserBean user;
    final SwipeMenuBridge menuBridge;

    ConfirmDeleteClickListener(FriendDeleteMenuListener listener, int position, UserPostBean.DataBean.UserBean user, SwipeMenuBridge menuBridge) {
        this.listener = listener;
        this.position = position;
        this.user = user;
        this.menuBridge = menuBridge;
    }

    @Override
    public void onClick(View v) {
        listener.adapter.dialog.dismiss();

        EMContactManager contactManager = EMClient.getInstance().contactManager();
        // The id comes from the group list at click time, because user is null when this listener
        // is built.
        contactManager.aysncDeleteContact(listener.adapter.groups.get(listener.position).getmList().get(position)
                , new DeleteContactCallback(this));
    }
}
