/*
 * Opens the user page for the id at the callback's position in its adapter's list, reading both at
 * click time rather than when the listener is built.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.view.View;

import com.pelrolia.ev.ui.user.UserInfoActivity;

class AvatarClickListener implements View.OnClickListener {
    private final UserInfoCallback callback;

    AvatarClickListener(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        UserInfoActivity.startNewUserActivity(callback.adapter.userIds.get(callback.position), callback.adapter.context);
    }
}
