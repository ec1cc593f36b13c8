/*
 * Shows a list of events that is paged by a cursor (postId, lastUpdateTime) shared by the refresh
 * listener, the load-more listener and loadData. onResume triggers a refresh, which resets the
 * cursor to "-1" and 0 and loads the first page. Each successful non-empty page moves the cursor
 * to its last item. A first page replaces the adapter's data and later pages are appended. An
 * empty page turns off load-more and, on the first page, shows the empty view.
 */
package com.pelrolia.ev.ui.find;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import braderia.net.api.ApiClient;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.find.exercise.adapter.ExerciseListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import lib.core.common.callback.ApiCallbacks;

public class ExerciseFragment extends HiBaseFragment {

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @HiView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public ExerciseListAdapter adapter;

    /**
     * "-1" marks the first page; onSuccess tests for it to choose between replacing and appending.
     */
    public String postId = "-1";
    public long lastUpdateTime = 0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercise;
    }

    @Override
    public void initData() {

        adapter = new ExerciseListAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        // The list does not pass nested scroll events to its parents.
        recyclerView.setNestedScrollingEnabled(false);

        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor makes the reply count as a first page, so it replaces the
                // list instead of appending to it.
                postId = "-1";
                lastUpdateTime = 0;

                // Re-enables load-more, which an earlier empty page may have turned off.
                refreshLayout.setEnableLoadMore(true);

                loadData();
            }
        });
        //上拉加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the cursor left by the last successful page, so the request continues after
                // that page's last item.
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page, through the refresh listener.
        refreshLayout.autoRefresh();
    }

    public void loadData() {
        // Requests the events (post type 4) after the current cursor.
        ApiClient.getPostList(postId, lastUpdateTime, 4,new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String request) {

                // One of refresh or load-more started this request, so both are finished. The cursor
                // stays, so the next load-more asks for the same page again and appends it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String s) {
                // Both indicators are finished before parsing, so they stop even when the body
                // carries a non-zero result code.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                ExerciseList exercises = new Gson().fromJson(s, ExerciseList.class);
                // A null parse result or a non-zero result code leaves both the list and the
                // cursor unchanged.
                if (null != exercises && exercises.getResultCode() == 0) {

                    // An empty page means there is no more data, and the cursor is left as it was.
                    if (exercises.getData().size() == 0) {
                        refreshLayout.setEnableLoadMore(false);

                        if ("-1".equals(postId)) {
                            if (exercises.getData().size() == 0) {
                                findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.empty_view).setVisibility(View.GONE);
                            }
                        }

                        return;
                    }

                    // postId still holds the cursor this request was sent with, because it is
                    // updated only below.
                    if ("-1".equals(postId)) {
                        adapter.replaceData(exercises.getData());
                        findViewById(R.id.empty_view).setVisibility(View.GONE);
                    } else {
                        adapter.addData(exercises.getData());
                    }
                    // Example: a page that ends with post 57 moves the cursor to post 57 and its
                    // update time, so the next load-more starts after that post.
                    lastUpdateTime = exercises.getData().get(exercises.getData().size() - 1).getUpdateTime();
                    postId = exercises.getData().get(exercises.getData().size() - 1).getPostId();

                }
            }
        });
    }
}
