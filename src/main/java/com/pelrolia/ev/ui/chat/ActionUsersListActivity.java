/*
 * Lists local contacts in sections keyed by an index letter, lets the user tick some, and on the
 * title's action either opens group creation (type 1), invites them to a group (type 2) or adds
 * them directly (type 3). initData reads the type, group id and exclusion list from the intent,
 * fills users section by section, and records each section's position in letterIndex. The side
 * letter bar scrolls with that map and flashes the letter through showTip. The checked user ids
 * come from the adapter when the action runs. EventBus is registered in initData and unregistered
 * in onDestroy.
 */
package com.pelrolia.ev.ui.chat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ListUser;
import com.pelrolia.ev.ui.chat.adapter.ChatUserActionListAdapter;
import com.pelrolia.ev.ui.view.ViewForSortList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.CityLocation;
import app.friend.cache.FriendRefreshEvent;
import app.friend.cache.FriendCacheManager;
import app.friend.cache.MainThreadCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionUsersListActivity extends CheryBaseActivity {


    @HiView(R.id.rv_view)
    public RecyclerView recyclerView;
    public ChatUserActionListAdapter adapter;
    /**
     * Names to hide from the list, read from the "list" extra; isSelectable ignores them when
     * actionType is 1.
     */
    public ArrayList<String> excludedNames;
    /**
     * One ListUser per letter, with its usernames in mList; sections appear in the order their
     * first contact appears, since nothing here sorts them.
     */
    public List<ListUser> users;
    public List<String> contacts;
    @HiView(R.id.sortlist)
    public ViewForSortList sideBar;
    /**
     * Maps a section letter to its index in users; the sidebar passes that index straight to
     * scrollToPosition.
     */
    public HashMap<String, Integer> letterIndex = new HashMap<>();
    @HiView(R.id.show_tv)
    public TextView tipView;
    public ValueAnimator animator;
    /**
     * 1 creates a group, 2 invites to an existing group, 3 adds to it directly; an absent extra
     * gives 1.
     */
    public int actionType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_action_user_list;
    }

    /**
     * At least two checked users are needed; fewer does nothing and shows no message. The cast
     * needs getCheckedIds to return an ArrayList, and this screen closes once group creation
     * opens.
     */
    private void createGroup(View vi) {
        if (adapter.getCheckedIds().size() < 2) {
            return;
        }
        Bundle bd = new Bundle();
        bd.putStringArrayList("names", (ArrayList<String>) adapter.getCheckedIds());
        openActivityWithBundle(CreateGroupActivity.class, bd);
        finish();

    }

    /**
     * Both callbacks hide the loading view and close the screen, so a failed invite closes it
     * without telling the user.
     */
    private void inviteUsers(String id, View vi) {
        if (adapter.getCheckedIds().size() < 1) {
            return;
        }
        startLoading();
        EMClient.getInstance().groupManager().asyncInviteUser(id, adapter.getCheckedIdArray(), null, new MainThreadCallback() {
            @Override
            public void onFailure(int i, String s) {
                hideLoading();
                finish();
            }

            @Override
            public void onSuccess2() {
                hideLoading();
                finish();
            }
        });
    }

    /**
     * Same flow as inviteUsers but adds the users directly, with no invite reason argument.
     */
    private void addUsersToGroup(String id, View vi) {
        if (adapter.getCheckedIds().size() < 1) {
            return;
        }
        startLoading();
        EMClient.getInstance().groupManager().asyncAddUsersToGroup(id, adapter.getCheckedIdArray(), new MainThreadCallback() {
            @Override
            public void onFailure(int i, String s) {
                hideLoading();
                finish();
            }

            @Override
            public void onSuccess2() {
                hideLoading();
                finish();
            }
        });
    }

    public static void start(int type, Context context, String id, ArrayList<String> list) {
        Intent intent = new Intent(context, ActionUsersListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("groupId", id);
        intent.putStringArrayListExtra("list", list);
        context.startActivity(intent);
    }

    /**
     * Everything is selectable when there is no exclusion list or actionType is 1; otherwise an
     * exact match hides the name. Example: excluded ["a"] with type 2 gives false for "a" and true
     * for "b".
     */
    public boolean isSelectable(String tx) {
        if (excludedNames == null || excludedNames.size() == 0 || actionType == 1)
            return true;
        for (String n : excludedNames) {
            if (n.equals(tx))
                return false;
        }
        return true;
    }

    /**
     * Cancelling a running animator also triggers its end callback, which hides the tip; the tip
     * is made visible only after that, so quick letter changes keep it shown.
     */
    public void showTip(String letter) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        tipView.setText(letter);
        tipView.setVisibility(View.VISIBLE);
        // The 0 to 100 values are never read; the animator only serves as a one-second timer whose
        // end hides the tip.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tipView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    /**
     * Any CityLocation event on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(CityLocation msg) {
        finish();
    }

    @Override
    public void initData() {
        excludedNames = getIntent().getStringArrayListExtra("list");
        actionType = getIntent().getIntExtra("type", 1);
        // The group id is only used by types 2 and 3.
        String _encoded = getIntent().getStringExtra("groupId");
        if (actionType == 1) {
            showEmptyStateWithActions("添加群成员", "完成", null, view -> createGroup(view));
        }
        if (actionType == 2)
            showEmptyStateWithActions("邀请新成员", "完成", null, vi -> inviteUsers(_encoded, vi));
        if (actionType == 3)
            showEmptyStateWithActions("邀请新成员", "完成", null, vi -> addUsersToGroup(_encoded, vi));
        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        users = new ArrayList<>();
        // The adapter is given the same list object, so sections added below show after
        // notifyDataSetChanged.
        adapter = new ChatUserActionListAdapter((ArrayList<ListUser>) users, context);
        View addFriendBtn = findViewById(R.id.find_user_edit);
        addFriendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FindUserActivity.class);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        sideBar.setOnTouchChangedListener(new ViewForSortList.OnTouchChangedListener() {
            @Override
            public void onTouchChanged(int state, String letter) {
                // The touched letter is looked up as shown (upper case, as getIndex returns it).
                // A letter with no section only shows the tip.
                if (letterIndex.get(letter) != null)
                    recyclerView.scrollToPosition(letterIndex.get(letter));
                showTip(letter);
            }
        });

        findViewById(R.id.firad_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FriadRequestListActivity.class);
            }
        });
        findViewById(R.id.qunliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        try {
            contacts = EMClient.getInstance().contactManager().getContactsFromLocal();
            new ListUser();

            for (String username : contacts) {
                if (!isSelectable(username))
                    continue;
                // The index letter from the cached user info becomes the section key.
                String letter = FriendCacheManager.loadUserInfo(username, context).getIndex();
                ListUser userL = null;
                // Example: contacts a(A), b(B), c(A) give users [A{a,c}, B{b}] and letterIndex
                // {A:0, B:1}.
                if (!letterIndex.containsKey(letter)) {
                    userL = new ListUser();
                    userL.pinyin = letter;
                    letterIndex.put(letter, users.size());
                    users.add(userL);
                } else {
                    userL = users.get(letterIndex.get(letter));
                }
                userL.mList.add(username);
            }
            adapter.notifyDataSetChanged();
        } catch (HyphenateException e) {
            // On failure the list stays empty apart from any sections already built, and a toast
            // is shown.
            e.printStackTrace();
            showToast("联系人加载失败");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The refresh event is posted after the back handling has already started closing this
        // screen.
        EventBus.getDefault().post(new FriendRefreshEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
