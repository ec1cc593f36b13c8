/*
 * Shows a user's favorited posts in a pull-to-refresh list, paged with a post-id cursor.
 * refreshFirstPage resets lastPostId to "-1", and loadMoreData keeps it. Both call
 * loadFavoriteList, whose callback replaces rows when lastPostId is "-1" and appends them
 * otherwise. It then moves lastPostId to the last post returned. onResume starts an automatic
 * refresh, so the list reloads from the first page each time the activity resumes.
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
import com.pelrolia.ev.model.FavoriteList;
import com.pelrolia.ev.ui.like.adapter.FavoriteListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import lib.core.common.log.AppLog;
import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

/*
 * 我收藏的（帖子）
 */
public class MyfavoriteActivity extends CheryBaseActivity {
    @HiView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public FavoriteListAdapter adapter;
    public String userId;
    /**
     * Cursor sent to getFavoritePosts: "-1" asks for the first page, otherwise it is the postId of
     * the last row shown. Example: a page ending in post "p9" sets it to "p9", and the next
     * pull-up asks for the posts after that.
     */
    public String lastPostId = "-1";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_favorite;
    }

    private void refreshFirstPage(RefreshLayout refreshLayout){
        //这里下拉刷新，我们会重置页码，并加载第一页数据
        lastPostId = "-1";
        loadFavoriteList();//加载第一页数据
        refreshLayout.setEnableLoadMore(true);//因为加载全部数据后，关闭了加载分页，下拉时 再次加载，所以要重新设置让它可以加载分页
    }

    private void loadMoreData(RefreshLayout refreshLayout){
        //这里上拉加载，会加载下一页的数据
        loadFavoriteList();//加载下一页数据
    }


    public void loadFavoriteList(){
        // The user id and cursor are sent together; the replace-or-append choice uses lastPostId
        // as it stands when the response arrives.
        ApiClient.getFavoritePosts(userId,lastPostId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String msg) {
                // On failure only the spinners stop; lastPostId is unchanged, so the next pull-up
                // retries the same page.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            @Override
            public void onSuccess(String result) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A null parse result or a resultCode other than 0 leaves the rows and cursor
                // untouched.
                FavoriteList favoriteList = new Gson().fromJson(result, FavoriteList.class);
                if (favoriteList != null) {
                    if (favoriteList.getResultCode() == 0) {
                        if ("-1".equals(lastPostId)) {
                            //如果是-1，那么就是刷新第一页数据，所以需要把数据清空
                            if (favoriteList.getData().size() == 0) {
                                //数据是空的话
                                findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                                // Clears rows left from an earlier load, so a refresh that finds
                                // no favorites shows only the empty text.
                                adapter.replaceData(new ArrayList<>());
                            } else {
                                findViewById(R.id.tv_empty).setVisibility(View.INVISIBLE);
                                adapter.replaceData(favoriteList.getData());//整个替换
                            }
                        } else {
                            //如果不是-1，那么就是添加下页数据（加载下一页），所以只需要把新的数据添加到原来的数据下方
                            adapter.addData(favoriteList.getData());//在原来数据下方添加新数据
                        }

                        // An empty page keeps the cursor and turns load-more off until the next
                        // refresh.
                        if (favoriteList.getData().size() > 0) {
                            //数据不为0 ， 所以设置lastPostId拿到集合最后一条数据的postId进行赋值
                            lastPostId = favoriteList.getData().get(favoriteList.getData().size() - 1).getPostId() ;
                        } else {
                            //数据为0，说明加载完了全部数据
                            refreshLayout.setEnableLoadMore(false);//关闭分页加载
                        }
                    }
                }
                // Logs the raw response after every successful call, whatever its resultCode.
                AppLog.e(result);
            }
        });
    }

    @Override
    public void initData() {
        // The "userid" extra chooses whose favorites are listed; a missing or empty value falls
        // back to the logged-in user.
        userId = getIntent().getStringExtra("userid");
        if(TextUtils.isEmpty(userId)){
            userId = getCurrentUser().getUserId();
        }
        showEmptyState("", null);
        adapter = new FavoriteListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The divider decoration built with showLastDivider also draws a line under the last item.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).showLastDivider().build());
        recyclerView.setAdapter(adapter);
        // No autoRefresh here; the first load is started from onResume.
        refreshLayout.setOnRefreshListener(refreshLayout ->refreshFirstPage(refreshLayout));//下拉刷新
        refreshLayout.setOnLoadMoreListener(refreshLayout->loadMoreData(refreshLayout)); //上拉加载
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires the refresh listener, which resets the cursor to "-1" and turns load-more back on.
        refreshLayout.autoRefresh();
    }
}
