/*
 * Lists the groups the user has joined, split into sections by the pinyin index letter of each
 * group name. A side letter bar scrolls to a section and briefly shows the letter. initData
 * registers with EventBus, sets up the list and the index bar, and calls loadGroups, which
 * rebuilds groups and letterIndex from the SDK's local group list. An UpdataMsg rebuilds the
 * sections, a CityLocation event closes the screen, and leaving with Back posts
 * FriendRefreshEvent.
 */
package com.pelrolia.ev.ui.chat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ListGroup;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.ui.chat.adapter.ChatGroupListAdapter;
import com.pelrolia.ev.ui.view.ViewForSortList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.CityLocation;
import app.friend.cache.FriendCacheManager;
import app.friend.cache.FriendRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsersGroupListActivity extends CheryBaseActivity {

    @HiView(R.id.sortlist)
    public ViewForSortList sortBar;

    @HiView(R.id.show_tv)
    public TextView hintView;

    @HiView(R.id.rv_view)
    public RecyclerView groupList;
    public ChatGroupListAdapter adapter;

    public List<String> names = new ArrayList<>();
    /**
     * Maps each index letter to the position of its section in groups; the index bar uses it to
     * find where to scroll.
     */
    public HashMap<String, Integer> letterIndex = new HashMap<>();

    /**
     * The adapter is built on this same list, so loadGroups clears and refills it in place rather
     * than replacing it.
     */
    public List<ListGroup> groups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_user_list;
    }


    @Override
    public void initData() {

        showEmptyState("我的群聊", null);

        // The guard keeps register from throwing when this instance is already subscribed;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        adapter = new ChatGroupListAdapter(groups, context);

        findViewById(R.id.find_user_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FindUserActivity.class);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        groupList.setLayoutManager(manager);
        groupList.setAdapter(adapter);

        sortBar.setOnTouchChangedListener(new ViewForSortList.OnTouchChangedListener() {
            @Override
            public void onTouchChanged(int first, String letter) {
                // Letters are looked up as the index bar shows them (upper case, as the pinyin
                // index is kept). Letters without a section only show the hint.
                if (letterIndex.get(letter) != null) {
                    groupList.scrollToPosition(letterIndex.get(letter));
                }
                showIndexHint(letter);
            }
        });

        loadGroups();
    }

    // Groups the joined groups into sections by the pinyin index of their names
    public void loadGroups() {
        // Cleared together so that every position in letterIndex refers to a section built in this
        // pass.
        letterIndex.clear();
        groups.clear();

        List<EMGroup> moshiGroups = EMClient.getInstance().groupManager().getAllGroups();
        names.clear();
        new ListGroup();
        ListGroup group = null;

        // Sections appear in the order their first group is met, not alphabetically. Example: if
        // the names index to A, B, A, the result is A→0 holding the first and third groups, then
        // B→1 holding the second.
        for (EMGroup user : moshiGroups) {
            String pinyin = FriendCacheManager.PinyinIndexer.firstLetterIndex(user.getGroupName());

            if (!letterIndex.containsKey(pinyin)) {
                group = new ListGroup();
                group.pinyin = pinyin;
                letterIndex.put(pinyin, groups.size());
                groups.add(group);
            } else {
                group = groups.get(letterIndex.get(pinyin));
            }

            group.mList.add(user);
        }

        // One notify after the whole rebuild, since the sections and their contents may all have
        // changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the animator of the current letter hint so that a new touch can cancel it.
     */
    public ValueAnimator hintAnimator;

    public void showIndexHint(String index) {
        // Cancelling an Android animator also calls onAnimationEnd, which hides the hint. Doing
        // this before the view is shown again keeps the new letter visible.
        if (hintAnimator != null && hintAnimator.isRunning()) {
            hintAnimator.cancel();
            hintAnimator = null;
        }

        hintView.setText(index);
        hintView.setVisibility(View.VISIBLE);

        // The 0–100 values are never read. The animator only serves as a one-second timer whose
        // end hides the hint.
        hintAnimator = ValueAnimator.ofInt(0, 100);
        hintAnimator.setDuration(1000L);
        hintAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hintView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        hintAnimator.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // FriendRefreshEvent is posted only on Back; closing through the CityLocation event does
        // not post it.
        EventBus.getDefault().post(new FriendRefreshEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(CityLocation cityLocation) {
        finish();
    }

    /**
     * GroupInfoActivity posts this after a group is left, destroyed or renamed, so the sections
     * are rebuilt from the SDK cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatamsg(UpdataMsg updataMsg) {
        loadGroups();
    }
}
