/*
 * SmartRefreshLayout subclass that exposes the refresh and auto-load-more flags and makes the
 * layout's enable check public. RefreshViewAdapterImpl uses these to decide which callbacks to
 * register. The two setters only delegate to the parent.
 */
package com.lib.widget.rv2;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 对外提供刷新、自动加载更多配置属性的下拉刷新控件
 */
public class XSmartRefreshLayout extends SmartRefreshLayout {


    public XSmartRefreshLayout(Context context) {
        super(context);
    }


    public XSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        return super.setEnableRefresh(enabled);
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return super.setEnableAutoLoadMore(enabled);
    }

    @Override
    public boolean isEnableRefreshOrLoadMore(boolean enable){
        return super.isEnableRefreshOrLoadMore(enable);
    }

    /**
     * Exposes the parent's protected refresh flag for RefreshViewAdapterImpl's registration check.
     */
    public boolean enableRefresh() {
        return mEnableRefresh;
    }

    /**
     * Exposes the parent's protected auto-load-more flag, which gates the load-more callback.
     */
    public boolean enableAutoLoadMore() {
        return mEnableAutoLoadMore;
    }
}
