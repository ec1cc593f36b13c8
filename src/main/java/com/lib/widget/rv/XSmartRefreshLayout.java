package com.lib.widget.rv;

import android.content.Context;
import android.util.AttributeSet;

import com.lib.widget.rv.listener.XOnLoadMoreListener;
import com.lib.widget.rv.listener.XOnRefreshListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A SmartRefreshLayout that keeps the X listeners set on it, so an adapter adds its own only
 * where the screen set none.
 */
public class XSmartRefreshLayout extends SmartRefreshLayout implements XRefreshLayout {

    public XSmartRefreshLayout(Context context) {
        super(context);
    }

    public XSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    /**
     * Load-more counts as on until it is switched off by hand: the layout turns it on itself when a
     * load-more listener is set, unless srlEnableLoadMore or setEnableLoadMore said otherwise.
     */
    public boolean isEnableLoadMore() {
        return mEnableLoadMore || !mManualLoadMore;
    }

    @Override
    public XOnRefreshListener getXOnRefreshListener() {
        return mRefreshListener instanceof XOnRefreshListener ? (XOnRefreshListener) mRefreshListener : null;
    }

    @Override
    public XOnLoadMoreListener getXOnLoadMoreListener() {
        return mLoadMoreListener instanceof XOnLoadMoreListener ? (XOnLoadMoreListener) mLoadMoreListener : null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return super.setOnRefreshListener(listener);
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return super.setOnLoadMoreListener(listener);
    }
}
