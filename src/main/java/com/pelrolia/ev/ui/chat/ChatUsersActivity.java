/*
 * Hosts ChatUsersFragment in the activity's content frame: initData commits a replace transaction,
 * which removes any fragment already in that container and adds a new ChatUsersFragment.
 */
package com.pelrolia.ev.ui.chat;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import chen.lion.hilib.view.bind.HiView;

import com.lib.ut.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.ui.user.fragment.ChatUsersFragment;

public class ChatUsersActivity extends CheryBaseActivity {

    @HiView(R.id.content)
    public FrameLayout contentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_users;
    }

    @Override
    public void initData() {
        ChatUsersFragment fragment = new ChatUsersFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commit schedules the transaction, so the fragment is attached after initData returns,
        // not during the call.
        fragmentManager.beginTransaction()
                .replace(contentLayout.getId(), fragment)
                .commit();
    }
}
