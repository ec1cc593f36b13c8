/*
 * Declares the load-more callback for the list widgets, re-declaring SmartRefreshLayout's
 * onLoadMore under this package's own type.
 */
package com.lib.widget.rv.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 上拉分页加载 监听器
 */
public interface XOnLoadMoreListener extends OnLoadMoreListener {

    @Override
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

}
