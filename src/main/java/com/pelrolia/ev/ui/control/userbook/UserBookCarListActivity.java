/*
 * Lists the car types that have user handbooks. Each pull-to-refresh calls ApiClient.getHandbook,
 * parses the reply into BookList with Gson and hands its entries to BookListAdapter. autoRefresh
 * at the end of initData triggers the first load through that same listener.
 */
package com.pelrolia.ev.ui.control.userbook;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BookList;
import com.pelrolia.ev.ui.control.userbook.adapter.BookListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class UserBookCarListActivity  extends CheryBaseActivity {

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public BookListAdapter adapter;

    @HiView(R.id.recyclerview)
    public RecyclerView recyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_book_carlist;
    }

    public final void loadBookList(){
        ApiClient.getHandbook(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // The indicator is stopped before parsing, so it ends whatever the reply contains.
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                BookList bookList =gson.fromJson(result, BookList.class);

                // A null result or an empty list keeps the rows already shown; only a non-empty
                // list replaces them.
                if(bookList!=null&&bookList.getData().size()>0){
                    adapter.replaceData(bookList.getData());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // On failure the indicator stops and the previous rows stay.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {
        showEmptyState("用户手册",null);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadBookList();
            }
        });

        // The adapter must exist before autoRefresh, since the success callback writes into it.
        adapter = new BookListAdapter(this);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(UserBookCarListActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.autoRefresh();

    }

}
