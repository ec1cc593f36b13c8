/*
 * Shows a chat group's name and members and lets the user rename the group or leave it. initData
 * reads the group id from the launching intent, fills in the name from the SDK's locally cached
 * group, and wires the rename and exit buttons. onResume fetches the members on a worker thread,
 * decides isOwner and builds the five-column grid. The exit flow relies on members and isOwner as
 * onResume left them: an owner first hands the group over or destroys it, and only then is the
 * leave call made. A finished leave or rename posts UpdataMsg on EventBus so that screens
 * subscribed to it reload.
 */
package com.pelrolia.ev.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.ui.all.EditStringActivity;
import com.pelrolia.ev.ui.chat.adapter.GroupUserInfoAdapter;

import java.util.ArrayList;

import app.dialog.TwoButtonDialog;
import app.friend.cache.MainThreadCallback;
import lib.core.common.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public class GroupInfoActivity extends CheryBaseActivity {

    @HiView(R.id.group_name)
    public TextView groupNameView;

    @HiView(R.id.group_list)
    public RecyclerView membersRecycler;
    @HiView(R.id.user_count_tv)
    public TextView memberCountView;

    public GroupUserInfoAdapter membersAdapter;
    /**
     * Set to true only in onResume, once the owner id matches the current user. Until then the
     * exit flow treats the user as a plain member, and the rename entry is not made visible.
     */
    public boolean isOwner = false;
    public String ownerId;
    /**
     * Replaced as a whole on the UI thread after each member fetch. It holds the owner at index 0
     * and then the fetched members, and both the shown member count and the exit choice read it.
     */
    public ArrayList<String> members = new ArrayList<>();

    public String groupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_info;
    }

    /**
     * Opens the screen for one group; the id travels as the "id" extra that initData reads back.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, GroupInfoActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        showEmptyState("群组信息", null);

        groupId = getIntent().getStringExtra("id");

        // The group comes from the SDK's local cache, so the name and owner are shown without a
        // network call. ownerId is needed later by onResume and by the exit flow.
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        groupNameView.setText(group.getGroupName());

        ownerId = group.getOwner();

        findViewById(R.id.go_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited name comes back through onActivityResult, which sends it to the
                // server.
                EditStringActivity.startWithDefault("群名称", GroupInfoActivity.this,
                        0, 15, group.getGroupName());
            }
        });

        group.getMembers();
        findViewById(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator goes up when the dialog opens and stays up while it is
                // shown. Cancelling hides it, while confirming leaves it for the exit callbacks to
                // hide.
                startLoading();
                dialog = new TwoButtonDialog(context);
                dialog.setTitleText("确认退出");
                dialog.setMessage("退出群聊“" + group.getGroupName() + "”后将不再保留与该群的聊天记录？");
                dialog.setNegativeButton("确定",  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        exitOrDissolveGroup(groupId);
                    }
                });
                dialog.setPositiveButton("我再想想",  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideLoading();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Runs after show() so that the centred 330 dp width applies to the window as it
                // is displayed.
                configureDialogWindow();

            }
        });
    }

    /**
     * Centres the exit dialog and fixes its width at 330 dp, converted to pixels for the screen's
     * density.
     */
    public void configureDialogWindow() {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dpToPx(context, 330.0F);
        dialog.getWindow().setAttributes(params);
    }

    public TwoButtonDialog dialog;

    // The owner hands the group to another member before leaving; small groups are dissolved instead.
    public void exitOrDissolveGroup(final String groupId) {
        // nextId ends up as the first member who is not the owner. When only the owner is listed,
        // the list has one entry, so the destroy branch runs and the empty id is not sent.
        if (isOwner){
            String nextId = "";
            for (String id : members){
                if (id.equals(ownerId)) continue;
                nextId = id;
                break;
            }

            // The count includes the owner that onResume puts first. The owner plus two members
            // (size 3) destroys the group; the owner plus three members (size 4) passes ownership
            // to the first of them.
            if (members.size() < 4){
                EMClient.getInstance().groupManager().asyncDestroyGroup(groupId,
                        new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // Hiding the loader, the toast, finishing and navigation are all
                                // posted to the UI thread from the SDK callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();

                                        showToast("退出成功！");
                                        // Posted before finish so that screens subscribed to
                                        // UpdataMsg, such as the group list, rebuild without this
                                        // group.
                                        EventBus.getDefault().post(new UpdataMsg());
                                        finish();
                                        openActivity(MainActivity.class);

                                    }
                                });
                            }
                            @Override
                            public void onProgress(int i, String s) {

                            }
                            @Override
                            public void onError(int i, String message) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();

                                        showToast(message);
                                    }
                                });
                            }
                        });
            }else {
                EMClient.getInstance().groupManager().asyncChangeOwner(groupId, nextId, new EMValueCallBack<EMGroup>(){

                    @Override
                    public void onSuccess(EMGroup group) {
                        // Leaving starts only once the handover has succeeded; if the handover
                        // fails, the user stays in the group and sees the error message.
                        // leaveGroup does its own posting to the UI thread.
                        leaveGroup(groupId);
                    }


                    @Override
                    public void onError(int i, String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();

                                showToast(message);
                            }
                        });
                    }
                });
            }

        }else  {
            leaveGroup(groupId);
        }
    }

    /**
     * Leaves the group through the SDK. On success it runs the same teardown as a destroy (toast,
     * UpdataMsg, finish, open MainActivity); on failure it hides the loading indicator and shows
     * the SDK message.
     */
    public void leaveGroup(final String groupId) {
        EMClient.getInstance().groupManager().asyncLeaveGroup(groupId,
                new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();

                                showToast("退出成功！");
                                EventBus.getDefault().post(new UpdataMsg());
                                finish();
                                openActivity(MainActivity.class);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                    @Override
                    public void onError(int i, String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();

                                showToast(message);
                            }
                        });
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;

        // A result is accepted when either the request code or the result code matches, and only
        // if it carries the "content" extra.
        if (requestCode == 102 || resultCode == 103) {
            if (data == null) return;
            if (!data.hasExtra("content")) return;

            final String content = data.getStringExtra("content");

            EMClient.getInstance().groupManager().asyncChangeGroupName(
                    groupId, content,
                    new MainThreadCallback() {
                        @Override
                        public void onFailure(int code, String message) {
                            showToast(message);
                        }

                        @Override
                        public void onSuccess2() {
                            // The label changes and UpdataMsg is broadcast only after the server
                            // accepts the new name; on failure the old name stays and the message
                            // is shown as a toast.
                            groupNameView.setText(content);
                            EventBus.getDefault().post(new UpdataMsg());
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // fetchGroupMembers blocks, so it runs on a new thread each time the screen resumes, which
        // also refreshes the grid after returning from another screen.
        new Thread(){
            @Override
            public void run() {
                super.run();

                EMCursorResult<String> result = null;

                final ArrayList<String> fetched = new ArrayList<>();

                final int pageSize = 20;

                // Members are fetched page by page until the last (short or cursorless) page
                do {
                    try {
                        // The first page uses an empty cursor, and each later page passes the
                        // cursor of the previous result. Example with 45 members: pages of 20, 20
                        // and 5 come back, and the short third page ends the loop.
                        result = EMClient.getInstance().groupManager().fetchGroupMembers(
                                groupId, (result != null ? result.getCursor() : ""), pageSize);
                        fetched.addAll(result.getData());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        // If a page fails, the loop stops and keeps the pages already gathered. A
                        // failure on the first page leaves result null, and break skips the loop
                        // condition that would read it.
                        break;
                    }
                } while (!TextUtils.isEmpty(result.getCursor()) && result.getData().size() == pageSize);

                // The owner is put first so the grid starts with them and both the count and the
                // exit logic include them.
                fetched.add(0, ownerId);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        members = fetched;
                        membersAdapter = new GroupUserInfoAdapter(members, context);
                        // Five members per row.
                        GridLayoutManager manager = new GridLayoutManager(context, 5);
                        membersRecycler.setLayoutManager(manager);
                        memberCountView.setText(members.size() + "人");

                        // Ownership is decided here, after the fetch, so the rename entry and the
                        // editable grid appear for the owner only once the members have loaded.
                        if (ownerId.equals(getCurrentUser().getUserId())){
                            isOwner = true;
                            findViewById(R.id.go_user).setVisibility(View.VISIBLE);
                        }

                        membersAdapter.setGroupId(groupId);
                        // editable follows isOwner, so only the owner's grid is built editable;
                        // the group id lets the adapter act on this group.
                        membersAdapter.setEditable(isOwner);
                        membersRecycler.setAdapter(membersAdapter);
                    }
                });
            }
        }.start();
    }
}
