/*
 * Binder-adapter counterpart of BaseRefreshRecycleViewAdapter, with the same paging and
 * placeholder flow. Subclasses implement request(currPage, isLoadMore) and answer with
 * onLoadSuccess or onLoadFailure, which are passed on to a RefreshViewAdapterImpl. That helper and
 * the AdapterPlaceHoldViewImpl are created in onAttachedToRecyclerView. The delegating methods
 * therefore require attachment first, and each new attachment resets the page and the empty-state
 * settings.
 */
package com.lib.widget.rv2;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRefreshRecycleViewBindAdapter<T> extends BaseBinderAdapter
        implements IRefreshViewAdapter<T>, IAdapterPlaceHoldView, AdapterViewRequestListener {
    private AdapterPlaceHoldViewImpl mAdapterPlaceHoldViewImpl;
    private RefreshViewAdapterImpl<T> mRefreshViewAdapterImpl;

    private void init(RecyclerView recyclerView) {
        Context context = getContext();
        mAdapterPlaceHoldViewImpl = new AdapterPlaceHoldViewImpl(context);
        // The adapter is passed as the BaseQuickAdapter that the helper fills, clears and gives
        // empty views to. Request calls from the helper come back to this class's request.
        mRefreshViewAdapterImpl = new RefreshViewAdapterImpl<>(
                context,
                this,
                mAdapterPlaceHoldViewImpl,
                new AdapterViewRequestListener() {
                    @Override
                    public void request(int currPage, boolean isLoadMore) {
                        BaseRefreshRecycleViewBindAdapter.this.request(currPage, isLoadMore);
                    }
                });

        mRefreshViewAdapterImpl.setRefreshListener(recyclerView);
    }

    /**
     * Returns the helper's page number: 1 after a refresh, one higher per load-more, and lowered
     * again after a failure or an empty result.
     */
    @Override
    public final int getCurrentPage() {
        return mRefreshViewAdapterImpl.getCurrentPage();
    }

    @Override
    public View getEmptyView() {
        return mAdapterPlaceHoldViewImpl.getEmptyView();
    }

    @Override
    public View getLoadingView() {
        return mAdapterPlaceHoldViewImpl.getLoadingView();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        init(recyclerView);
    }

    @Override
    public final void onLoadFailure(String msg) {
        mRefreshViewAdapterImpl.onLoadFailure(msg);
    }

    @Override
    public final void onLoadSuccess(List<T> data) {
        mRefreshViewAdapterImpl.onLoadSuccess(data);
    }

    @Override
    public void setEmptyIcon(@DrawableRes int resId) {
        mAdapterPlaceHoldViewImpl.setEmptyIcon(resId);
    }

    public final void setEmptyInfo(int resId, String emptyTitle, String emptyTip) {
        setEmptyIcon(resId);
        setEmptyTitle(emptyTitle);
        setEmptyTipStr(emptyTip);
    }

    @Override
    public void setEmptyTipStr(String str) {
        mAdapterPlaceHoldViewImpl.setEmptyTipStr(str);
    }

    @Override
    public void setEmptyTitle(String str) {
        mAdapterPlaceHoldViewImpl.setEmptyTitle(str);
    }
}
