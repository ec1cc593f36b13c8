/*
 * Opens a leave confirmation for the group whose trash item was tapped, and stores the dialog in
 * the adapter's shared field. position picks the letter section and adapterPosition picks the row
 * inside it. The group is then looked up by id in the SDK group manager to read its owner and
 * name. Confirm is wired as the negative button and cancel as the positive one.
 */
package com.pelrolia.ev.ui.chat.adapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import app.dialog.TwoButtonDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

public class GroupLeaveMenuListener implements OnItemMenuClickListener {

    public final ChatGroupListAdapter adapter;
    public final int position;

    public GroupLeaveMenuListener(ChatGroupListAdapter chatGroupListAdapter, int i) {
        this.adapter = chatGroupListAdapter;
        this.position = i;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        menuBridge.getDirection();
        menuBridge.getPosition();
        EMGroup group = EMClient.getInstance().groupManager().getGroup(adapter.groups.get(position).mList.get(adapterPosition).getGroupId());
        String owner = group.getOwner();
        adapter.dialog = new TwoButtonDialog(adapter.context);
        adapter.dialog.setTitleText("确认退出");
        adapter.dialog.setMessage("退出群聊“" + group.getGroupName() + "”后将不再保留与该群的聊天记录？");
        adapter.dialog.setNegativeButton("确定", new ConfirmClickListener(this, group,owner));
        adapter.dialog.setPositiveButton("我再想想", new CancelClickListener(this));
        adapter.dialog.show();
        adapter.adjustDialogLayout();
    }
}
