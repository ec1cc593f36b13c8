/*
 * Lists users in letter sections, each with an inner checkable list, and gathers the ids ticked
 * across all sections. Inner adapters are kept in adaptersByPosition, keyed by section position,
 * so a section rebound after scrolling reuses its adapter and keeps its ticks. getCheckedIds and
 * getCheckedIdArray read only those cached adapters, so a section never bound adds nothing.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ListUser;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * 按字母分组的用户列表
 */
public class ChatUserActionListAdapter extends RecyclerView.Adapter<ChatUserActionListAdapter.ViewHolder> {
    /**
     * 字母分组容器
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public SwipeRecyclerView membersView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            membersView = itemView.findViewById(R.id.membersView);
        }
    }

    /**
     * 控制左右滑动的装置监听
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Builds the same right-side trash item as the group list; tapping it here only closes the
        // menu.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem builder = new SwipeMenuItem(context);
            builder.setBackgroundColor(Color.parseColor("#FF0000"));
            builder.setImage(R.mipmap.trash_white);
            builder.setWidth(DensityUtils.dp2px(context, 60f));
            builder.setHeight(DensityUtils.dp2px(context, 70f));
            swipeRightMenu.addMenuItem(builder);
        }
    };

    public Context context;
    public List<ListUser> users;

    /**
     * Maps a section position to its inner adapter. Entries are created on first bind and never
     * removed, so each stays tied to its position rather than to the section's data.
     */
    public HashMap<Integer, ChatActionUserInfoAdapter> adaptersByPosition = new HashMap<>();

    /**
     * Joins ticked ids section by section in position order, skipping sections with no adapter or
     * no ticks. Nothing ticked gives an empty list. Example: section 0 with [a], section 1 with
     * none and section 2 with [c, d] gives [a, c, d].
     */
    public List<String> getCheckedIds() {
        List<String> checkedIds = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            if (adaptersByPosition.get(i) != null && adaptersByPosition.get(i).getCheckedUsers().size() > 0) {
                checkedIds.addAll(adaptersByPosition.get(i).getCheckedUsers());
            }
        }
        return checkedIds;
    }

    /**
     * Collects the same ids as getCheckedIds and copies them into an array sized to the ticked
     * count.
     */
    public String[] getCheckedIdArray() {
        List<String> checkedIds = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            if (adaptersByPosition.get(i) != null && adaptersByPosition.get(i).getCheckedUsers().size() > 0) {
                checkedIds.addAll(adaptersByPosition.get(i).getCheckedUsers());
            }
        }
        String[] ids = new String[checkedIds.size()];
        for (int i = 0; i < checkedIds.size(); i++) {
            ids[i] = checkedIds.get(i);
        }
        return ids;
    }


    public ChatUserActionListAdapter(List<ListUser> users, Context context) {
        this.users = users;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(users.get(position).pinyin.toUpperCase());
        ChatActionUserInfoAdapter chatGroupInfoAdapter;
        // Reusing the cached adapter keeps ticks when a section scrolls away and back; building a
        // new one would reset every user to unticked.
        if (adaptersByPosition.get(position) != null) {
            chatGroupInfoAdapter = adaptersByPosition.get(position);
        } else {
            chatGroupInfoAdapter = new ChatActionUserInfoAdapter(users.get(position).getmList(), context);
            adaptersByPosition.put(position, chatGroupInfoAdapter);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed, and the tap has no other effect.
                menuBridge.closeMenu();
                menuBridge.getDirection();
                menuBridge.getPosition();
            }
        };
        // The listener and creator are attached only while the recycled holder has no adapter,
        // which is its first bind.
        if (holder.membersView.getAdapter() == null) {
            holder.membersView.setOnItemMenuClickListener(onItemMenuClickListener);
            holder.membersView.setSwipeMenuCreator(swipeMenuCreator);
        }
        holder.membersView.setLayoutManager(linearLayoutManager);
        holder.membersView.setAdapter(chatGroupInfoAdapter);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatUserActionListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_group_item, null));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
