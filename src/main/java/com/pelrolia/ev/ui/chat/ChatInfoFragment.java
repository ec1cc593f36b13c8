/*
 * Adjusts the EaseChatFragment conversation screen used by ChatActivity. After the view is created
 * it sets the sender bubble background and avatar shape, then replaces the list's click listener.
 * With that listener, avatar taps open the user profile and image bubble taps save the remote
 * image. On destroy it posts UpdataMsg, which ChatActivity passes to FriendDeleteHelper.
 * ChatActivity sets conversationId and chatType before adding the fragment.
 */
package com.pelrolia.ev.ui.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.ui.user.UserInfoActivity;

import app.nav.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

public class ChatInfoFragment extends EaseChatFragment {

    /**
     * Only delegates to the base camera picker.
     */
    @Override
    public void selectPicFromCamera() {
        super.selectPicFromCamera();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after the base teardown; ChatActivity subscribes to this event type while it is
        // registered.
        EventBus.getDefault().post(new UpdataMsg());
    }

    @Override
    public void onUserAvatarClick(String username) {
        // The base handling runs first, then the user profile opens as well.
        super.onUserAvatarClick(username);

        UserInfoActivity.startNewUserActivity(username, this.getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the fragment to be attached, since it loads the drawable through getActivity().
        Drawable left = getActivity().getResources().getDrawable(R.drawable.chat_info_left_icon);
        chatLayout.getChatMessageListLayout().setItemSenderBackground(left);
        chatLayout.getChatMessageListLayout().setAvatarShapeType(1);
        // The listener set here replaces any listener installed by the base fragment for these
        // callbacks.
        chatLayout.getChatMessageListLayout().setMessageListItemClickListener(new MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                // Tapping an image bubble saves its remote image. Returning true only for image bubbles
                // marks that tap as handled; other bubbles keep the default handling.
                if (EMMessage.Type.IMAGE.equals(message.getType())) {
                    ImageLoader2.saveImage(((EMImageMessageBody) message.getBody()).getRemoteUrl(), mContext, null);

                }
                return EMMessage.Type.IMAGE.equals(message.getType());
            }

            @Override
            public void onUserAvatarClick(String username) {
                // Unlike the fragment's own onUserAvatarClick, this path opens the profile without
                // calling the base handling.
                UserInfoActivity.startNewUserActivity(username, getActivity());
            }

            @Override
            public boolean onBubbleLongClick(View v, EMMessage message) {
                return false;
            }

            @Override
            public void onUserAvatarLongClick(String username) {
            }


            @Override
            public void onMessageCreate(EMMessage message) {

            }

            @Override
            public void onMessageSuccess(EMMessage message) {

            }

            @Override
            public void onMessageError(EMMessage message, int code, String error) {

            }

            @Override
            public void onMessageInProgress(EMMessage message, int progress) {

            }

            @Override
            public boolean onResendClick(EMMessage message) {
                return false;
            }


        });
    }
}
