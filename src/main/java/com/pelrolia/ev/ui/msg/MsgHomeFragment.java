/*
 * Runs the messages tab: initData wires the chat list child, the buttons, the notice list and
 * pull-to-refresh, and loadNotices refills the shared notices list that NoticeAdapter reads by
 * position. Notices are fetched on every resume and every pull, and each fetch replaces the whole
 * list before a single notifyDataSetChanged.
 */
package com.pelrolia.ev.ui.msg;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.aac.BaseVCFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelrolia.ev.databinding.FragmentMsgHomeListBinding;
import com.pelrolia.ev.databinding.ItemPopAddBinding;
import com.pelrolia.ev.databinding.ItemMsgTabBinding;
import com.pelrolia.ev.ui.chat.ActionUsersListActivity;
import com.pelrolia.ev.ui.chat.ChatListFragment;
import com.pelrolia.ev.ui.chat.FindUserActivity;
import com.pelrolia.ev.ui.chat.UsersListActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.friend.cache.FriendRefreshEvent;
import app.nav.UserSession;
import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.util.DensityUtils;

/**
 * Messages tab: the system notices (each opens MsgInfoActivity) above the chat conversation list
 * (ChatListFragment) in the content frame; the title row opens the friend list and an add menu
 * (find a user, start a group chat). Pulling down reloads both.
 */
public class MsgHomeFragment extends BaseVCFragment<FragmentMsgHomeListBinding> {

    /**
     * Shared by loadNotices, which clears and refills it, and NoticeAdapter, which reads it by
     * position; any other writer must call notifyDataSetChanged after changing it.
     */
    public final List<JSONObject> notices = new ArrayList<>();

    @Override
    public void initData(View view) {
        // replace, rather than add, leaves one ChatListFragment in the content frame even if
        // initData runs again; the child manager ties it to this fragment.
        getChildFragmentManager().beginTransaction()
                .replace(mViewBinding.contentId.getId(), new ChatListFragment())
                .commit();

        mViewBinding.fdList.setOnClickListener(v -> startActivity(new Intent(getActivity(), UsersListActivity.class)));
        // The add menu: find a user to befriend, or pick contacts for a new group chat.
        ItemPopAddBinding menu = ItemPopAddBinding.inflate(getLayoutInflater());
        CustomPopWindow addPopup = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(menu.getRoot())
                .size(DensityUtils.dpToPx(getContext(), 128), DensityUtils.dpToPx(getContext(), 96)).create();
        menu.addItem1.setOnClickListener(v -> {
            // The menu is dismissed before the new screen starts, so it is not left open when the
            // user comes back.
            addPopup.dissmiss();
            startActivity(new Intent(getActivity(), FindUserActivity.class));
        });
        menu.addItem2.setOnClickListener(v -> {
            addPopup.dissmiss();
            ActionUsersListActivity.start(1, getActivity(), null, null);
        });
        mViewBinding.fdAdd.setOnClickListener(v -> addPopup.showAsDropDown(mViewBinding.fdAdd, -50, 20));

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(new NoticeAdapter());

        // Only the first page is ever requested, so loading more is switched off.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // ChatListFragment reloads its conversations on this event.
            EventBus.getDefault().post(new FriendRefreshEvent());
            loadNotices();
            // finishRefresh runs as soon as loadNotices returns, without waiting for its callback,
            // so the spinner can stop before the new notices show.
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the tab costs one notice request while logged
        // in.
        loadNotices();
    }

    /** The first page of the user's notices (the tab needs a login); a notice read in MsgInfoActivity loses its dot here. */
    public void loadNotices() {
        // When logged out nothing is cleared, so the list and placeholder keep whatever the last
        // load left.
        if (!UserSession.isLoggedIn()) {
            return;
        }
        ApiClient.getNoticeList("1", 1, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // The response can arrive after the view is gone; without a binding there is
                // nothing to update.
                if (mViewBinding == null) {
                    return;
                }
                // Clearing first means a bad response leaves a partial or empty list: a missing
                // data object throws and leaves none, and a non-object third entry keeps only the
                // first two.
                notices.clear();
                try {
                    JSONArray list = new JSONObject(response).getJSONObject("data").optJSONArray("list");
                    // optJSONArray gives null for a missing or non-array list, and the null check
                    // turns that into zero notices instead of an exception.
                    for (int i = 0; list != null && i < list.length(); i++) {
                        notices.add(list.getJSONObject(i));
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                // The placeholder shows exactly when the list is empty, including after a failed
                // parse.
                mViewBinding.placeHolder.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
                mViewBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemMsgTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject notice = notices.get(position);
            holder.binding.itemTitle.setText(notice.optString("title"));
            holder.binding.itemContent.setText(notice.optString("content"));
            // createTime is read as epoch milliseconds, so a missing value gives 0; the pattern
            // drops the year, so the same date in different years looks alike.
            holder.binding.itemDateTv.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(notice.optLong("createTime"))));
            // A notice without a read field counts as unread, since optBoolean defaults to false.
            holder.binding.isReadFor.setVisibility(notice.optBoolean("read") ? View.GONE : View.VISIBLE);
            // getActivity() is an Activity, so MsgInfoActivity.start adds no NEW_TASK flag.
            holder.itemView.setOnClickListener(v -> MsgInfoActivity.start(notice.optString("id"), notice.optString("title"), getActivity()));
        }

        @Override
        public int getItemCount() {
            return notices.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            final ItemMsgTabBinding binding;

            Holder(ItemMsgTabBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
