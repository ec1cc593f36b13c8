package com.lib.widget.rv;

import com.lib.widget.rv.listener.XOnLoadMoreListener;
import com.lib.widget.rv.listener.XOnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A refresh layout that tells whether pull-to-refresh is on and which X listeners it holds.
 */
public interface XRefreshLayout extends RefreshLayout {
    boolean isEnableRefresh();

    XOnRefreshListener getXOnRefreshListener();

    XOnLoadMoreListener getXOnLoadMoreListener();
}
