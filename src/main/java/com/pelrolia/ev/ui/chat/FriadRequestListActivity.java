/*
 * Shows the friend requests that FriendCacheManager has cached for the current user. initData
 * marks the cache read and loads the list, and onResume loads it again with a new adapter and
 * layout manager each time, so returning from another screen shows requests that changed in the
 * meantime. When loadFriends returns null, no adapter is set, and whatever adapter the list
 * already had stays in place.
 */
package com.pelrolia.ev.ui.chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.ui.chat.adapter.FriadRequesListAdapter;
import com.pelrolia.ev.ui.chat.bean.ChatFrid;

import java.util.List;

import app.friend.cache.FriendCacheManager;

public class FriadRequestListActivity extends CheryBaseActivity {

    @HiView(R.id.rv_fie)
    public RecyclerView recyclerView;

    public FriadRequesListAdapter adapter;

    public List<ChatFrid> requests;
    @Override
    public int getLayoutId() {
        return R.layout.actvity_friend_requests;
    }

    @Override
    public void initData() {
        showEmptyState("新的申请", null);
        // Seen requests no longer count on the Messages tab's badge.
        FriendCacheManager.markAllRead(context);
        // Requests are stored per user, so the current user's id selects which cached list to
        // load.
        requests = FriendCacheManager.loadFriends(getCurrentUser().getUserId(), context);
        if(requests != null ) {
            adapter = new FriadRequesListAdapter(requests, context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter over the freshly loaded list replaces the old one rather than updating it
        // in place.
        requests = FriendCacheManager.loadFriends(getCurrentUser().getUserId(), context);
        if(requests != null ) {
            adapter = new FriadRequesListAdapter(requests, context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }
}
