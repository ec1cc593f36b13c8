/*
 * Lists user ids as rows with a name, avatar and checkbox, and tracks which rows are ticked. Each
 * row is filled from cached user info, or from a server fetch when the cached name is empty.
 * Tapping a name starts a chat with that user through ChatActivity.startChat. Tick states are kept
 * in a list parallel to the ids, so selections survive row recycling and are read back through
 * getCheckedUsers.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.ChatActivity;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;

import braderia.net.api.ApiClient;
import app.friend.cache.FriendCacheManager;
import app.nav.ImageLoader2;

/**
 * 用户信息适配器
 */
public class ChatActionUserInfoAdapter extends RecyclerView.Adapter<ChatActionUserInfoAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public CheckBox checkBox;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            avatarView = itemView.findViewById(R.id.avatar);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Ids in display order; index i here matches index i of checkedStates.
     */
    public List<String> userIds;
    public Context context;
    public List<Boolean> checkedStates;

    /**
     * Every id starts unticked, and checkedStates gets exactly one entry per id. It is sized only
     * here, so the id list must not change length afterwards.
     */
    public ChatActionUserInfoAdapter(List<String> userIds, Context context) {
        checkedStates = new ArrayList<>();
        this.userIds = userIds;
        this.context = context;
        checkedStates.clear();
        for (String userId : userIds) {
            checkedStates.add(false);
        }
    }

    /**
     * Walks both lists by index and returns the ticked ids in display order, or an empty list when
     * nothing is ticked. For ids [a, b, c] with states [false, true, true] it returns [b, c].
     */
    public List<String> getCheckedUsers() {
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < this.userIds.size(); i++) {
            if (checkedStates.get(i)) {
                userIds.add(this.userIds.get(i));
            }
        }
        return userIds;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cached info is used first and must not be null here. An empty cached name starts a
        // server fetch. On success the fetch fills the row if it still shows that user, and saves the user to the cache. On
        // error the row is left as it was bound.
        UserPostBean.DataBean.UserBean userBean = FriendCacheManager.loadUserInfo(userIds.get(position), context);
        // The tag records which user this row currently shows, so a late server reply can tell
        // whether the recycled row has since moved on to another user.
        holder.itemView.setTag(userIds.get(position));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userIds.get(position));
        if (TextUtils.isEmpty(userBean.getName())) {
            ApiClient.getUserHomePage(userIds.get(position), new ApiCallbacks.ApiCallback() {
                @Override
                public void onSuccess(String data) {
                    UserPostBean userPostBean = new Gson().fromJson(data, UserPostBean.class);
                    if (userPostBean != null) {
                        UserPostBean.DataBean.UserBean user = userPostBean.getData().getUser();
                        if (user == null) {
                            return;
                        }
                        if (!userIds.get(position).equals(holder.itemView.getTag())) {
                            FriendCacheManager.saveUserInfo(userIds.get(position), user, context);
                            return;
                        }
                        holder.nameView.setText(user.getName());
                        ImageLoader2.loadImage(context, user.getAvatarUrl(), holder.avatarView);
                        holder.nameView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatActivity.startChat(userIds.get(position), user.getName(), context);
                            }
                        });
                        FriendCacheManager.saveUserInfo(userIds.get(position), userPostBean.getData().getUser(), context);
                    }
                }

                @Override
                public void onError(int code, String message) {

                }
            });
        } else {
            // Cached path: the name, the avatar and the chat shortcut all come from the cached
            // record, with no network call.
            holder.nameView.setText(userBean.getName());
            ImageLoader2.loadImage(context, userBean.getAvatarUrl(), holder.avatarView);
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivity.startChat(userIds.get(position), userBean.getName(), context);
                }
            });
        }
        // A recycled row still holds the listener for its former position. That listener is
        // removed first, because setting the checked value while it is attached would write this
        // row's state into the other position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedStates.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the one captured at bind time. notifyDataSetChanged then rebinds the
                // rows on screen, so each toggle reruns the cache lookup for those rows.
                checkedStates.set(position, isChecked);
                ChatActionUserInfoAdapter.this.notifyDataSetChanged();
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item root's layout params are
        // applied to the row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_group_member_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return userIds.size();
    }
}
