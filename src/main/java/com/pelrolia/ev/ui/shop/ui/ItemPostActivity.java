/*
 * Lists the reviews of one product page by page inside a pull-to-refresh layout. Refresh resets
 * page to 1 and load-more increments it, and both then call loadItems. loadItems requests that
 * page for the item id taken from the intent. Page 1 replaces the adapter's list and shows or
 * hides the empty view, while later pages append. An empty page turns load-more off until the next
 * refresh turns it back on. Because onResume calls autoRefresh, the list reloads from page 1 each
 * time the screen comes back to the foreground.
 */
package com.pelrolia.ev.ui.shop.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ItemPostList;
import com.pelrolia.ev.ui.find.adapter.ItemShopRVAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import braderia.net.api.ApiClient;
import lib.core.common.log.AppLog;
import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;

public class ItemPostActivity extends CheryBaseActivity {

    @HiView(R.id.item_shop_list)
    public RecyclerView recyclerView;

    @HiView(R.id.item_post_refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public ItemShopRVAdapter itemAdapter;
    public String itemId;

    /**
     * One-based page number, shared by both listeners and read again inside the response
     * callbacks.
     */
    public int page = 1;

    @Override
    public void initData() {
        itemId = getIntent().getStringExtra("id");
        showEmptyState("商品评价", null);

        itemAdapter = new ItemShopRVAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // Draws a divider under every row, including the last one.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).showLastDivider().build());
        recyclerView.setAdapter(itemAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Start again from the first page
                page = 1;
                loadItems();
                // Turns load-more back on in case an earlier empty page disabled it. This runs
                // right after the request starts, not after it returns.
                refreshLayout.setEnableLoadMore(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, load-more asks for page 2. If that request
                // fails, onFailure moves page back to 1.
                page++;
                loadItems();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener above, so each resume restarts from page 1.
        refreshLayout.autoRefresh();
    }

    public void loadItems() {
        ApiClient.getProductReviews(itemId, page, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String content) {
                // Both indicators are finished whichever one started the request, and even when
                // parsing fails or the result code is non-zero.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                ItemPostList itemResult = new Gson().fromJson(content, ItemPostList.class);
                if (itemResult != null && itemResult.getResultCode() == 0) {
                    // The check uses page as it is when the response arrives.
                    if (page == 1) {
                        // The first page replaces the list and toggles the empty view
                        if (itemResult.getData().getList().size() == 0) {
                            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                            itemAdapter.replaceItems(new ArrayList<>());
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.INVISIBLE);
                            itemAdapter.replaceItems(itemResult.getData().getList());
                        }
                    } else {
                        itemAdapter.addItems(itemResult.getData().getList());
                    }
                    // Example: if page 3 comes back with no entries, load-more is disabled and
                    // page stays at 3 until a refresh resets it.
                    if (itemResult.getData().getList().size() <= 0) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                // Logs the raw response body at error level.
                AppLog.e(content);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed load ends both indicators and leaves the list as it was. A failed
                // load-more steps the page back, so the next one asks for it again.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_item_post;
    }
}
