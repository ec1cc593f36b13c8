/*
 * Pages a RecyclerView adapter's rows through an enclosing XSmartRefreshLayout and shows a
 * configurable empty view when no rows remain. On attachment the adapter takes the RecyclerView's
 * direct parent as the refresh layout, shows a loading view, and wires pull-to-refresh to reset
 * mPage to 1 and load-more to advance it, each then calling the subclass's request(). The subclass
 * reports the outcome through onLoadSuccess or onLoadFailure. Those methods end the gesture,
 * replace or append rows, roll mPage back when nothing new arrived, and decide whether further
 * loading is allowed.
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
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public abstract class XBaseAdapter<T, Holder extends XBaseViewHolder> extends BaseQuickAdapter<T, Holder> {
    /**
     * Page number of the latest request; 1 marks the first page, whose result replaces the list
     * instead of being appended.
     */
    public int mPage;
    /**
     * A returned page shorter than this is treated as the last one.
     */
    public int mPageSize = 20;//每页条数
    public View mEmptyView;//空视图
    public RecyclerView mRView;
    public String mEmptyTipStr;//空页面描述
    @StringRes//空页面标题
    public int mEmptyTitle;
    @DrawableRes//空页面图标
    public int mEmptyIcon;
    public XSmartRefreshLayout refreshLayout;

    public XBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public XBaseAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    public XBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    private void setRvListener() {
        ViewGroup parent = (ViewGroup) mRView.getParent();
        if (parent instanceof XSmartRefreshLayout) {
            this.refreshLayout = (XSmartRefreshLayout) parent;
            // The loading layout serves as the empty view until onLoadSuccess or onLoadFailure
            // replaces it.
            setEmptyView(getLoadingLayoutId());
            // A listener is installed only when its gesture is enabled and none is set yet, so a
            // listener supplied by the caller is kept.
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

    @NonNull
    @Override
    public Holder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRView = recyclerView;
        setRvListener();
    }

    public View getEmptyView() {
        // Inflated once and reused. Every call restyles the same view, so all three parts are made
        // visible first to undo hiding done by an earlier call.
        if (mEmptyView == null)
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_rv_empty_view, null);
        ImageView emptyIconImg = (ImageView) mEmptyView.findViewById(R.id.empty_icon);
        TextView emptyTitleStr = (TextView) mEmptyView.findViewById(R.id.empty_title);
        TextView emptyTipStr = (TextView) mEmptyView.findViewById(R.id.empty_tip);
        emptyIconImg.setVisibility(View.VISIBLE);
        emptyTitleStr.setVisibility(View.VISIBLE);
        emptyTipStr.setVisibility(View.VISIBLE);
        // An icon or title of 0 leaves the layout's own content; -1 hides the icon but keeps its
        // space, while -1 for the title removes it from the layout.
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
    public void onLoadSuccess(List<T> list) {
        int size = (list == null) ? 0 : list.size();
        //通知完成加载
        if (mPage == 1) {
            // Page 1 comes from a refresh, so old rows are dropped before the new ones are added.
            this.getData().clear();
            notifyDataSetChanged();
            refreshLayout.finishRefresh();//结束刷新
        } else {
            refreshLayout.finishLoadMore();//结束加载更多
        }
        if (size > 0) {
            addData(list);
        } else {
            // An empty page is not counted; after an empty page 3, mPage is back at 2 and the next
            // load-more asks for page 3 again.
            mPage--;
        }
        // With mPageSize 20, a page of 7 rows ends paging with no more data, while a full page of
        // 20 re-enables load-more.
        if (size < mPageSize) {
            //小于每页条数,就停止加载更多
            refreshLayout.finishLoadMoreWithNoMoreData();//停止加载更多
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Reached, for example, when a refresh returns an empty or null list.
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
            // The failure message is used as the tip only while this view is built; restoring
            // mEmptyTipStr keeps the configured tip for later empty states.
            String emptyTip = mEmptyTipStr;
            mEmptyTipStr = message;
            setEmptyView(getEmptyView());
            mEmptyTipStr = emptyTip;
            // Load-more stays off until a later success returns a full page.
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.finishLoadMore(false);//结束加载更多
        }
        // Undoing the step lets a retry ask for the same page: a failed page 4 leaves mPage at 3
        // so load-more requests 4 again, and a failed refresh leaves 0 until the next refresh sets
        // 1.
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
        // The values take effect the next time getEmptyView runs; -1 hides the icon or the title.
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
