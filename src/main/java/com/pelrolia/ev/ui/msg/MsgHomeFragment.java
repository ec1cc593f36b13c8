package com.pelrolia.ev.ui.msg;

import android.content.Intent;
import android.view.View;

import com.common.aac.BaseVCFragment;
import com.pelrolia.ev.databinding.FragmentMsgHomeListBinding;
import com.pelrolia.ev.ui.chat.ChatListFragment;
import com.pelrolia.ev.ui.chat.FindUserActivity;
import com.pelrolia.ev.ui.chat.UsersListActivity;

import org.greenrobot.eventbus.EventBus;

import app.friend.cache.FriendRefreshEvent;

/**
 * Messages tab: the chat conversation list (ChatListFragment) in the content frame, the friend
 * list and the friend search from the title row. Pulling down reloads the conversations.
 */
public class MsgHomeFragment extends BaseVCFragment<FragmentMsgHomeListBinding> {

    @Override
    public void initData(View view) {
        getChildFragmentManager().beginTransaction()
                .replace(mViewBinding.contentId.getId(), new ChatListFragment())
                .commit();

        mViewBinding.fdList.setOnClickListener(v -> startActivity(new Intent(getActivity(), UsersListActivity.class)));
        mViewBinding.fdAdd.setOnClickListener(v -> startActivity(new Intent(getActivity(), FindUserActivity.class)));

        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // ChatListFragment reloads its conversations on this event.
            EventBus.getDefault().post(new FriendRefreshEvent());
            refreshLayout.finishRefresh();
        });
    }
}
