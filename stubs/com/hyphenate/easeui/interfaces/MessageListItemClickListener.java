// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): told of clicks on message rows and of a sent message's progress.
package com.hyphenate.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {
    boolean onBubbleClick(EMMessage message);

    boolean onResendClick(EMMessage message);

    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);

    void onMessageCreate(EMMessage message);

    void onMessageSuccess(EMMessage message);

    void onMessageError(EMMessage message, int code, String error);

    void onMessageInProgress(EMMessage message, int progress);
}
