/*
 * Lists groups in letter sections, each holding a swipeable inner list, and leaves or disbands a
 * group from a red trash item on the swipe menu. A tap goes to GroupLeaveMenuListener, which
 * stores a confirmation dialog in dialog. Confirming starts MemberFetchThread to refill
 * userIdList, and MembersLoadedRunnable then sets isOwner and calls disbandOrLeaveGroup. These
 * fields are written by those helpers, so they describe only the latest leave request.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ListGroup;
import com.pelrolia.ev.model.UpdataMsg;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.TwoButtonDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 群组列表
 */
public class ChatGroupListAdapter extends RecyclerView.Adapter<ChatGroupListAdapter.ViewHolder> {
    /**
     * 群信息容器
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public SwipeRecyclerView membersView;
        /**
         * Swipe-menu handler for this holder's current section; it is replaced on every bind.
         */
        private OnItemMenuClickListener menuClickListener;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.title);
            membersView = itemView.findViewById(R.id.membersView);
        }
    }

    /**
     * 控制左右滑动的装置监听
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Adds one red trash item, 60dp wide and 70dp high, to the right menu only; the left menu
        // gets nothing.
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
    /**
     * 二次确认弹框
     */
    public TwoButtonDialog dialog;
    public Context context;
    public List<ListGroup> groups;
    /**
     * 是否为群主
     */
    public boolean isOwner = false;
    /**
     * Member ids of the group being left. MemberFetchThread refills it before disbandOrLeaveGroup
     * reads it, and its size decides between disbanding and handing over ownership.
     */
    public List<String> userIdList = new ArrayList<>();

    /**
     * 选新群主时要跳过的用户ID
     */
    public String userId;


    public ChatGroupListAdapter(List<ListGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The section header is the pinyin key in upper case, so "b" shows as "B".
        holder.nameView.setText(groups.get(position).pinyin.toUpperCase());
        ChatGroupInfoAdapter chatGroupInfoAdapter = new ChatGroupInfoAdapter(groups.get(position).getmList(), context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        OnItemMenuClickListener onItemMenuClickListener = new GroupLeaveMenuListener(this, position);
        holder.menuClickListener = onItemMenuClickListener;
        // A recycled holder already has an inner adapter, so the listener and creator are attached
        // only on its first bind. The lambda reads holder.menuClickListener at click time, so it
        // uses the listener from the latest bind, along with that bind's section position.
        if (holder.membersView.getAdapter() == null) {
            holder.membersView.setOnItemMenuClickListener((menuBridge, adapterPosition) ->
                    holder.menuClickListener.onItemClick(menuBridge, adapterPosition));
            holder.membersView.setSwipeMenuCreator(swipeMenuCreator);
        }
        holder.membersView.setLayoutManager(linearLayoutManager);
        holder.membersView.setAdapter(chatGroupInfoAdapter);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout width and height are not applied.
        return new ChatGroupListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_group_item, null));
    }


    /**
     * Leaves asynchronously. On success it posts an UpdataMsg event from the main thread so
     * subscribers reload; on error nothing changes.
     */
    public void leaveGroup(String groupId) {
        EMClient.getInstance().groupManager().asyncLeaveGroup(groupId, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //更新消息
                        EventBus.getDefault().post(new UpdataMsg());
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });

    }

    /**
     * SDK callbacks arrive off the main thread. Posting to a handler on the main looper runs the
     * runnable there later, even if this is called from the main thread.
     */
    public void runOnUiThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * Needs dialog to be set. It is called right after show, and centres the window at a width of
     * 330dp converted to pixels.
     */
    public void adjustDialogLayout() {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        //设置弹框的位置
        layoutParams.gravity = Gravity.CENTER;
        //设置弹框的大小
        layoutParams.width = DensityUtils.dp2px(context, 330);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * 解散群或退群
     *
     * @param groupId
     */
    public void disbandOrLeaveGroup(String groupId) {
        // Only an owner goes through handover or disband; anyone else just leaves.
        if (isOwner) {
            String newOwnerId = "";
            // Takes the first member id that differs from userId; if none differs, newOwnerId
            // stays empty. For [u1, u2, u3, u4] with userId u1 it becomes u2.
            for (String memberId : userIdList) {
                if (!memberId.equals(userId)) {
                    newOwnerId = memberId;
                    break;
                }
            }
            // Fewer than four ids disbands the group. Three ids destroy it, while four first move
            // ownership.
            if (userIdList.size() < 4) {
                //如果群聊成员数量少于4人，直接解散群聊
                EMClient.getInstance().groupManager().asyncDestroyGroup(groupId, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //更新消息
                                EventBus.getDefault().post(new UpdataMsg());
                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            } else {
                // leaveGroup runs only after the ownership change succeeds. If the change fails,
                // nothing further happens and the owner stays in the group.
                EMClient.getInstance().groupManager().asyncChangeOwner(groupId, newOwnerId, new EMValueCallBack<EMGroup>() {
                    @Override
                    public void onSuccess(EMGroup group) {
                        //退群
                        leaveGroup(groupId);
                    }

                    @Override
                    public void onError(int i, String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
            }
        } else {
            leaveGroup(groupId);
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
