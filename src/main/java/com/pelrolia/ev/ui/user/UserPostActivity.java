/*
 * Lists one author's posts with pull-to-refresh and cursor paging. lastPostId is the cursor: "-1"
 * requests the first page, whose result replaces the list or shows the empty view, and later pages
 * are appended. canLoadMore is true only when the author is the current user or is in the local
 * contact list. It gates both the load-more control and advancing the cursor. onResume triggers
 * autoRefresh, so the list reloads from the first page each time the screen comes back.
 */
package com.pelrolia.ev.ui.user;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.FindList;
import com.pelrolia.ev.ui.find.adapter.BoutiqueRVAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class UserPostActivity extends CheryBaseActivity {

    @HiView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public BoutiqueRVAdapter adapter;
    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public String userId;
    /**
     * Whether paging past the first page is allowed; it is set once in initData.
     */
    public boolean canLoadMore = false;
    /**
     * Id of the last post received, sent as the paging cursor; "-1" marks the first page.
     */
    public String lastPostId = "-1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_post;
    }

    public void loadPosts() {
        ApiClient.getAuthorPostsDefault(userId, lastPostId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String t) {
                // Both indicators are finished in both callbacks so whichever one started the load
                // stops spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                FindList listBean = new Gson().fromJson(t, FindList.class);
                if (null != listBean) {
                    if (listBean.getResultCode() == 0) {
                        if ("-1".equals(lastPostId)) {
                            if (listBean.getData().size() == 0) {
                                findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                                adapter.replaceData(new ArrayList<FindList.DataBean>());
                            } else {
                                findViewById(R.id.emptyView).setVisibility(View.INVISIBLE);
                                adapter.replaceData(listBean.getData());
                            }
                        } else {
                            adapter.appendData(listBean.getData());

                        }
                        // Example: a page ending in post C sets the cursor to C, and the next load
                        // passes C. If canLoadMore is false, the cursor stays "-1". An empty page
                        // turns load-more off until a refresh turns it back on.
                        if (listBean.getData().size() > 0) {
                            if (canLoadMore) {
                                lastPostId = listBean.getData().get(listBean.getData().size() - 1).getPostId();
                            }
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
                AppLog.info(t);
            }

            @Override
            public void onError(int errorcode, String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {

        userId = getIntent().getStringExtra("userid");
        if (userId.equals(getCurrentUser().getUserId())) {
            showEmptyState("我的发布", null);
            canLoadMore = true;
        } else {
            showEmptyState("Ta的发布", null);
            // The contact list is read from local storage; a match for the author enables paging.
            try {
                List<String> contacts = EMClient.getInstance().contactManager().getContactsFromLocal();
                for (String contact : contacts) {
                    if (contact.equals(userId)) {
                        canLoadMore = true;
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        if (userId.equals(getCurrentUser().getUserId())) {
            canLoadMore = true;
        }
        adapter = new BoutiqueRVAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).showLastDivider().build());
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(canLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The cursor is reset before loading so the response replaces the list; load-more
                // is re-enabled because an earlier empty page may have turned it off.
                lastPostId = "-1";
                loadPosts();
                if (canLoadMore) {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPosts();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the refresh header and calls the refresh listener, which resets the
        // cursor and loads the first page.
        refreshLayout.autoRefresh();
    }
}
