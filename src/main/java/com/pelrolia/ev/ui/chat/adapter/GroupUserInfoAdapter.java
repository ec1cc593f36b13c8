/*
 * Shows a group's members followed by one or two button cells. Positions 0 to n-1 are members, n
 * is an add button, and n+1 is a delete button that exists only while editable. getItemCount,
 * getItemViewType and onCreateViewHolder all follow this layout, choosing group_users_item,
 * group_user_add_item or group_user_deletes. Member rows read the profile from FriendCacheManager
 * and fall back to ApiClient.getUserHomePage, caching the result. Button cells open
 * ActionUsersListActivity or DeleteUsersListActivity with the member list and the groupId set
 * through setGroupId.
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

import app.friend.cache.FriendCacheManager;
import braderia.net.api.ApiClient;
import app.nav.ImageLoader2;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.ActionUsersListActivity;
import com.pelrolia.ev.ui.chat.DeleteUsersListActivity;
import com.pelrolia.ev.ui.user.UserInfoActivity;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

public class GroupUserInfoAdapter extends RecyclerView.Adapter<GroupUserInfoAdapter.ViewHolder> {
  public Context context;
  public ArrayList<String> userNames;
  public String groupId;
  /**
   * Switching this changes getItemCount by one, so the adapter has to be notified after
   * setEditable.
   */
  public boolean editable =false;

  public GroupUserInfoAdapter(ArrayList<String> userNames, Context context) {
    this.userNames = userNames;
    this.context = context;
  }

  @Override
  public void onBindViewHolder(@NonNull GroupUserInfoAdapter.ViewHolder holder, final int position) {
    // Button cells. With 4 members and editable, position 4 opens ActionUsersListActivity in mode
    // 3 and position 5 opens DeleteUsersListActivity. When not editable, position 4 opens mode 2
    // and there is no position 5. The comparisons run at click time against the list size at that
    // moment.
    if (position >= userNames.size()) {
      if (editable &&position==userNames.size()+1) {
        //删除群成员
      }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          if (position == userNames.size()) {
            if (editable) {

              //添加群成员
              ActionUsersListActivity.start(3, context, groupId,userNames);


            } else {
              ActionUsersListActivity.start(2, context, groupId,userNames);
            }
          }

          if (position == userNames.size()+1) {
            if (editable) {
              DeleteUsersListActivity.start(userNames,context,groupId);
            }
          }

        }
      });
      // Button cells hide their ll view and return before any member binding.
      holder.itemView.findViewById(R.id.ll).setVisibility(View.GONE);
      return;
    }

    // Member rows show the ll view again.
    holder.itemView.findViewById(R.id.ll).setVisibility(View.VISIBLE);

    // Captured so the asynchronous callback can check that the holder still shows this member.
    final String userName = userNames.get(position);
    UserPostBean.DataBean.UserBean bean = FriendCacheManager.loadUserInfo(userNames.get(position), context);
    EMClient.getInstance().chatManager().getConversation(userNames.get(position));
    // A missing profile, a blank name, or the placeholder name 未知用户 ("unknown user") each count as
    // a cache miss and trigger a fetch.
    if (bean == null || TextUtils.isEmpty(bean.getName())||"未知用户".equals(bean.getName())) {
      ApiClient.getUserHomePage(userNames.get(position), new ApiCallbacks.ApiCallback() {

        @Override
        public void onSuccess(String s) {
          UserPostBean bean = new Gson().fromJson(s, UserPostBean.class);
          if (bean != null) {
            if (bean.getData().getUser() == null) {
              return;
            }
            int current = holder.getAdapterPosition();
            // If the holder was detached or rebound to another member while the request was in
            // flight, only the cache is updated, so the row is not overwritten with the wrong
            // person.
            if (current == RecyclerView.NO_POSITION || current >= userNames.size() || !userName.equals(userNames.get(current))) {
              FriendCacheManager.saveUserInfo(userName, bean.getData().getUser(), context);
              return;
            }
            holder.nameView.setText(bean.getData().getUser().getName());
            ImageLoader2.loadImage(context,bean.getData().getUser().getAvatarUrl(),holder.avatarView);
            // Tapping the row opens the profile for the fetched user id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                UserInfoActivity.startNewUserActivity(bean.getData().getUser().getUserId(),context);
              }
            });
            FriendCacheManager.saveUserInfo(userName, bean.getData().getUser(), context);

          }

        }

        @Override
        public void onFailure(int i, String s) {

        }
      });
    } else {
      holder.nameView.setText(bean.getName());
      ImageLoader2.loadImage(context,bean.getAvatarUrl(),holder.avatarView);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          UserInfoActivity.startNewUserActivity(bean.getUserId(),context);
        }
      });
    }

  }

  @NonNull
  @Override
  public GroupUserInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.group_users_item, null));
    // View types 2 and 3 replace the member layout inflated above with the add or delete button
    // layout.
    if (viewType == 2) {
      viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.group_user_add_item, null));
    }
    if (viewType == 3) {
      viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.group_user_deletes, null));
    }
    return viewHolder;
  }


  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  @Override
  public int getItemCount() {
    // With 4 members this gives 6 items when editable (members, add, delete) and 5 otherwise.
    if (editable) {
      return userNames.size() + 2;
    }
    return userNames.size() + 1;
  }

  // 1: member, 2: add button, 3: delete button (only when editable)
  @Override
  public int getItemViewType(int position) {
    // Position n+1 only exists while editable because of getItemCount, so in practice this branch
    // returns 3.
    if (position == userNames.size() + 1) {
      if (editable) {
        return 3;
      } else {
        return 2;
      }

    }
    if (position == userNames.size()) {
      return 2;
    }
    return 1;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public ImageView avatarView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.name_view);
      avatarView = itemView.findViewById(R.id.avatar);
    }
  }
}
