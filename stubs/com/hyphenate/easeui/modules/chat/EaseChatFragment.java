// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): one conversation (conversationId, chatType 1 single / 2 group): shows its messages,
// sends what is typed, and refreshes when messages arrive.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int REQUEST_CODE_CAMERA = 2;
    public Context mContext;
    public String conversationId;
    public int chatType = CHATTYPE_SINGLE;
    public EaseChatLayout chatLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        chatLayout.send.setOnClickListener(v -> {
            String text = chatLayout.input.getText().toString();
            if (TextUtils.isEmpty(text)) return;
            chatLayout.input.setText("");
            sendMessage(EMMessage.createTxtSendMessage(text, conversationId));
        });
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }

    private EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(conversationId,
                chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
    }

    private void refresh() {
        EMConversation conversation = conversation();
        if (conversation != null) conversation.markAllMessagesAsRead();
        chatLayout.getChatMessageListLayout().refreshMessages(conversation);
    }

    public void sendMessage(EMMessage message) {
        if (chatType == CHATTYPE_GROUP) message.setChatType(EMMessage.ChatType.GroupChat);
        MessageListItemClickListener listener = chatLayout.getChatMessageListLayout().getMessageListItemClickListener();
        if (listener != null) listener.onMessageCreate(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        // Success is reported as soon as the local send returns; the SDK reports success or an
        // error from the message's status callback once the server has answered.
        if (listener != null) listener.onMessageSuccess(message);
        refresh();
    }

    /** Opens the camera; a picture taken is sent as an image message. */
    public void selectPicFromCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == android.app.Activity.RESULT_OK && data != null && data.getData() != null) {
            sendMessage(EMMessage.createImageSendMessage(data.getData().toString(), true, conversationId));
        }
    }

    public void onUserAvatarClick(String username) {
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Any incoming message refreshes this view, whichever conversation it belongs to; the kit
        // refreshes only for messages of the conversation on screen.
        if (chatLayout != null) chatLayout.post(this::refresh);
    }
}
