/*
 * Shows the chat conversation list provided by the EaseUI base fragment and opens a chat when a
 * row is tapped. The fragment registers with EventBus in onCreate and unregisters in onDestroy, so
 * a FriendRefreshEvent posted between those calls reloads the list on the main thread.
 * onViewCreated and onMsg run the same sequence: reload the default data, refresh the layout, then
 * rebuild conversationMap, conversationIds and conversationList from the chat manager and request
 * user info for those ids. A tapped row is marked read, and group chats and one-to-one chats are
 * sent to ChatActivity in different ways.
 */
package com.pelrolia.ev.ui.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.pelrolia.ev.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.friend.cache.FriendCacheManager;
import app.friend.cache.FriendRefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class ChatListFragment extends EaseConversationListFragment {
    /**
     * These three fields are rebuilt together on each reload; conversationIds has one slot per map
     * key, filled in the map's key-set order.
     */
    public String[] conversationIds;
    public List<EMConversation> conversationList;
    public Map<String, EMConversation> conversationMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String id = getArguments().getString("id");
        }
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position, EaseConversationInfo data) {
        super.onItemClick(view, position, data);
        // The conversation is taken from the clicked row's own data, so it matches the row on screen.
        EMConversation conversation = (EMConversation) data.getInfo();
        // Marking the messages read before refreshList lets the redrawn row show no unread count.
        conversation.markAllMessagesAsRead();
        conversationListLayout.refreshList();
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            // Group chats pass an empty title, so ChatActivity gets only the group id.
            ChatActivity.startGroupChat(conversation.conversationId(), "", mContext);
        } else {
            // For a one-to-one chat, the conversation id is used as the user id for the
            // FriendCacheManager lookup, and the cached name becomes the chat title.
            ChatActivity.startChat(conversation.conversationId(), FriendCacheManager.loadUserInfo(conversation.conversationId(), mContext).getName(), mContext);
        }

    }


    /**
     * MAIN mode runs the handler on the main thread whatever thread posted the event, which it
     * needs because it touches the list layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(FriendRefreshEvent to) {
        conversationListLayout.loadDefaultData();
        conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        conversationListLayout.refreshList();
        // Example: a map with three conversations gives an array of length 3, and i runs 0, 1, 2
        // as the keys are copied in.
        conversationIds = new String[conversationMap.size()];
        int i = 0;
        for (String key : conversationMap.keySet()) {
            conversationIds[i] = key;
            i++;
        }
        // A new ArrayList over the map's values gives a list that later changes to the map's own
        // collection don't alter.
        conversationList = new ArrayList<>(conversationMap.values());

        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(conversationIds, new EMValueCallBack<Map<String, EMUserInfo>>() {

            @Override
            public void onSuccess(Map<String, EMUserInfo> map) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 初始化会话列表
        super.onViewCreated(view, savedInstanceState);
        //获取所有的会话

        conversationListLayout.loadDefaultData();
        // Same load-and-rebuild sequence as onMsg, here run once when the view is created.
        conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        conversationListLayout.refreshList();
        conversationIds = new String[conversationMap.size()];
        int i = 0;
        for (String key : conversationMap.keySet()) {
            conversationIds[i] = key;
            i++;
        }
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(conversationIds, new EMValueCallBack<Map<String, EMUserInfo>>() {

            @Override
            public void onSuccess(Map<String, EMUserInfo> map) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });


        Gson gsonString1 = new Gson();
        // Gson turns whatever conversation is stored under the key "list" into JSON; with no such
        // key, get returns null and toJson gives the text "null".
        String retStr1 = gsonString1.toJson(conversationMap.get("list"));
        //对象转换
        conversationList = new ArrayList<>(conversationMap.values());
    }

}
