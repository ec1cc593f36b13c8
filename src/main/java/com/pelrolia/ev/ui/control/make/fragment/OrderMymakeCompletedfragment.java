/*
 * Shows a pull-to-refresh, paged list of completed test drives. A refresh resets lastId to -1 and
 * a load-more keeps it; both call loadData, which sends lastId to ApiClient.getCompletedTestDrives
 * and parses the JSON reply with Gson. A non-empty first page replaces the adapter's rows and
 * stores the last testDriveId as the cursor, and later pages are appended. onResume calls
 * autoRefresh, so each return to this page reloads from the first page.
 */
package com.pelrolia.ev.ui.control.make.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import braderia.net.api.ApiClient;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.TestCarCompletedList;
import com.pelrolia.ev.ui.control.make.adapter.MakeCmpletedListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderMymakeCompletedfragment extends HiBaseFragment {

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @HiView(R.id.rv)
    public RecyclerView recyclerView;

    public MakeCmpletedListAdapter adapter;

    /**
     * -1 marks a first-page request. After a non-empty page, it holds the testDriveId of
     * the last row loaded so far and is sent as the cursor.
     */
    public int lastId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_calendar_list;
    }

    /**
     * Resetting the cursor before loading makes onSuccess treat the reply as a first page, which
     * replaces the rows instead of appending.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        lastId = -1;
        loadData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
    }
    @Override
    public void initData() {
        adapter = new MakeCmpletedListAdapter(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }


    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so rows whose review state changed on a screen
        // started from this list are fetched again on return.
        refreshLayout.autoRefresh();
    }

    public void loadData() {
        ApiClient.getCompletedTestDrives(lastId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Both finish calls run because one callback serves both refresh and load-more and
                // cannot tell which gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Gson gson = new Gson();
                TestCarCompletedList completedList = gson.fromJson(data, TestCarCompletedList.class);
                if (completedList != null) {
                    // Replies with a non-zero resultCode change nothing, and the rows already
                    // shown stay.
                    if (completedList.getResultCode() == 0) {
                        // An empty reply means "no records" only on a first page; an empty later
                        // page falls to the append branch, adds nothing and leaves lastId
                        // unchanged.
                        if (completedList.getData().size() == 0 && lastId == -1) {
                            findViewById(R.id.hint_layout).setVisibility(View.VISIBLE);
                            adapter.replaceData(new ArrayList<>());
                        } else {
                            if (lastId == -1) {
                                findViewById(R.id.hint_layout).setVisibility(View.INVISIBLE);
                                adapter.replaceData(completedList.getData());
                                // This page is known to be non-empty, so the last index is in
                                // range; rows with ids 31, 27, 20 set lastId to 20 for the next
                                // request.
                                lastId = completedList.getData().get(completedList.getData().size()-1).getTestDriveId();
                            } else {
                                adapter.addData(completedList.getData());
                                if (completedList.getData().size() > 0)
                                    lastId = completedList.getData().get(completedList.getData().size()-1).getTestDriveId();
                            }

                        }

                    }
                }
            }
        });
    }
}
