/*
 * Lists the activity sign-ups for the user id passed in "key.user.id", with cursor paging.
 * lastPostId "-1" means the first page, and each non-empty page stores its last item's post id as
 * the cursor for the next load. Pull-to-refresh resets the cursor and re-enables load-more, while
 * load-more reuses the current cursor. autoRefresh starts the first load.
 */
package com.pelrolia.ev.ui.my;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.common.aac.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.find.exercise.adapter.ExerciseListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import lib.core.common.callback.ApiCallbacks;

import braderia.net.api.ApiClient;

/*
 * 我报名的活动
 * */
public class MyExerciseActivity extends CheryBaseActivity {

    @HiView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @HiView(R.id.list)
    public RecyclerView exerciseRecycler;
    public String userId;
    public ExerciseListAdapter exerciseAdapter;
    /**
     * Paging cursor. "-1" asks for the first page and makes the result replace the list rather
     * than append to it.
     */
    public String lastPostId = "-1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_exercise;
    }

    @Override
    public void initData() {
        showEmptyState("活动报名", null);
        userId = getIntent().getStringExtra("key.user.id");
        exerciseAdapter = new ExerciseListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        exerciseRecycler.setLayoutManager(layoutManager);
        exerciseRecycler.setAdapter(exerciseAdapter);
        exerciseRecycler.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastPostId = "-1";
                // Load-more may have been turned off by an earlier empty page, so refresh turns it
                // back on.
                refreshLayout.setEnableLoadMore(true);
                loadExercises();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                loadExercises();
            }
        });
        // Fires onRefresh, which resets the cursor and loads the first page.
        refreshLayout.autoRefresh();
    }

    public void loadExercises() {
        // Requests 10 records after lastPostId. With the cursor at "-1", this is the first 10
        // records.
        ApiClient.getActivityApplyRecords(lastPostId, userId, 10, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // Both indicators are stopped before any parsing, so a failed or empty response
                // still ends the spinner.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ExerciseList response = new Gson().fromJson(result, ExerciseList.class);
                // A null response or a non-zero result code returns here and leaves both the list
                // and the cursor unchanged.
                if (response == null || response.getResultCode() != 0) {
                    return;
                }
                // An empty page ends paging. On the first page it also clears the list and shows
                // the placeholder; on later pages it keeps the loaded rows and hides the
                // placeholder.
                if (response.getData().size() == 0) {
                    refreshLayout.setEnableLoadMore(false);
                    if ("-1".equals(lastPostId)) {
                        exerciseAdapter.replaceData(response.getData());
                        findViewById(R.id.holder).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.holder).setVisibility(View.INVISIBLE);
                    }
                    return;
                }
                // A first page replaces the adapter data and hides the placeholder, while later
                // pages are appended.
                if ("-1".equals(lastPostId)) {
                    exerciseAdapter.replaceData(response.getData());
                    findViewById(R.id.holder).setVisibility(View.INVISIBLE);
                } else {
                    exerciseAdapter.addData(response.getData());
                }
                // Example: a page ending with post id "1234" makes the next load-more request
                // records after "1234".
                lastPostId = response.getData().get(response.getData().size() - 1).getPostId();
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Resetting the cursor after an error means the next load-more fetches the first
                // page again and replaces the list.
                lastPostId = "-1";
            }
        });
    }
}
