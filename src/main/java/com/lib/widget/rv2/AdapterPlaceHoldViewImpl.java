/*
 * Builds and caches the placeholder views a list adapter shows in place of items: a loading view,
 * and an empty-state view with an optional icon, title and tip. Each view is inflated on first
 * request, and the same instance is returned afterwards. The setters only store values. The values
 * reach the screen the next time getEmptyView is called, which reapplies all three on every call.
 */
package com.lib.widget.rv2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.lib.widget.R;

/**
 * 用于生成加载动画view和空页面view
 */
public class AdapterPlaceHoldViewImpl implements IAdapterPlaceHoldView {
    private Context mContext;

    private View mLoadingView;
    private View mEmptyView;
    private ImageView mEmptyIconView;
    private TextView mEmptyTitleView;
    private TextView mEmptyTipView;

    /**
     * 0 means no icon, and getEmptyView hides the icon view in that case.
     */
    @DrawableRes
    private int mEmptyIconRsId = 0;
    private String mEmptyTitle;
    private String mEmptyTip;

    public AdapterPlaceHoldViewImpl(Context context) {
        mContext = context;
    }

    @Override
    public View getEmptyView() {
        // Inflated once with a null parent. The child lookups are kept so that later calls only
        // update them.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_rv_empty_view, null);
            mEmptyIconView = mEmptyView.findViewById(R.id.empty_icon);
            mEmptyTitleView = mEmptyView.findViewById(R.id.empty_title);
            mEmptyTipView = mEmptyView.findViewById(R.id.empty_tip);
        }
        if (mEmptyIconRsId == 0) {
            mEmptyIconView.setVisibility(View.GONE);
        } else {
            mEmptyIconView.setVisibility(View.VISIBLE);
            mEmptyIconView.setImageResource(mEmptyIconRsId);
        }

        // A null or empty title hides the title view instead of showing blank text. The tip below
        // follows the same rule.
        if (TextUtils.isEmpty(mEmptyTitle)) {
            mEmptyTitleView.setVisibility(View.GONE);
        } else {
            mEmptyTitleView.setVisibility(View.VISIBLE);
            mEmptyTitleView.setText(mEmptyTitle);
        }

        if (TextUtils.isEmpty(mEmptyTip)) {
            mEmptyTipView.setVisibility(View.GONE);
        } else {
            mEmptyTipView.setVisibility(View.VISIBLE);
            mEmptyTipView.setText(mEmptyTip);
        }
        return mEmptyView;
    }

    @Override
    public View getLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = LayoutInflater.from(mContext).inflate(R.layout.layout_rv_loading_view, null);
        }
        return mLoadingView;
    }

    @Override
    public void setEmptyIcon(@DrawableRes int resId) {
        mEmptyIconRsId = resId;
    }

    @Override
    public void setEmptyTipStr(String str) {
        this.mEmptyTip = str;
    }

    @Override
    public void setEmptyTitle(String str) {
        mEmptyTitle = str;
    }
}
