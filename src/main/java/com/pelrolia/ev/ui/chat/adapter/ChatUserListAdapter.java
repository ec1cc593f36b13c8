/*
 * Shows friends grouped under uppercase headers. Each group is rendered by its own nested swipe
 * list, backed by a ChatUserInfoAdapter. Every nested list gets a right-side delete item and a
 * FriendDeleteMenuListener tied to the outer group position. The confirmation built by that
 * listener is kept in the public dialog field. The button listeners and callbacks reach back
 * through that field to dismiss it, and through groups to edit the data after a delete.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ListUser;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import lib.core.common.util.DensityUtils;

import java.util.List;

import app.dialog.TwoButtonDialog;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public class ChatUserListAdapter extends RecyclerView.Adapter<ChatUserListAdapter.ViewHolder> {
    /**
     * Groups in header order, each holding the user ids of one nested list. Successful deletes
     * remove ids, and then an emptied group, from it in place.
     */
    public List<ListUser> groups;
    public Context context;

    public ChatUserListAdapter(List<ListUser> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @NonNull
    @Override
    public ChatUserListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the root are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_chat_user_layout, null);

        return new ViewHolder(inflate);
    }

    /**
     * Holds only the most recently shown confirmation. Each menu tap replaces it, and centerDialog
     * and the button listeners act on whatever it holds at that moment.
     */
    public TwoButtonDialog dialog;

    @Override
    public void onBindViewHolder(@NonNull ChatUserListAdapter.ViewHolder holder, final int position) {
        holder.titleView.setText(groups.get(position).pinyin.toUpperCase());

        // A fresh inner adapter is created on every bind, so a recycled holder shows only the
        // current group's ids.
        ChatUserInfoAdapter adapter = new ChatUserInfoAdapter(groups.get(position).getmList(), context);
        LinearLayoutManager manager = new LinearLayoutManager(context);

        FriendDeleteMenuListener menuListener = new FriendDeleteMenuListener(this, position);

        // The menu listener and creator must be set before any adapter is attached, so a recycled
        // holder's previous inner adapter is detached first. Each bind then gets the listener for
        // its own group position.
        if (holder.swipeList.getAdapter() != null) {
            holder.swipeList.setAdapter(null);
        }
        holder.swipeList.setOnItemMenuClickListener(menuListener);
        holder.swipeList.setSwipeMenuCreator(swipeMenuCreator);

        holder.swipeList.setLayoutManager(manager);
        holder.swipeList.setAdapter(adapter);
    }

    /**
     * Shared by every nested list; it adds one red delete item, 60dp wide and 80dp high, on the
     * right of each row.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(context).setBackgroundColor(Color.parseColor("#FF0000"))
                    .setText(R.string.delete1)
                    .setWidth(DensityUtils.dp2px(context, 60)).setHeight(DensityUtils.dp2px(context, 80));

            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public SwipeRecyclerView swipeList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            swipeList = itemView.findViewById(R.id.swipe_list);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Called by FriendDeleteMenuListener right after show; it centers the dialog window and sets
     * its width to 330dp in pixels.
     */
    public void centerDialog() {
        // 获取Dialog窗口的布局参数
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtils.dp2px(context, 330);
        dialog.getWindow().setAttributes(lp);
    }
}
