package com.lib.widget.rv.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lib.widget.rv.adapter.XBaseAdapter;

/**
 * Whole-item long-click variant. Subclasses decide whether the long click is consumed.
 */
public abstract class OnItemLongClickListenerX implements OnItemLongClickListener {
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // The compiler does not check this cast. Any adapter other than an XBaseAdapter throws
        // ClassCastException here.
        XBaseAdapter adapter = (XBaseAdapter) baseQuickAdapter;
        // The library sees exactly the boolean the subclass returns.
        return onItemLongClick(adapter, view, position);
    }

    /**
     * callback method to be invoked when an item in this RecyclerView has
     * been clicked and held
     *
     * @param adapter  The XBaseAdapter where the click happened.
     * @param view     The view within the ItemView that was clicked
     * @param position The position of the view in the adapter.
     * @return true if the callback consumed the long click ,false otherwise.
     */
    public abstract boolean onItemLongClick(@NonNull XBaseAdapter adapter, @NonNull View view, int position);
}
