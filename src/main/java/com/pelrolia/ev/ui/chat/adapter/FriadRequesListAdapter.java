/*
 * Binds a list of ChatFrid friend requests to rows that show the requester's name, avatar and
 * message, plus either a handled-status label or an action button. Each bind first reads the
 * requester's profile from FriendCacheManager. A blank cached name triggers
 * ApiClient.getUserHomePage, whose result is shown only if the holder still displays that
 * requester and is then cached for later binds. Tapping the action button opens
 * RequesUserInfoActivity with the requester's name and message.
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
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.RequesUserInfoActivity;
import com.pelrolia.ev.ui.chat.bean.ChatFrid;

import lib.core.common.callback.ApiCallbacks;

import java.util.List;

public class FriadRequesListAdapter extends RecyclerView.Adapter<FriadRequesListAdapter.ViewHolder> {
  /**
   * Held by reference and not copied, so a caller that changes this list must notify the adapter
   * itself.
   */
  public List<ChatFrid> requests;
  public Context context;
  public FriadRequesListAdapter(List<ChatFrid> requests, Context context){
    this.requests=requests;
    this.context=context;
  }
  @Override
  public void onBindViewHolder(@NonNull FriadRequesListAdapter.ViewHolder holder, int position) {
    UserPostBean.DataBean.UserBean user = FriendCacheManager.loadUserInfo(requests.get(position).userName,context);
    holder.descView.setText(requests.get(position).desc);
    // Type 1, the ChatFrid default, means pending and shows the action button. Type 2 shows the
    // accepted label and type 3 the rejected label, and both hide the action button.
    if(requests.get(position).type>1){
      holder.statusView.setVisibility(View.VISIBLE);
      holder.actionView.setVisibility(View.GONE);

      if(requests.get(position).type==2){
        holder.statusView.setText("已同意");
      }
      if(requests.get(position).type==3){
        holder.statusView.setText("已拒绝");
      }

    }else {
      holder.statusView.setVisibility(View.GONE);
      holder.actionView.setVisibility(View.VISIBLE);
      holder.actionView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RequesUserInfoActivity.start(requests.get(position).userName,requests.get(position).desc,context);
        }
      });
    }



    // Captured so the asynchronous callback can tell whether the holder still shows this
    // requester.
    final String requestUserName = requests.get(position).userName;
    if (TextUtils.isEmpty(user.getName())) {
      // Not cached yet: fetch the user's profile, show it and cache it
      ApiClient.getUserHomePage(requestUserName, new ApiCallbacks.ApiCallback() {

        @Override
        public void onSuccess(String s) {
          UserPostBean bean = new Gson().fromJson(s, UserPostBean.class);
          if (bean != null) {
            // A response without a user is dropped without touching the row or the cache.
            if (bean.getData().getUser() == null) {
              return;
            }
            // By the time the response arrives, the holder may be detached (NO_POSITION) or
            // rebound to another request. Views are updated only when the row at the holder's
            // current position has the same userName, so another person's name never lands on it.
            // The profile is cached in either case.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION && current < requests.size()
                && TextUtils.equals(requestUserName, requests.get(current).userName)) {
              holder.nameView.setText(bean.getData().getUser().getName());
              ImageLoader2.loadImage(context,bean.getData().getUser().getAvatarUrl(),holder.avatarView);
            }
            FriendCacheManager.saveUserInfo(requestUserName, bean.getData().getUser(), context);

          }

        }

        @Override
        public void onFailure(int i, String s) {

        }
      });
    } else {
      holder.nameView.setText(user.getName());
      // Cache hits show the person placeholder while the avatar loads; fetched avatars use plain
      // loadImage.
      ImageLoader2.loadImageWithPlaceholder(context,user.getAvatarUrl(),R.mipmap.person,holder.avatarView);
    }
  }
  @NonNull
  @Override
  public FriadRequesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.friad_request_layout,null));
  }

  @Override
  public int getItemCount() {
    return requests.size();
  }

  /**
   * Looks up its child views once per inflated row so that later binds reuse them.
   */
  public class ViewHolder extends RecyclerView.ViewHolder{

    public TextView nameView;
    public TextView descView;
    public ImageView avatarView;
    public TextView statusView;
    public TextView actionView;
    public  ViewHolder(@NonNull View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.name_view);
      avatarView = itemView.findViewById(R.id.avatar);
      descView = itemView.findViewById(R.id.desc_view);
      statusView = itemView.findViewById(R.id.status_view);
      actionView = itemView.findViewById(R.id.action_view);

    }
  }
}
