/*
 * Lists a group's members under index letters so that some of them can be checked and removed from
 * the group. start passes the member ids and group id, and initData drops the current user's id
 * and builds one ListUser section per index letter. indexPositions maps each letter to its
 * section's position in listUsers, which the adapter renders. Touching the side index bar scrolls
 * to that section and briefly shows the letter in tipView. The title-bar action sends the
 * adapter's checked ids to the group manager and closes the screen whether or not the removal
 * succeeds. Back posts a FriendRefreshEvent, and a CityLocation event also closes the screen.
 */
package com.pelrolia.ev.ui.chat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.hyphenate.chat.EMClient;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ListUser;
import com.pelrolia.ev.ui.chat.adapter.ChatUserActionListAdapter;
import com.pelrolia.ev.ui.view.ViewForSortList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.friend.cache.FriendCacheManager;
import app.friend.cache.FriendRefreshEvent;
import app.friend.cache.MainThreadCallback;
import app.model.CityLocation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class DeleteUsersListActivity extends CheryBaseActivity {
    /**
     * Replaced in initData by the ids the caller passed under "list".
     */
    public ArrayList<String> memberIds = new ArrayList<>();
    @HiView(R.id.sortlist)
    public ViewForSortList sortList;
    @HiView(R.id.tv_tip)
    public TextView tipView;
    @HiView(R.id.rv_list)
    public RecyclerView recyclerView;

    public List<ListUser> listUsers;
    public ChatUserActionListAdapter adapter;
    /**
     * Maps an index letter to the position of its section in listUsers; the same number is passed
     * to scrollToPosition.
     */
    public HashMap<String, Integer> indexPositions = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_users_list;
    }

    @Override
    public void initData() {

        memberIds = getIntent().getStringArrayListExtra("list");
        String groupId = getIntent().getStringExtra("groupId");
        for (String memberId: memberIds
        ) {
            if(memberId.equals(getCurrentUser().getUserId())) {
            }
        }
        // ArrayList.remove(Object) deletes only the first equal entry and leaves the list
        // unchanged if the id is absent, so the current user never appears as a removable member.
        memberIds.remove(getCurrentUser().getUserId());
        // The title bar's action button runs removeMembers with this groupId.
        showEmptyStateWithActions("移除群成员", "完成", null, (view -> removeMembers(groupId, view)));
        // Guards against EventBus rejecting a second registration of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        listUsers = new ArrayList<>();
        EMClient.getInstance().groupManager().getGroup(groupId);
        // The adapter is built over the still-empty listUsers, which the loop below fills; that is
        // why notifyDataSetChanged runs at the end.
        adapter = new ChatUserActionListAdapter(listUsers, context);
        findViewById(R.id.et_username).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请新的好友
                openActivity(FindUserActivity.class);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Letters are looked up as the index bar shows them (upper case, as the pinyin index is
        // kept). A letter with no entry only shows the tip.
        sortList.setOnTouchChangedListener(new ViewForSortList.OnTouchChangedListener() {
            @Override
            public void onTouchChanged(int touchPosition, String word) {
                // get returns null for a letter with no section, and this check keeps that null
                // from being unboxed into scrollToPosition.
                if(indexPositions.get(word) != null) {
                    recyclerView.scrollToPosition(indexPositions.get(word));
                }
                showTip(word);
            }
        });
        findViewById(R.id.ll_new_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(FriadRequestListActivity.class);
            }
        });
        findViewById(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ListUser listUser = new ListUser();

        // Sections appear in the order in which their letters are first met, not in alphabetical
        // order; example: members a (L), b (Z), c (L) give listUsers [L: a, c] and [Z: b], with
        // indexPositions {L=0, Z=1}.
        for (String memberId:
             memberIds) {
            String index = FriendCacheManager.loadUserInfo(memberId, context).getIndex();
            ListUser tempUser;
            if(!indexPositions.containsKey(index)) {
                tempUser = new ListUser();
                tempUser.pinyin = index;
                // The size before the add is the index that the new section is about to take.
                indexPositions.put(index, listUsers.size());
                listUsers.add(tempUser);

            } else {
                tempUser = listUsers.get(indexPositions.get(index));
            }
            tempUser.mList.add(memberId);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the loading state until the asynchronous removal answers; both outcomes hide it and
     * close the screen, and a failure first shows the server's message.
     */
    private void removeMembers(String groupId, View view) {
        startLoading();
        int i = adapter.getCheckedIds().size();
        EMClient.getInstance().groupManager().asyncRemoveUsersFromGroup(groupId, adapter.getCheckedIds(), new MainThreadCallback() {
            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                showToast(msg);
                finish();
            }

            @Override
            public void onSuccess2() {
                hideLoading();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen, then the event makes subscribers such as
        // ChatListFragment reload; the completion button's path closes the screen without posting
        // it.
        super.onBackPressed();
        EventBus.getDefault().post(new FriendRefreshEvent());
    }

    /**
     * Packs the member ids and group id into the extras that initData reads back.
     */
    public static void start(ArrayList<String> memberIds, Context context, String groupId) {
        Intent intent = new Intent(context, DeleteUsersListActivity.class);
        intent.putStringArrayListExtra("list", memberIds);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public ValueAnimator tipAnimator;
    /**
     * Each call restarts a one-second timer, so repeated touches keep the tip visible until one
     * second after the last touch.
     */
    public void showTip(String word) {
        if(tipAnimator != null && tipAnimator.isRunning()) {
            // Cancelling also runs the old listener's onAnimationEnd, which hides tipView, so this
            // has to happen before the view is made visible again below.
            tipAnimator.cancel();
            tipAnimator = null;
        }
        tipView.setText(word);
        tipView.setVisibility(View.VISIBLE);
        // The 0 to 100 values are never read; the animator only times the one-second delay before
        // onAnimationEnd hides the tip.
        tipAnimator = ValueAnimator.ofInt(0, 100);
        tipAnimator.setDuration(1000);
        tipAnimator.addListener(new Animator.AnimatorListener() {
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
        tipAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(CityLocation location) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



}
