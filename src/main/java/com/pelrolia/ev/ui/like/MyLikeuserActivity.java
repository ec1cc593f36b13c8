/*
 * Shows a pull-to-refresh list of the users returned by ApiClient.getFansList for one user, loaded
 * page by page with a cursor. A pull-down, and the automatic refresh at setup, goes through
 * refreshFirstPage, which resets lastUserId to the "-1" first-page marker. A pull-up goes through
 * loadMoreData, which keeps the cursor. Both call loadUserList, whose callback uses lastUserId to
 * decide whether to replace or append rows, then moves the cursor to the last user returned.
 */
package com.pelrolia.ev.ui.like;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import braderia.net.api.ApiClient;
import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.FollowList;
import com.pelrolia.ev.ui.like.adapter.FollowListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

/*
 * 我喜欢的用户
 */
public class MyLikeuserActivity extends CheryBaseActivity {

    @HiView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public FollowListAdapter adapter;
    public String userId;
    /**
     * Cursor sent to getFansList: "-1" asks for the first page, otherwise it holds the userId of
     * the last row shown. Example: a first page ending with user "u42" sets it to "u42", so the
     * next pull-up requests the users after that one.
     */
    public String lastUserId = "-1";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follow;
    }

    private void refreshFirstPage(RefreshLayout refreshLayout){
        //这里下拉刷新，我们会重置页码，并加载第一页数据
        lastUserId = "-1";
        loadUserList();//加载第一页数据
        refreshLayout.setEnableLoadMore(true);//因为加载全部数据后，关闭了加载分页，下拉时 再次加载，所以要重新设置让它可以加载分页
    }

    private void loadMoreData(RefreshLayout refreshLayout){
        //这里上拉加载，会加载下一页的数据
        loadUserList();//加载下一页数据
    }

    public void loadUserList() {
        // The callback reads lastUserId when the response arrives, not when the request was sent,
        // to choose between replace and append.
        ApiClient.getFansList(lastUserId, userId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String msg) {
                // On failure only the spinners stop; the cursor and rows stay as they were, so the
                // next pull-up asks for the same page again.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onSuccess(String result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Gson returns null for an empty body, which the next check skips; a resultCode
                // other than 0 also leaves the rows and cursor untouched.
                FollowList followList = new Gson().fromJson(result, FollowList.class);
                if (followList != null) {
                    if (followList.getResultCode() == 0) {
                        if ("-1".equals(lastUserId)) {
                            //如果是-1，那么就是刷新第一页数据，所以需要把数据清空
                            if (followList.getData().size() == 0) {
                                //数据是空的话
                                findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                                // An empty first page clears rows left from an earlier load with a
                                // fresh empty list, so only the empty text shows.
                                adapter.replaceData(new ArrayList<>());
                            } else {
                                // INVISIBLE hides the empty text but keeps its layout space.
                                findViewById(R.id.tv_empty).setVisibility(View.INVISIBLE);
                                adapter.replaceData(followList.getData());//整个替换
                            }
                        } else {
                            //如果不是-1，那么就是添加下页数据（加载下一页），所以只需要把新的数据添加到原来的数据下方
                            adapter.addData(followList.getData());//在原来数据下方添加新数据
                        }

                        // An empty page, first or later, keeps the cursor and turns load-more off;
                        // only refreshFirstPage turns it back on.
                        if (followList.getData().size() > 0) {
                            //数据不为0 ， 所以设置lastUserId拿到集合最后一条数据的uid进行赋值
                            lastUserId = followList.getData().get(followList.getData().size() - 1).getUserId();
                        } else {
                            //数据为0，说明加载完了全部数据
                            refreshLayout.setEnableLoadMore(false);//关闭分页加载
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        showEmptyState("", null);
        // The "userid" extra picks whose fans are listed; when it is missing or empty, the
        // logged-in user from getCurrentUser is used.
        userId = getIntent().getStringExtra("userid");
        if(TextUtils.isEmpty(userId)){
            userId = getCurrentUser().getUserId();
        }
        adapter = new FollowListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Listeners are registered before autoRefresh below, so the automatic first load runs
        // through refreshFirstPage.
        refreshLayout.setOnRefreshListener(refreshLayout ->refreshFirstPage(refreshLayout));//下拉刷新
        refreshLayout.setOnLoadMoreListener(refreshLayout->loadMoreData(refreshLayout)); //上拉加载
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Shows the refresh header and fires the refresh listener, which loads the first page.
        refreshLayout.autoRefresh();

    }
}
