/*
 * Shows a pending contact request from another user and lets the current user accept or decline
 * it. initData reads the requester's name and message from the intent, loads the requester from
 * FriendCacheManager, and closes at once if none is cached. It then finds the matching cached
 * friend record that has type 1. Each button answers through the SDK on a worker thread; on
 * success it sets that record's type (2 for accept, 3 for decline), saves the whole cached list
 * and closes the screen.
 */
package com.pelrolia.ev.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.ui.chat.bean.ChatFrid;
import com.pelrolia.ev.ui.user.UserInfoActivity;

import java.util.List;

import app.friend.cache.FriendCacheManager;
import app.nav.ImageLoader2;

public class RequesUserInfoActivity extends CheryBaseActivity {

    @HiView(R.id.city_name)
    public TextView nameView;

    @HiView(R.id.chat_user_item_iv)
    public ImageView avatarView;

    @HiView(R.id.user_desc)
    public TextView descView;
    public String userName;
    public String desc;
    public UserPostBean.DataBean.UserBean user;
    /**
     * Both values travel as intent extras, "username" and "desc", which initData reads back.
     */
    public static void start(String user, String desc, Context context) {
        Intent starter = new Intent(context, RequesUserInfoActivity.class);
        starter.putExtra("username",user);
        starter.putExtra("desc",desc);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        userName = getIntent().getStringExtra("username");
        desc = getIntent().getStringExtra("desc");

        showEmptyState("",null);

        // Without cached user info there is nothing to show, so the screen closes before any view
        // or button is set up.
        user = FriendCacheManager.loadUserInfo(userName,context);
        if (user == null){
            finish();
            return;
        }

        nameView.setText(user.getName());
        descView.setText(desc);
        ImageLoader2.loadImageWithPlaceholder(context,user.getAvatarUrl(),R.mipmap.ic_reques_user_info_text,avatarView);

        friendList = FriendCacheManager.loadFriends(getCurrentUser().getUserId(), context);

        // The loop has no break, so if several type-1 records match, the last one wins. If none
        // match, friendRecord stays null and the buttons save the list unchanged.
        for(ChatFrid friend : friendList){
            if (friend.userName.equals(userName) && friend.type == 1){
                friendRecord = friend;
            }
        }

        findViewById(R.id.go_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startNewUserActivity(userName, context);
            }
        });

        // The answer blocks until the server takes it, so it is sent on a worker thread and the
        // cache update and finish are posted back to the UI thread.
        findViewById(R.id.dialog_btn_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(() -> {
                    try {
                        // On a HyphenateException nothing is updated and the screen stays open, so
                        // the user can answer again.
                        EMClient.getInstance().contactManager().declineInvitation(userName);
                        runOnUiThread(() -> {
                            if (friendRecord != null) friendRecord.type = 3;
                            FriendCacheManager.saveFriends(friendList, context);
                            finish();
                        });
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });

        findViewById(R.id.dialog_btn_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(() -> {
                    try {
                        EMClient.getInstance().contactManager().acceptInvitation(userName);
                        runOnUiThread(() -> {
                            if (friendRecord != null) friendRecord.type = 2;
                            FriendCacheManager.saveFriends(friendList, context);
                            finish();
                        });
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reques_info_layout;
    }

    /**
     * Shared between initData and the button handlers. friendRecord is an element of friendList,
     * so changing its type and then saving friendList stores the answer.
     */
    public ChatFrid friendRecord;
    public List<ChatFrid> friendList;
}
