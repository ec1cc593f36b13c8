// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): the chat screen: the message list above an input line with a send button.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatLayout extends LinearLayout {
    private final EaseChatMessageListLayout messageListLayout;
    final EditText input;
    final Button send;

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        send = new Button(context);
        send.setText("发送");
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        addView(bar);
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EditText getInputView() {
        return input;
    }

    public Button getSendButton() {
        return send;
    }
}
