/*
 * Quick-adapter base that adds paging, pull-to-refresh and placeholder views to a list. Subclasses
 * implement request(currPage, isLoadMore) to fetch a page and report the outcome through
 * onLoadSuccess or onLoadFailure. The adapter forwards those calls, and all empty-view settings,
 * to a RefreshViewAdapterImpl and an AdapterPlaceHoldViewImpl, both created when the adapter is
 * attached to a RecyclerView. Both helpers are null until that attachment, so every delegating
 * method here needs the adapter to be attached first.
 */
package com.lib.widget.rv2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseRefreshRecycleViewAdapter<T, Holder extends BaseViewHolder> extends BaseQuickAdapter<T, Holder>
        implements IRefreshViewAdapter<T>, IAdapterPlaceHoldView, AdapterViewRequestListener {
    private AdapterPlaceHoldViewImpl mAdapterPlaceHoldViewImpl;
    private RefreshViewAdapterImpl<T> mRefreshViewAdapterImpl;

    public BaseRefreshRecycleViewAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseRefreshRecycleViewAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    public BaseRefreshRecycleViewAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on each attachment and builds fresh helpers, so the page counter restarts at 0 and any
     * empty icon, title or tip set earlier is dropped. The adapter itself is handed over as the
     * BaseQuickAdapter whose data and empty view the helper changes.
     */
    private void init(RecyclerView recyclerView) {
        Context context = getContext();
        mAdapterPlaceHoldViewImpl = new AdapterPlaceHoldViewImpl(context);
        mRefreshViewAdapterImpl = new RefreshViewAdapterImpl<>(
                context,
                this,
                mAdapterPlaceHoldViewImpl,
                new AdapterViewRequestListener() {
                    @Override
                    public void request(int currPage, boolean isLoadMore) {
                        // Routes page requests from the helper back to the subclass's own request
                        // implementation.
                        BaseRefreshRecycleViewAdapter.this.request(currPage, isLoadMore);
                    }
                });

        // Hooks into the RecyclerView's parent. Without a SmartRefreshLayout parent, this requests
        // page 1 at once.
        mRefreshViewAdapterImpl.setRefreshListener(recyclerView);
    }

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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        init(recyclerView);
    }

    @Override
    @NonNull
    public Holder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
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

    /**
     * Sets all three empty-state values, which show the next time the empty view is fetched.
     */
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
