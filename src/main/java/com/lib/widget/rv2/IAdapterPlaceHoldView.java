package com.lib.widget.rv2;

import android.view.View;

/**
 * The views a list shows in place of its items: while loading, and when it is empty.
 */
public interface IAdapterPlaceHoldView {
    View getEmptyView();

    View getLoadingView();

    void setEmptyIcon(int resId);

    void setEmptyTitle(String str);

    void setEmptyTipStr(String str);
}
