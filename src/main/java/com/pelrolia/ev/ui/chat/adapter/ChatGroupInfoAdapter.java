/*
 * Shows chat groups by name, and tapping a name opens that group's chat. The caller's list is held
 * directly, so changes to it show only after the adapter is notified.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMGroup;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.chat.ChatActivity;

import java.util.List;

/**
 * 群信息适配器
 */
public class ChatGroupInfoAdapter extends RecyclerView.Adapter<ChatGroupInfoAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            ImageView avatarView = itemView.findViewById(R.id.avatar);
        }
    }

    public List<EMGroup> groups;

    public Context context;

    public ChatGroupInfoAdapter(List<EMGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EMGroup group = groups.get(position);
        // The click listener is replaced on each bind, so a recycled row opens the group it
        // currently shows, not the one it showed before.
        holder.nameView.setText(group.getGroupName());
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group chat by group id, passing the group name along with it.
                ChatActivity.startGroupChat(group.getGroupId(), group.getGroupName(), context);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row root's layout params are
        // applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_group_info_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
