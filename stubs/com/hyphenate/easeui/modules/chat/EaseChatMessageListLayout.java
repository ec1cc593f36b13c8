// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): the messages of one conversation, one row each; sent rows take the sender
// background; clicks on a row go to the item click listener.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseChatMessageListLayout extends LinearLayout {
    private Drawable senderBackground;
    private int avatarShapeType;
    private MessageListItemClickListener listener;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setItemSenderBackground(Drawable background) {
        senderBackground = background;
    }

    public void setAvatarShapeType(int shapeType) {
        avatarShapeType = shapeType;
    }

    public int getAvatarShapeType() {
        return avatarShapeType;
    }

    public void setMessageListItemClickListener(MessageListItemClickListener listener) {
        this.listener = listener;
    }

    public MessageListItemClickListener getMessageListItemClickListener() {
        return listener;
    }

    /**
     * Each refresh rebuilds every row as a plain text view of the message digest, without avatars,
     * so the stored avatar shape has no effect; the kit draws avatars and bubbles in a recycler
     * view.
     */
    public void refreshMessages(EMConversation conversation) {
        removeAllViews();
        if (conversation == null) return;
        for (EMMessage message : conversation.getAllMessages()) {
            TextView row = new TextView(getContext());
            row.setText(EaseCommonUtils.getMessageDigest(message, getContext()));
            if (message.direct() == EMMessage.Direct.SEND && senderBackground != null) {
                row.setBackground(senderBackground.getConstantState() != null ? senderBackground.getConstantState().newDrawable() : senderBackground);
            }
            row.setOnClickListener(v -> {
                if (listener != null) listener.onBubbleClick(message);
            });
            row.setOnLongClickListener(v -> listener != null && listener.onBubbleLongClick(v, message));
            addView(row);
        }
    }
}
