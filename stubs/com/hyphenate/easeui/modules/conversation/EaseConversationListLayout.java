// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): the conversation list: one row per conversation (a group's name, else the name from the user provider, last
// message, unread count), newest first; a row click goes to the item listener.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListLayout extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, EaseConversationInfo info);
    }

    private final List<EaseConversationInfo> data = new ArrayList<>();
    private OnItemClickListener listener;

    public EaseConversationListLayout(Context context) {
        this(context, null);
    }

    public EaseConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<EaseConversationInfo> getListData() {
        return data;
    }

    /** Reads the conversations from the chat client. */
    public void loadDefaultData() {
        data.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EaseConversationInfo info = new EaseConversationInfo();
            info.setInfo(conversation);
            EMMessage last = conversation.getLastMessage();
            info.setTimestamp(last == null ? 0 : last.getMsgTime());
            data.add(info);
        }
        data.sort((a, b) -> Long.compare(b.getTimestamp(), a.getTimestamp()));
        refreshList();
    }

    public void refreshList() {
        // Rows are plain TextViews, all removed and rebuilt on each call, where EaseUI's list is a
        // RecyclerView fed by an adapter.
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            EMConversation conversation = (EMConversation) data.get(i).getInfo();
            EMMessage last = conversation.getLastMessage();
            EMGroup group = conversation.getType() == EMConversation.EMConversationType.GroupChat
                    ? EMClient.getInstance().groupManager().getGroup(conversation.conversationId()) : null;
            TextView row = new TextView(getContext());
            row.setText((group != null ? group.getGroupName() : EaseIM.getInstance().getUser(conversation.conversationId()).getNickname())
                    + (last == null || last.getBody() == null ? "" : "  " + EaseCommonUtils.getMessageDigest(last, getContext()))
                    + (conversation.getUnreadMsgCount() > 0 ? "  (" + conversation.getUnreadMsgCount() + ")" : ""));
            int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(v, position, data.get(position));
            });
            addView(row);
        }
    }
}
