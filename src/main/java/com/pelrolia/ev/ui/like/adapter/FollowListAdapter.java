/*
 * Shows followed users in a RecyclerView, one row per user with avatar, name, a vehicle-owner
 * marker and a follow button. Tapping the button calls ApiClient.followUser; on result code 0 the
 * row's follow value is replaced by the server's data, a RefreshData event is posted on the
 * default EventBus and the list redraws. Tapping the avatar opens that user's profile through
 * UserInfoActivity. Rows come from replaceData or addData, both followed by a full refresh.
 */
package com.pelrolia.ev.ui.like.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.FollowList;
import com.pelrolia.ev.model.RefreshData;
import com.pelrolia.ev.ui.user.UserInfoActivity;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;

import braderia.net.api.ApiClient;
import app.nav.ImageLoader2;
import org.greenrobot.eventbus.EventBus;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.ViewHolder> {

    public Context context;

    public List<FollowList.DataBean> items = new ArrayList<>();

    public FollowListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FollowListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowListAdapter.ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull FollowListAdapter.ViewHolder holder, int i, @NonNull List<Object> payloads) {
        FollowList.DataBean item = items.get(i);
        ImageLoader2.loadImage(context, item.getAvatarUrl(), holder.avatar);
        holder.name.setText(item.getName());
        holder.subtitle.setText("");
        // The marker is hidden with INVISIBLE rather than GONE, so it keeps its space in the row
        // either way.
        if (item.isVehicleOwner()) {
            holder.itemView.findViewById(R.id.phone).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.phone).setVisibility(View.INVISIBLE);
        }
        // A follow value of 1 labels the button as already followed (已关注); any other value shows
        // the follow prompt (关注).
        if (item.getFollow() == 1) {
            holder.followButton.setText("已关注");
        } else {
            holder.followButton.setText("关注");
        }
        holder.followButton.setVisibility(View.VISIBLE);
        holder.followButton.setOnClickListener(v -> {
            followUser(item, v);
        });

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startNewUserActivity(item.getUserId(), getContext(FollowListAdapter.this));
            }
        });
        holder.badge.setText("");
    }

    private void followUser(FollowList.DataBean item, View view) {
        // The server decides the new state: item's follow field takes baseBean.getData(), so if
        // the data is 1 the next bind shows the followed label.
        ApiClient.followUser(item.getUserId(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String s) {
                BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                if (baseBean.getResultCode() == 0) {
                    item.setFollow(baseBean.getData());
                    EventBus.getDefault().post(new RefreshData());
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String s) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return items == null ? 0 : items.size();
    }

    public void replaceData(List<FollowList.DataBean> list) {
        // Clearing before adding makes this a full replacement; an empty list leaves no rows.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatar;
        public TextView name;
        public TextView subtitle;
        public TextView badge;

        public TextView followButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The follow layout reuses the ids image, author, title and time, mapped here to
            // avatar, name, subtitle and badge.
            avatar = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.author);
            subtitle = itemView.findViewById(R.id.title);
            badge = itemView.findViewById(R.id.time);
            followButton = itemView.findViewById(R.id.item_txt_followCancel);
        }
    }


    public void addData(List<FollowList.DataBean> list) {
        // Appends a further page after the existing rows and redraws all of them.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Static accessor that the anonymous avatar listener uses to reach context.
     */
    public static Context getContext(FollowListAdapter followListAdapter) {
        return followListAdapter.context;
    }
}
