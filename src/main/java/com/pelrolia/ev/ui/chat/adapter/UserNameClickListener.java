/*
 * Opens a chat with the id at the callback's position, titled with the name from the stored reply
 * rather than a fresh cache read.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.view.View;

import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.ChatActivity;

class UserNameClickListener implements View.OnClickListener {
    private final UserInfoCallback callback;
    private final UserPostBean bean;

    UserNameClickListener(UserInfoCallback callback, UserPostBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ChatActivity.startChat(callback.adapter.userIds.get(callback.position), bean.getData().getUser().getName(), callback.adapter.context);
    }
}
