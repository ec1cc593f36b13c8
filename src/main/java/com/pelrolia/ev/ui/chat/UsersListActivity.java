/*
 * Lists the user's contacts, split into sections by each contact's cached index letter. A side
 * letter bar jumps between sections, and there are entries for finding users, pending friend
 * requests and group chats. loadContacts asks the server for the contact names, falls back to the
 * local SDK list when none come back, and rebuilds users and letterIndex on the UI thread. It runs
 * from initData, again from every onResume and on each UpdataMsg, so the first open loads twice. A
 * CityLocation event closes the screen, and Back posts FriendRefreshEvent.
 */
package com.pelrolia.ev.ui.chat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ListUser;
import com.pelrolia.ev.model.UpdataMsg;
import com.pelrolia.ev.ui.chat.adapter.ChatUserListAdapter;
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

public class UsersListActivity extends CheryBaseActivity {

    @HiView(R.id.sortlist)
    public ViewForSortList sortBar;

    @HiView(R.id.show_tv)
    public TextView hintView;

    @HiView(R.id.rv_view)
    public RecyclerView friendList;
    public ChatUserListAdapter adapter;

    /**
     * Names used for the last rebuild; it keeps its previous value when the local fallback read
     * fails.
     */
    public List<String> friendNames;
    /**
     * Maps each index letter to its section's position in users; a contact with no index goes
     * under the empty-string key.
     */
    public HashMap<String, Integer> letterIndex = new HashMap<>();

    /**
     * Created once in initData and shared with the adapter, so reloads clear and refill it rather
     * than replace it.
     */
    public List<ListUser> users;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    public void initData() {

        showEmptyState("我的好友", null);

        // Guarded because register throws for a subscriber that is already registered; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        users = new ArrayList<>();

        adapter = new ChatUserListAdapter(users, context);

        findViewById(R.id.find_user_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FindUserActivity.class);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        friendList.setLayoutManager(manager);
        friendList.setAdapter(adapter);

        sortBar.setOnTouchChangedListener(new ViewForSortList.OnTouchChangedListener() {
            @Override
            public void onTouchChanged(int first, String letter) {
                // Letters are looked up as the index bar shows them (upper case, as the pinyin
                // index is kept). Letters without a section only show the hint.
                if (letterIndex.get(letter) != null) {
                    friendList.scrollToPosition(letterIndex.get(letter));
                }
                showIndexHint(letter);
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
                openActivity(UsersGroupListActivity.class);
            }
        });
        loadContacts();
    }

    /**
     * Holds the running hint animator so that the next touch on the index bar can cancel it.
     */
    public ValueAnimator hintAnimator;

    public void showIndexHint(String index) {
        // Cancelling also runs onAnimationEnd, which hides the view, so the cancel comes before
        // the view is made visible with the new letter.
        if (hintAnimator != null && hintAnimator.isRunning()) {
            hintAnimator.cancel();
            hintAnimator = null;
        }

        hintView.setText(index);
        hintView.setVisibility(View.VISIBLE);

        // The values are not used. The animator acts as a one-second timer whose end hides the
        // hint, so repeated touches restart the timer.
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

    // Loads contacts from the server, falling back to the local list when none come back
    public void loadContacts() {
        EMClient.getInstance().contactManager().aysncGetAllContactsFromServer(new EMValueCallBack<List<String>>() {
            @Override
            public void onSuccess(final List<String> friends) {
                // The rebuild is posted to the UI thread because it changes the adapter's list and
                // notifies the adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        users.clear();
                        letterIndex.clear();


                        // A null or empty server answer counts as nothing fetched, and the local
                        // contact list is read instead. If that read throws, friendNames keeps the
                        // names from the previous load, or becomes an empty list on the first
                        // load.
                        if (friends == null || friends.size() == 0) {
                            try {
                                friendNames = EMClient.getInstance().contactManager().getContactsFromLocal();
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                if (friendNames == null) {
                                    friendNames = new ArrayList<>();
                                }
                            }
                        } else {
                            // The received list is used directly, without copying.
                            friendNames = friends;
                        }

                        ListUser user = new ListUser();

                        for (String name : friendNames) {
                            // The section key is the index stored with the contact's cached user
                            // info; a null index is turned into the empty-string key.
                            String pinyin = FriendCacheManager.loadUserInfo(name, context).getIndex();
                            if (pinyin == null){
                                pinyin = "";
                            }

                            // Sections follow first appearance. Example: names li, an, lu with
                            // indexes L, A, L give L→0 holding li and lu, then A→1 holding an.
                            if (!letterIndex.containsKey(pinyin)) {
                                user = new ListUser();
                                user.pinyin = pinyin;

                                letterIndex.put(pinyin, users.size());
                                users.add(user);
                            } else {
                                user = users.get(letterIndex.get(pinyin));
                            }

                            user.mList.add(name);
                        }
                        // One notify after the full rebuild.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            // A failed server call leaves the current list as it was.
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new FriendRefreshEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up contacts added or removed while another screen was in
        // front, such as the friend request list.
        loadContacts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(CityLocation cityLocation) {
        finish();
    }

    /**
     * GroupInfoActivity posts UpdataMsg after leaving or renaming a group, and the contact list
     * reloads on it as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataMsg(UpdataMsg updataMsg) {
        loadContacts();
    }
}
