/*
 * Shows a paged list of exercise entries for the user id given to newInstance, fetched by
 * ApiClient.getOfficialPosts with 2 as its third argument and decoded as ExerciseList. initData
 * attaches the adapter, sends pull-to-refresh and load-more into fetchDynamics, and starts a
 * refresh. The lastPostId cursor ties these together: "-1" asks for the first page, whose data
 * replaces the list, and later pages are appended to it.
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
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.user.adapter.SystemExerciseListAdapter;
import com.pelrolia.ev.ui.view.CustomScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

public class SystemExerciseFragment extends HiBaseFragment {
    public String userId;
    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @HiView(R.id.emptyView)
    public LinearLayout emptyView;
    @HiView(R.id.user_dynamic_l)
    public RecyclerView recyclerView;
    /**
     * Paging cursor: "-1" marks the first page, the last returned post id marks the next one, and
     * an empty value halts fetching.
     */
    public String lastPostId = "-1";
    public SystemExerciseListAdapter adapter;

    public SystemExerciseFragment() {
    }

    public SystemExerciseFragment(CustomScrollViewPager viewpager) {
    }

    /**
     * The user id goes into the arguments bundle under "userid", where initData reads it back, so
     * it survives the system recreating the fragment.
     */
    public static SystemExerciseFragment newInstance(String userId, CustomScrollViewPager viewpager) {

        SystemExerciseFragment messageFragment = new SystemExerciseFragment(viewpager);
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    public void initData() {

        userId =getArguments().getString("userid");

        adapter = new SystemExerciseListAdapter(getActivity());
        // A layout manager that reports no vertical scrolling keeps the RecyclerView itself from
        // scrolling.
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
                // With the cursor back at "-1", the response replaces the adapter contents and
                // updates the empty view.
                lastPostId = "-1";
                // The refresh indicator closes immediately rather than when data arrives.
                SystemExerciseFragment.this.refreshLayout.finishRefresh();
                fetchDynamics();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                SystemExerciseFragment.this.refreshLayout.finishLoadMore();
                fetchDynamics();
            }
        });


        // This triggers the refresh listener, so the initial load takes the same path as a manual
        // pull-down.
        refreshLayout.autoRefresh();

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
        // A page whose last entry has an empty post id leaves the cursor empty, and every fetch is
        // skipped until a refresh restores "-1".
        if(TextUtils.isEmpty(lastPostId)){
            return;
        }

        // Remembered so the response can be matched against the cursor it was requested with.
        final String requestPostId = lastPostId;
        ApiClient.getOfficialPosts(userId,lastPostId, 2,20,
                new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(final String res) {
                        // Drops a response whose cursor is no longer current, e.g. a load-more for
                        // cursor "p40" that completes after a refresh has reset the cursor to
                        // "-1".
                        if (!requestPostId.equals(lastPostId)) {
                            return;
                        }

                        ExerciseList base = new Gson().fromJson(res, ExerciseList.class);
                        if (base != null) {
                            if (base.getResultCode() == 0) {
                                int count = base.getData().size();
                                // The page size is 20, so 20 entries keep load-more enabled and 7
                                // entries disable it as the end of the list.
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
                                    // The last entry's post id becomes the next cursor; when count
                                    // is 0 the cursor is kept as it is.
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
