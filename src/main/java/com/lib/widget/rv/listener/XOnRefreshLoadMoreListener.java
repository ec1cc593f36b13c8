/*
 * Joins the refresh and load-more callbacks into one type, so one object can handle both gestures.
 */
package com.lib.widget.rv.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新、上拉加载监听器
 */
public interface XOnRefreshLoadMoreListener extends XOnRefreshListener, XOnLoadMoreListener {

    @Override
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

}
