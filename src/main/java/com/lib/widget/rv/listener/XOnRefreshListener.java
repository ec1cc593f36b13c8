/*
 * Lets implementers receive an XRefreshLayout. The default method bridges the library's callback
 * and casts the layout, throwing ClassCastException when the layout does not implement
 * XRefreshLayout.
 */
package com.lib.widget.rv.listener;

import androidx.annotation.NonNull;

import com.lib.widget.rv.XRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Told of a pull-to-refresh on an XRefreshLayout.
 */
public interface XOnRefreshListener extends OnRefreshListener {

    void onRefresh(@NonNull XRefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh((XRefreshLayout) refreshLayout);
    }
}
