/*
 * Drives page-based loading for a BaseQuickAdapter inside a SmartRefreshLayout. setRefreshListener
 * finds the layout as the RecyclerView's parent, shows the loading view, and registers callbacks
 * that set the page number and call the request listener. The caller reports each result with
 * onLoadSuccess or onLoadFailure. These end the refresh or load-more animation, replace or append
 * data, roll the page counter back when nothing loaded, and switch between the empty view and the
 * no-more-data state. mCurrPage links a request to its result, so each result must be reported for
 * the page most recently requested.
 */
package com.lib.widget.rv2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView下拉刷新/加载更多逻辑
 */
public class RefreshViewAdapterImpl<T> implements IRefreshViewAdapter<T> {

    private Context mContext;

    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOAD_MORE = 2;
    private static final int DEFAULT_PAGE_SIZE = 10;

    private BaseQuickAdapter mQuickAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private IAdapterPlaceHoldView mAdapterPlaceHoldView;
    private AdapterViewRequestListener mAdapterViewRequestListener;

    private int mPageSize;

    /**
     * 0 until the first request. The result handlers treat page 1 as a first-page load and any
     * other value as a load-more.
     */
    private volatile int mCurrPage = 0;

    public RefreshViewAdapterImpl(@NotNull Context context,
                                  @NotNull BaseQuickAdapter quickAdapter,
                                  @NotNull IAdapterPlaceHoldView adapterPlaceHoldView,
                                  @NotNull AdapterViewRequestListener adapterViewRequestListener) {
        this(context, quickAdapter, adapterPlaceHoldView, DEFAULT_PAGE_SIZE, adapterViewRequestListener);
    }

    public RefreshViewAdapterImpl(@NotNull Context context,
                                  @NotNull BaseQuickAdapter quickAdapter,
                                  @NotNull IAdapterPlaceHoldView adapterPlaceHoldView,
                                  int pageSize,
                                  @NotNull AdapterViewRequestListener adapterViewRequestListener) {
        if (pageSize <= 0) {
            throw new IllegalArgumentException("page size must be > 0!");
        }
        mContext = context;
        mQuickAdapter = quickAdapter;
        mAdapterPlaceHoldView = adapterPlaceHoldView;
        mCurrPage = 0;
        mPageSize = pageSize;
        mAdapterViewRequestListener = adapterViewRequestListener;
    }

    @Override
    public int getCurrentPage() {
        return mCurrPage;
    }

    /**
     * Without a SmartRefreshLayout parent there are no gestures, so page 1 is requested at once.
     * With one, nothing is requested here, and the first request waits for a refresh callback.
     */
    public void setRefreshListener(@NonNull RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        ViewParent viewParent = recyclerView.getParent();
        if (isSmartRefreshLayout((ViewGroup) viewParent)) {
            mRefreshLayout = (SmartRefreshLayout) viewParent;
            setLoadingHoldLayout();
            if (isEnableRefreshOrLoadMore(mRefreshLayout, TYPE_REFRESH)) {
                mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        mCurrPage = 1;
                        mAdapterViewRequestListener.request(mCurrPage, false);
                    }
                });
            }

            if (isEnableRefreshOrLoadMore(mRefreshLayout, TYPE_LOAD_MORE)) {
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        incrementCurrentPage();
                        mAdapterViewRequestListener.request(mCurrPage, true);
                    }
                });
            }
        } else {
            mCurrPage = 1;
            mAdapterViewRequestListener.request(mCurrPage, false);
        }
    }

    /**
     * Refresh checks the refresh flag and load-more checks the auto-load-more flag. A plain
     * SmartRefreshLayout gets true for both, and any other view gets false.
     */
    private boolean isEnableRefreshOrLoadMore(View view, int type) {
        if (view instanceof XSmartRefreshLayout) {
            XSmartRefreshLayout xSmartRefreshLayout = (XSmartRefreshLayout) view;
            return xSmartRefreshLayout.isEnableRefreshOrLoadMore(
                    type == TYPE_REFRESH ? xSmartRefreshLayout.enableRefresh() : xSmartRefreshLayout.enableAutoLoadMore());
        } else if (view instanceof SmartRefreshLayout) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLoadFailure(String msg) {
        // A failed first page shows the empty view with the message as its tip and turns load-more
        // off. A failed later page only ends the load-more animation.
        if (mCurrPage == 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(false);
            }
            mQuickAdapter.setEmptyView(getEmptyDataView(msg));
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore(false);
            }
        }
        // Rolls the counter back so the next load-more asks for the same page again. A failed page
        // 3 leaves 2, and the next load-more requests 3; a failed page 1 leaves 0.
        decrementCurrentPage();
    }

    @Override
    public void onLoadSuccess(List<T> data) {
        int dataSize = data == null ? 0 : data.size();
        if (mCurrPage == 1) {
            // A first-page success replaces the list, so old items are cleared even when the new
            // page is empty.
            mQuickAdapter.getData().clear();
            mQuickAdapter.notifyDataSetChanged();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }
        if (dataSize > 0) {
            mQuickAdapter.addData(data);
        } else {
            // An empty page is undone like a failure: an empty page 4 leaves the counter at 3, and
            // an empty page 1 leaves 0.
            decrementCurrentPage();
        }

        // An empty list shows the empty view without a new tip, so a tip stored by an earlier
        // failure stays. The load-more state is left as it was.
        if (mQuickAdapter.getData().isEmpty()) {
            mQuickAdapter.setEmptyView(getEmptyDataView(null));
        } else {
            if (mRefreshLayout != null) {
                // A short page counts as the last one. With the default size 10, a page of 7 items
                // triggers no-more-data, while 10 items keep load-more enabled.
                if (dataSize < mPageSize) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }
        }
    }

    private boolean isSmartRefreshLayout(ViewGroup viewParent) {
        return viewParent != null && viewParent instanceof SmartRefreshLayout;
    }

    /**
     * Only a non-empty message overwrites the stored tip before the shared empty view is fetched
     * and refreshed.
     */
    private View getEmptyDataView(String emptyTip) {
        if (mAdapterPlaceHoldView == null) {
            return null;
        }
        if (!TextUtils.isEmpty(emptyTip)) {
            mAdapterPlaceHoldView.setEmptyTipStr(emptyTip);
        }
        return mAdapterPlaceHoldView.getEmptyView();
    }

    /**
     * The loading view becomes the adapter's empty view until a result replaces it with the
     * empty-state view.
     */
    private void setLoadingHoldLayout() {
        View loadingView = mAdapterPlaceHoldView != null ? mAdapterPlaceHoldView.getLoadingView() : null;
        if (loadingView != null) {
            mQuickAdapter.setEmptyView(loadingView);
        }
    }

    private void incrementCurrentPage() {
        mCurrPage++;
    }

    private void decrementCurrentPage() {
        mCurrPage--;
    }
}
