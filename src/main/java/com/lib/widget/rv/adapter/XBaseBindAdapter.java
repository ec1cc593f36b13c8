/*
 * Gives a multi-type BaseBinderAdapter the same refresh, paging and empty-view handling as
 * XBaseAdapter in this package. On attachment it looks for an XSmartRefreshLayout as the
 * RecyclerView's parent, shows a loading view, and hooks refresh (mPage set to 1) and load-more
 * (mPage plus 1) to the abstract request(). The subclass then calls onLoadSuccess or
 * onLoadFailure, which finish the gesture, replace or merge rows, undo the page step when nothing
 * arrived, and switch load-more on or off. The empty-view icon, title and tip live in fields and
 * are applied each time getEmptyView runs.
 */
package com.lib.widget.rv.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.lib.widget.R;
import com.lib.widget.rv.XRefreshLayout;
import com.lib.widget.rv.XSmartRefreshLayout;
import com.lib.widget.rv.adapter.listener.OnItemChildClickListenerX;
import com.lib.widget.rv.adapter.listener.OnItemChildLongClickListenerX;
import com.lib.widget.rv.adapter.listener.OnItemClickListenerX;
import com.lib.widget.rv.adapter.listener.OnItemLongClickListenerX;
import com.lib.widget.rv.listener.XOnLoadMoreListener;
import com.lib.widget.rv.listener.XOnRefreshListener;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No constructor is declared, so the base class's no-argument constructor is used.
 */
public abstract class XBaseBindAdapter extends BaseBinderAdapter {
    /**
     * Current page; 1 means the next successful result clears the existing rows.
     */
    public int mPage;
    public int mPageSize = 20;//每页条数
    public View mEmptyView;//空视图
    public RecyclerView mRView;
    public String mEmptyTipStr;//空页面描述
    @StringRes//空页面标题
    public int mEmptyTitle;
    @DrawableRes//空页面图标
    public int mEmptyIcon;
    public XSmartRefreshLayout refreshLayout;

    private void setRvListener() {
        ViewGroup parent = (ViewGroup) mRView.getParent();
        if (parent instanceof XSmartRefreshLayout) {
            this.refreshLayout = (XSmartRefreshLayout) parent;
            setEmptyView(getLoadingLayoutId());
            // An existing refresh or load-more listener is left in place; the default one is added
            // only if the gesture is enabled.
            if (refreshLayout.isEnableRefresh() && refreshLayout.getXOnRefreshListener() == null) {
                refreshLayout.setOnRefreshListener(new XOnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull XRefreshLayout refreshLayout) {
                        mPage = 1;
                        request();
                    }
                });
            }
            if (refreshLayout.isEnableLoadMore() && refreshLayout.getXOnLoadMoreListener() == null) {
                refreshLayout.setOnLoadMoreListener(new XOnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        mPage++;
                        request();
                    }
                });
            }
        }
    }

    public int getLoadingLayoutId() {
        return R.layout.layout_rv_loading_view;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListenerX listener) {
        super.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListenerX listener) {
        super.setOnItemLongClickListener(listener);
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListenerX listener) {
        super.setOnItemChildClickListener(listener);
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListenerX listener) {
        super.setOnItemChildLongClickListener(listener);
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRView = recyclerView;
        setRvListener();
    }

    public View getEmptyView() {
        // The view is created once and restyled on each call, which is why every part is reset to
        // visible before the flags below apply.
        if (mEmptyView == null)
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rv_empty_view, null);
        ImageView emptyIconImg = (ImageView) mEmptyView.findViewById(R.id.empty_icon);
        TextView emptyTitleStr = (TextView) mEmptyView.findViewById(R.id.empty_title);
        TextView emptyTipStr = (TextView) mEmptyView.findViewById(R.id.empty_tip);
        emptyIconImg.setVisibility(View.VISIBLE);
        emptyTitleStr.setVisibility(View.VISIBLE);
        emptyTipStr.setVisibility(View.VISIBLE);
        // 0 keeps what the layout defines; -1 makes the icon invisible but still sized, and makes
        // the title gone.
        if (mEmptyIcon > 0) {
            emptyIconImg.setImageResource(mEmptyIcon);
        } else if (mEmptyIcon == -1) {
            emptyIconImg.setVisibility(View.INVISIBLE);
        }
        if (mEmptyTitle == -1) {
            emptyTitleStr.setVisibility(View.GONE);
        } else if (mEmptyTitle > 0) {
            emptyTitleStr.setText(mEmptyTitle);
        }
        // A null or empty tip removes the tip line.
        if (!TextUtils.isEmpty(mEmptyTipStr)) {
            emptyTipStr.setText(mEmptyTipStr);
        } else {
            emptyTipStr.setVisibility(View.GONE);
        }
        return mEmptyView;
    }

    /**
     * 请求数据
     */
    public abstract void request();

    /**
     * 加载成功
     */
    public void onLoadSuccess(List list) {
        // The raw List is passed straight to addData, so its elements are added as they are,
        // whatever their type.
        int size = (list == null) ? 0 : list.size();
        //通知完成加载
        if (mPage == 1) {
            this.getData().clear();
            notifyDataSetChanged();
            refreshLayout.finishRefresh();//结束刷新
        } else {
            refreshLayout.finishLoadMore();//结束加载更多
        }
        if (size > 0) {
            addData(list);
        } else {
            // A page that brings nothing is not counted, so load-more after an empty page 5 asks
            // for page 5 again.
            mPage--;
        }
        // Example with the default 20: 12 rows marks no more data, 20 rows turns load-more back
        // on.
        if (size < mPageSize) {
            //小于每页条数,就停止加载更多
            refreshLayout.finishLoadMoreWithNoMoreData();//停止加载更多
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (getData().size() == 0) {
            setEmptyView(getEmptyView());
        }
    }

    /**
     * 加载失败
     */
    public void onLoadFailure(String message) {
        if (mPage == 1) {
            refreshLayout.finishRefresh(false);//结束刷新
            // The message temporarily replaces the tip so the empty view shows the error, then the
            // configured tip is put back.
            String emptyTip = mEmptyTipStr;
            mEmptyTipStr = message;
            setEmptyView(getEmptyView());
            mEmptyTipStr = emptyTip;
            // Only a later success with a full page re-enables load-more.
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.finishLoadMore(false);//结束加载更多
        }
        // Both branches step back, so a failed page 2 leaves mPage at 1 and the retry requests 2
        // again.
        mPage--;
    }

    /**
     * 设置空页面图标
     *
     */
    public void setEmptyIcon(@DrawableRes int emptyIcon) {
        mEmptyIcon = emptyIcon;
    }

    /**
     * 设置空页面标题
     */
    public void setEmptyTitle(@StringRes int emptyTitle) {
        mEmptyTitle = emptyTitle;
    }

    /**
     * 设置空页面描述
     */
    public void setEmptyTipStr(String emptyTipStr) {
        this.mEmptyTipStr = emptyTipStr;
    }

    /**
     * 设置空View的属性 icon,title,tip
     */
    public void setEmptyInfo(@DrawableRes int emptyIcon, @StringRes int emptyTitle, String emptyTipStr) {
        // Stored only; getEmptyView reads them the next time an empty view is needed.
        mEmptyIcon = emptyIcon;
        mEmptyTitle = emptyTitle;
        mEmptyTipStr = emptyTipStr;
    }

    /**
     * 设置分页条数
     */
    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }


}
