/*
 * Shows a pull-to-refresh, paged list of created test-drive bookings. A refresh resets lastId to
 * -1 and a load-more keeps it; both call loadData, which sends lastId to
 * ApiClient.getCreatedTestDrives and parses the JSON reply with Gson. A first page replaces the
 * adapter's rows or shows the hint when empty, later pages are appended, and any non-empty page
 * moves lastId to its last testDriveId. onResume calls autoRefresh, so each return reloads from
 * the first page.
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
import com.pelrolia.ev.model.MyMakeList;
import com.pelrolia.ev.ui.control.make.adapter.MakeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderMymakefragment extends HiBaseFragment {

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @HiView(R.id.rv)
    public RecyclerView recyclerView;

    public MakeListAdapter adapter;

    /**
     * -1 marks a first-page request. After a non-empty page, it holds the testDriveId of the last
     * row loaded so far and is sent as the cursor.
     */
    public int lastId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_calendar_list;
    }

    /**
     * Resetting the cursor makes onSuccess treat the reply as a first page, replacing the rows
     * instead of appending.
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
        adapter = new MakeListAdapter(getActivity());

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
        // autoRefresh fires the refresh listener, so the list is fetched from the first page each
        // time this fragment resumes.
        refreshLayout.autoRefresh();
    }

    public void loadData() {
        ApiClient.getCreatedTestDrives(lastId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Both finish calls run because one callback serves both refresh and load-more and
                // cannot tell which one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Gson gson = new Gson();
                MyMakeList makeList = gson.fromJson(data, MyMakeList.class);
                if (makeList != null) {
                    if (makeList.getResultCode() == 0) {
                        // An empty reply shows the hint only on a first page; an empty later page
                        // appends nothing and leaves lastId as it was.
                        if (makeList.getData().size() == 0 && lastId == -1) {
                            findViewById(R.id.hint_layout).setVisibility(View.VISIBLE);
                            adapter.replaceData(new ArrayList<>());
                        } else {
                            if (lastId == -1) {
                                findViewById(R.id.hint_layout).setVisibility(View.INVISIBLE);
                                adapter.replaceData(makeList.getData());
                            } else
                                adapter.addData(makeList.getData());
                            // This single check covers both branches, so a first page and an
                            // appended page both advance the cursor; e.g. a page ending with id 20
                            // makes the next load-more request send 20.
                            if (makeList.getData().size() > 0)
                                lastId = makeList.getData().get(makeList.getData().size()-1).getTestDriveId();
                        }
                    }
                }
            }
        });
    }
}
