/*
 * Handles a tap on a nested row's delete item by building a two-button confirmation for the friend
 * at index in the group at position. With no cached profile, confirm is the positive button and
 * deletes by the id in the list. With a cached profile, the message names the friend, confirm is
 * the negative button and the delete uses the cached user id.
 */
package com.pelrolia.ev.ui.chat.adapter;

import com.pelrolia.ev.model.UserPostBean;

import app.friend.cache.FriendCacheManager;
import app.dialog.TwoButtonDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

class FriendDeleteMenuListener implements OnItemMenuClickListener {
    final ChatUserListAdapter adapter;
    /**
     * Outer group index, fixed at bind time. Paired with the item index, it locates the friend's
     * id in adapter.groups.
     */
    final int position;
    FriendDeleteMenuListener(ChatUserListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, final int index) {
        menuBridge.getDirection();
        menuBridge.getPosition();

        final UserPostBean.DataBean.UserBean user = FriendCacheManager.loadUserInfo(adapter.groups.get(position).getmList().get(index), adapter.context);
        if (user == null) {
            adapter.dialog = new TwoButtonDialog(adapter.context);
            adapter.dialog.setTitleText("确认删除");
            adapter.dialog.setMessage("删除好友后将不再保留与该好友的聊天记录?");
            adapter.dialog.setPositiveButton("删除好友", new ConfirmDeleteClickListener(this, index, user, menuBridge));
            adapter.dialog.setNegativeButton("取消", new DialogCancelClickListener(this, menuBridge));
            adapter.dialog.show();
            adapter.centerDialog();
        } else {
            adapter.dialog = new TwoButtonDialog(adapter.context);
            adapter.dialog.setTitleText("确认删除");
            adapter.dialog.setMessage("删除好友“" + user.getName() + "”后将不再保留与该好友的聊天记录?");
            adapter.dialog.setNegativeButton("确定", new ConfirmRemoveClickListener(this, user, index, menuBridge));
            adapter.dialog.setPositiveButton("取消", new DialogDismissClickListener(this, menuBridge));
            adapter.dialog.show();
            adapter.centerDialog();
        }
    }
}
