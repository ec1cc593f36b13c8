/*
 * Shows the current user's own posts in a vertical list with pull-to-refresh. Every refresh,
 * including the automatic one started at the end of initData, calls loadUserPosts, which replaces
 * the adapter's whole data set and toggles the empty view.
 */
package com.pelrolia.ev.ui.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.FindList;
import com.pelrolia.ev.ui.find.adapter.BoutiqueRVAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

public class MyPostActivity extends CheryBaseActivity {

    @HiView(R.id.post_recycler)
    public RecyclerView postRecycler;

    public BoutiqueRVAdapter postAdapter;
    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mypost;
    }

    @Override
    public void initData() {
        showEmptyState("我的发布", null);
        postAdapter = new BoutiqueRVAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Pulling down reloads the whole list; there is no paging here.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadUserPosts();

        });

        postRecycler.setLayoutManager(linearLayoutManager);

        postAdapter.setManageMode(true);
        postRecycler.setAdapter(postAdapter);
        refreshLayout.autoRefresh();
    }

    public void loadUserPosts() {
        // Asks for the signed-in user's posts. The refresh spinner is stopped on both error and
        // success, whatever the body holds.
        ApiClient.getAuthorPostsDefault(getCurrentUser().getUserId(), "-1", new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String t) {
                refreshLayout.finishRefresh();
                FindList item = new Gson().fromJson(t, FindList.class);

                // The list is replaced only on result code 0; any other code or an unparsable body
                // keeps the previous items.
                if (item != null && item.getResultCode() == 0) {
                    // An empty result shows the empty view and clears the adapter's items.
                    if (item.getData().size() == 0) {
                        findViewById(R.id.ll_empty_data).setVisibility(View.VISIBLE);
                        postAdapter.replaceData(item.getData());
                    } else {
                        // INVISIBLE hides the empty view but keeps its space in the layout.
                        findViewById(R.id.ll_empty_data).setVisibility(View.INVISIBLE);
                        postAdapter.replaceData(item.getData());
                    }
                    postAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
