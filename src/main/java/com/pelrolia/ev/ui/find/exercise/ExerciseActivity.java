/*
 * Shows a paged list of events in a RecyclerView, with pull-to-refresh and load-more gestures on a
 * SmartRefreshLayout. Both gestures end in loadExercises, which asks for the page after the cursor
 * held in lastPostId and lastUpdateTime. A refresh resets the cursor first, so its result replaces
 * the list; a load-more keeps the cursor, so its result is appended. After each non-empty page,
 * the cursor moves to that page's last item. Every time the activity resumes, an automatic refresh
 * reloads the list from the first page.
 */
package com.pelrolia.ev.ui.find.exercise;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import braderia.net.api.ApiClient;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.find.exercise.adapter.ExerciseListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import lib.core.common.callback.ApiCallbacks;

public class ExerciseActivity extends CheryBaseActivity {

    @HiView(R.id.srl_exercise_loadmore)
    public SmartRefreshLayout refreshLayout;
    @HiView(R.id.rv_exercise_recycleview)
    public RecyclerView recyclerView;
    public ExerciseListAdapter adapter;
    /**
     * "-1" means no page has been loaded yet. While it holds, a successful result replaces the
     * list instead of being appended, and only then can the no-data view be shown. An error leaves
     * the cursor as it was, so the next load continues after the last post received.
     */
    public String lastPostId = "-1";   // 上一次请求的postId,初始值为"-1"
    /**
     * Paired with lastPostId. It is 0 until a page arrives, is reset to 0 by a refresh, and is
     * otherwise the update time of the last item received.
     */
    public long lastUpdateTime = 0;     // 上一次请求的更新的时间

    /**
     * Both callbacks first stop the refresh and load-more animations, so whichever gesture started
     * the request stops spinning whether the request fails or succeeds.
     */
    public void loadExercises() {
        // Asks for the events (post type 4). The cursor is the post id and update time of the last item
        // received so far.
        ApiClient.getPostList(lastPostId, lastUpdateTime, 4, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                refreshLayout.finishRefresh(); //取消下拉
                refreshLayout.finishLoadMore();//取消加载更多
            }

            @Override
            public void onSuccess(String json) {
                refreshLayout.finishRefresh(); //取消下拉
                refreshLayout.finishLoadMore();//取消加载更多
                ExerciseList exerciseList = new Gson().fromJson(json, ExerciseList.class);
                // A null result or a non-zero result code changes nothing, so the list and the
                // cursor stay as they were.
                if (exerciseList != null && exerciseList.getResultCode() == 0) {
                    // An empty page means there is nothing more to load, so load-more is turned
                    // off until the next refresh turns it back on.
                    if (exerciseList.getData().size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                        // On a first page that comes back empty, the empty list replaces any old
                        // rows and the no-data view is shown.
                        if ("-1".equals(lastPostId)) {
                            adapter.replaceData(exerciseList.getData());
                            if (exerciseList.getData().size()== 0) {
                                findViewById(R.id.rl_no_data_waterfall).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.rl_no_data_waterfall).setVisibility(View.GONE);
                            }
                        }
                        // Returning here leaves the cursor untouched, and it also skips the cursor
                        // update below, which reads a last item that an empty page does not have.
                        return;
                    }
                    if ("-1".equals(lastPostId)) {
                        adapter.replaceData(exerciseList.getData());
                        findViewById(R.id.rl_no_data_waterfall).setVisibility(View.GONE);
                    } else {
                        adapter.addData(exerciseList.getData());
                    }
                    //若再次加载需要上次刷新的时间
                    lastUpdateTime = exerciseList.getData().get(exerciseList.getData().size() - 1).getUpdateTime();
                    //若再次加载需要上次刷新的id
                    lastPostId = exerciseList.getData().get(exerciseList.getData().size() - 1).getPostId();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise;
    }

    @Override
    public void initData() {
        showEmptyState("活动报名", null);
        adapter = new ExerciseListAdapter(ExerciseActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(ExerciseActivity.this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        //刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to the first-page cursor makes the coming result replace the list.
                // Load-more is re-enabled because an earlier empty page may have switched it off.
                lastPostId = "-1";
                lastUpdateTime = 0;
                refreshLayout.setEnableLoadMore(true);
                loadExercises();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadExercises();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh starts the refresh animation and calls the refresh listener, so each return
        // to this screen reloads from the first page.
        refreshLayout.autoRefresh();
    }
}
