/*
 * Shows a paged list of one author's posts, fetched by ApiClient.fetchAuthorPosts with the user id
 * from newInstance, a cursor and a page size of 20. initData first checks whether that user id is
 * among the chat client's locally stored contacts, then attaches the adapter, sends refresh and
 * load-more into fetchDynamics, and starts a refresh. lastPostId carries the cursor between calls:
 * "-1" asks for the first page, which replaces the list, and later pages are appended.
 */
package com.pelrolia.ev.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.FindList;
import com.pelrolia.ev.ui.user.adapter.UserDynamicAdapter;
import com.pelrolia.ev.ui.view.CustomScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

public class UserDynamicFragment extends HiBaseFragment {

    public String userId;
    public String lastPostId = "-1";
    /**
     * True only when userId matched a local chat contact during initData.
     */
    public boolean isFriend = false;
    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @HiView(R.id.emptyView)
    public LinearLayout emptyView;
    @HiView(R.id.user_dynamic_l)
    public RecyclerView recyclerView;

    public UserDynamicFragment() {
    }

    public UserDynamicFragment(CustomScrollViewPager viewpager) {
    }

    /**
     * Storing the user id under "userid" in the arguments lets initData read it back after the
     * system recreates the fragment.
     */
    public static UserDynamicFragment newInstance(String userId, CustomScrollViewPager viewpager) {

        UserDynamicFragment messageFragment = new UserDynamicFragment(viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }
    public UserDynamicAdapter adapter;
    @Override
    public void initData() {
        userId =getArguments().getString("userid");

        try {
            isFriend =false;
            // Every contact is compared, with no early exit; any equal entry sets isFriend.
            for(String admin: EMClient.getInstance().contactManager().getContactsFromLocal()){
                if(admin.equals(userId)){
                    isFriend =true;
                }
            }
        } catch (Exception e) {
            // contacts unavailable: treated as not a friend
        }
        adapter = new UserDynamicAdapter(getActivity());
            // Reporting no vertical scrolling keeps the RecyclerView from scrolling on its own.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity()){
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
        recyclerView.setLayoutManager(layoutManager2);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor sends the response down the replace branch, which also
                // toggles the empty view.
                lastPostId = "-1";
                // The indicator is closed immediately, before the request is sent.
                UserDynamicFragment.this.refreshLayout.finishRefresh();
                fetchDynamics();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                UserDynamicFragment.this.refreshLayout.finishLoadMore();
                fetchDynamics();
            }
        });


        // autoRefresh runs the refresh listener, which resets the cursor and fetches the first
        // page.
        refreshLayout.autoRefresh();
        // This runs once the refresh has started but before its response arrives; the success
        // handler later sets load-more again from the page length.
        if(!isFriend){
            refreshLayout.setEnableLoadMore(false);
        }
    }

    // layout of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.genera_leaderboard_fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final void fetchDynamics() {
        // An empty cursor, e.g. after a page whose last post had an empty id, stops paging until a
        // refresh sets "-1" again.
        if(TextUtils.isEmpty(lastPostId)){
            return;
        }

        // Kept so the callback can check that the cursor has not moved since this request was
        // made.
        final String requestPostId = lastPostId;
        ApiClient.fetchAuthorPosts(userId,lastPostId, 20,

                new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(final String res) {
                        // Ignores stale answers, e.g. a load-more sent with cursor "p40" that
                        // returns after a refresh has reset the cursor to "-1".
                        if (!requestPostId.equals(lastPostId)) {
                            return;
                        }

                        FindList base = new Gson().fromJson(res, FindList.class);
                        if (base != null) {
                            if (base.getResultCode() == 0) {
                                int count = base.getData().size();
                                // A full page of 20 keeps load-more on; a short page, such as 7
                                // posts, turns it off as the end of the list.
                                refreshLayout.setEnableLoadMore(count >= 20);
                                if ("-1".equals(lastPostId)) {
                                    if (base.getData().isEmpty()) {
                                        // 当刷新时服务器返回空时，显示空页面
                                        adapter.replaceData(base.getData());
                                        emptyView.setVisibility(View.VISIBLE);
                                    } else {
                                        adapter.replaceData(base.getData());
                                        emptyView.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (!base.getData().isEmpty()) {
                                        adapter.addData(base.getData());
                                    }
                                }
                                if (count > 0) {
                                    // Advances the cursor to the last post's id; an empty page
                                    // leaves it unchanged, so the next load-more repeats the
                                    // request.
                                    lastPostId = base.getData().get(count - 1).getPostId();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(int code, String e) {
                    }
                });
    }
}
