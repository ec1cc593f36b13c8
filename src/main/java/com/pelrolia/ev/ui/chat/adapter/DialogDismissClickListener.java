/*
 * Cancel button of the confirmation for a friend with a cached profile; it dismisses the adapter's
 * current dialog and closes the swiped menu, the same steps as DialogCancelClickListener.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.view.View;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

class DialogDismissClickListener implements View.OnClickListener {
    private final FriendDeleteMenuListener listener;
    private final SwipeMenuBridge menuBridge;

    DialogDismissClickListener(FriendDeleteMenuListener listener, SwipeMenuBridge menuBridge) {
        this.listener = listener;
        this.menuBridge = menuBridge;
    }

    @Override
    public void onClick(View v) {
        listener.adapter.dialog.dismiss();
        menuBridge.closeMenu();
    }
}
