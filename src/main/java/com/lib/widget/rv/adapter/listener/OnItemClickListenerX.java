package com.lib.widget.rv.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.widget.rv.adapter.XBaseAdapter;

/**
 * Narrows the library's whole-item click callback to XBaseAdapter while keeping the wildcard
 * generics of the base signature.
 */
public abstract class OnItemClickListenerX implements OnItemClickListener {
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // A click from any adapter that is not an XBaseAdapter fails here with ClassCastException.
        XBaseAdapter<?, ?> adapter = (XBaseAdapter<?, ?>) baseQuickAdapter;
        onItemClick(adapter, view, position);
    }

    /**
     * callback method to be invoked when an item in this RecyclerView has
     * been clicked.
     *
     * @param adapter  The XBaseAdapter where the click happened.
     * @param view     The view within the ItemView that was clicked
     * @param position The position of the view in the adapter.
     */
    public abstract void onItemClick(@NonNull XBaseAdapter<?, ?> adapter, @NonNull View view, int position);
}
