/*
 * Hosts a one-to-one or group conversation: it reads the conversation id, title and type (1 or 2)
 * from the intent, sets the title bar and its top-right button, then places ChatInfoFragment in
 * the container. In a one-to-one chat the button opens a small popup whose entry opens a user
 * profile. In a group chat the button opens the group info screen instead, and an unknown group
 * stops setup before the fragment is added. EventBus is registered in onResume and unregistered in
 * onDestroy, and each UpdataMsg goes to FriendDeleteHelper.
 */
package com.pelrolia.ev.ui.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import chen.lion.hilib.view.bind.HiView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.lib.ut.R;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.ui.user.UserInfoActivity;

import lib.core.common.util.DensityUtils;
import app.friend.FriendDeleteHelper;
import app.nav.KeyboardHeightHelper;
import com.example.zhouwei.library.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends CheryBaseActivity {



    @HiView(R.id.content)
    public FrameLayout container;
    /**
     * Both permissions are asked for in one request with request code 1.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public CustomPopWindow chatPopup;

    @Override
    public int getLayoutId() {
        return com.pelrolia.ev.R.layout.activity_chat;
    }


    /**
     * No "type" extra is set, so initData treats the chat as type 1.
     */
    public static void startChat(String id, String name, Context context) {
        Intent _intent = new Intent(context, ChatActivity.class);
        _intent.putExtra("conversationId", id);
        _intent.putExtra("title", name);
        context.startActivity(_intent);
    }

    public static void startGroupChat(String id, String name, Context context) {
        Intent _intent = new Intent(context, ChatActivity.class);
        _intent.putExtra("conversationId", id);
        _intent.putExtra("title", name);
        _intent.putExtra("type", 2);
        context.startActivity(_intent);
    }

    /**
     * Below Android M nothing is requested, since permissions are granted at install time there.
     */
    public final void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    @Override
    public void initData() {
        final String id = getIntent().getStringExtra("conversationId");
        String title = getIntent().getStringExtra("title");
        int chatType = getIntent().getIntExtra("type", 1);

        View content = LayoutInflater.from(context).inflate(com.pelrolia.ev.R.layout.item_pop_chat, null);
        // The popup entry passes the conversation id to the user profile screen.
        content.findViewById(com.pelrolia.ev.R.id.add_item_1).setOnClickListener(v -> UserInfoActivity.startNewUserActivity(id, context));
        findViewById(com.pelrolia.ev.R.id.send_post).setOnClickListener(v -> {
            // The popup drops below the button shifted 50 px left and 20 px down.
            chatPopup.showAsDropDown(findViewById(com.pelrolia.ev.R.id.send_post), -50, 20);
        });
        CustomPopWindow.PopupWindowBuilder _chatPopupB = new CustomPopWindow.PopupWindowBuilder(context);
        _chatPopupB.setView(content);
        // The popup is 128 by 125 dp, converted to pixels for this device.
        _chatPopupB.size(DensityUtils.dpToPx(context, 128), DensityUtils.dpToPx(context, 125));
        _chatPopupB.setFocusable(false);
        _chatPopupB.setBgDarkAlpha(0.7f);
        chatPopup = _chatPopupB.create();
        if (chatType == 1)
            showEmptyState(title,null);
        else {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
            if (group == null) {
                ToastUtils.showShort("群组不存在");
                // Returning here skips the permission request and the fragment, leaving the screen
                // without chat content.
                return;
            }
            showEmptyState(group.getGroupName(),null);
            // This replaces the popup listener set above, so group chats never show the popup.
            findViewById(com.pelrolia.ev.R.id.send_post).setOnClickListener(v -> GroupInfoActivity.start(context, id));
        }
        ChatInfoFragment chatFragment = new ChatInfoFragment();
        // The fragment's id and type are assigned before the transaction commits.
        chatFragment.conversationId = id;
        chatFragment.chatType = chatType;
        requestPermissions();
        getSupportFragmentManager().beginTransaction().replace(container.getId(), chatFragment).commit();

        KeyboardHeightHelper.attach(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length == PERMISSIONS.length) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * ChatInfoFragment posts UpdataMsg from its onDestroy; the handling itself lives in
     * FriendDeleteHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatamsg(UpdataMsg msg) {
        FriendDeleteHelper.handleFriendRemoval(msg, this);
    }

}
