/*
 * Confirm button for a friend with a cached profile: it dismisses the shared dialog and deletes
 * the contact by the cached user's id, and RemoveContactCallback handles the reply.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.pelrolia.ev.model.UserPostBean;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

class ConfirmRemoveClickListener implements View.OnClickListener {
    final FriendDeleteMenuListener listener;
    final UserPostBean.DataBean.UserBean user;
    /**
     * Index of the friend inside the listener's group, which RemoveSuccessRunnable later reads to
     * clear the cache entry.
     */
    final int position;
    final SwipeMenuBridge menuBridge;

    ConfirmRemoveClickListener(FriendDeleteMenuListener listener, UserPostBean.DataBean.UserBean user, int position, SwipeMenuBridge menuBridge) {
        this.listener = listener;
        this.user = user;
        this.position = position;
        this.menuBridge = menuBridge;
    }

    @Override
    public void onClick(View v) {
        listener.adapter.dialog.dismiss();

        EMClient.getInstance().contactManager().aysncDeleteContact(user.getUserId()
                , new RemoveContactCallback(this));
    }
}
