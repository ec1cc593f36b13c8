/*
 * Binds a list of user ids to rows that show a name and an avatar. Each bind first reads the
 * cached profile. When that profile has a usable name, the row is filled: an avatar click opens
 * the user page and a name click opens a chat. Otherwise the row is blanked and a home-page
 * request is sent, and its UserInfoCallback fills the row later and saves the profile to the
 * cache, so the next bind of that id takes the cached path. The id list and context are public
 * because the callback and the click listeners read them directly.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.ChatActivity;
import com.pelrolia.ev.ui.user.UserInfoActivity;

import java.util.List;

import braderia.net.api.ApiClient;
import app.friend.cache.FriendCacheManager;
import app.nav.ImageLoader2;

public class ChatUserInfoAdapter extends RecyclerView.Adapter<ChatUserInfoAdapter.ViewHolder> {
    /**
     * Ids in display order. The positions captured by holders, callbacks and listeners all index
     * this list.
     */
    public List<String> userIds;
    public Context context;

    public ChatUserInfoAdapter(List<String> userIds, Context context) {
        this.userIds = userIds;
        this.context = context;
    }

    @NonNull
    @Override
    public ChatUserInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout_ attributes on the XML
        // root are applied to the row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.chat_user_item, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final UserPostBean.DataBean.UserBean user = FriendCacheManager.loadUserInfo(userIds.get(position), context);

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userIds.get(position));

        // An empty name, or the fixed unknown-user name, counts as missing and sends the row to
        // the network path below.
        if (!TextUtils.isEmpty(user.getName()) && !"未知用户".equals(user.getName())) {
            holder.nameView.setText(user.getName());
            ImageLoader2.loadImageWithPlaceholder(context, user.getAvatarUrl(), R.drawable.avatar_person, holder.avatarView);

            // The listener captures the bind position, so it reads the id at that index when
            // clicked.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserInfoActivity.startNewUserActivity(userIds.get(position), context);
                }
            });


            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivity.startChat(userIds.get(position), user.getName(), context);
                }
            });
        } else {
            // Until the reply arrives, the holder shows an empty name, the placeholder avatar and
            // no listeners.
            holder.nameView.setText("");
            holder.avatarView.setImageResource(R.drawable.avatar_person);
            holder.avatarView.setOnClickListener(null);
            holder.nameView.setOnClickListener(null);
            // The callback keeps this holder and position so that it can skip a holder rebound to
            // another row before the reply arrives.
            ApiClient.getUserHomePage(userIds.get(position), new UserInfoCallback(this, holder, position));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.user_name);
            avatarView = itemView.findViewById(R.id.user_photo);
        }
    }

    @Override
    public int getItemCount() {
        return userIds.size();
    }
}
