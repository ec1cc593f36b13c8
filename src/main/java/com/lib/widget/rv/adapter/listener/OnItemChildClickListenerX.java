package com.lib.widget.rv.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lib.widget.rv.adapter.XBaseAdapter;

/**
 * Adapts the library's child-click callback so subclasses receive an XBaseAdapter instead of the
 * base adapter type.
 */
public abstract class OnItemChildClickListenerX implements OnItemChildClickListener {
    public OnItemChildClickListenerX() {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // This cast is unchecked. Attaching this listener to an adapter that is not an
        // XBaseAdapter throws ClassCastException on the first click.
        XBaseAdapter adapter = (XBaseAdapter) baseQuickAdapter;
        onItemChildClick(adapter, view, position);
    }

    /**
     * callback method to be invoked when an item in this RecyclerView has
     * been clicked.
     *
     * @param adapter  The XBaseAdapter where the click happened.
     * @param view     The view within the ItemView that was clicked
     * @param position The position of the view in the adapter.
     */
    public abstract void onItemChildClick(@NonNull XBaseAdapter adapter, @NonNull View view, int position);
}
