package com.lib.widget.rv.adapter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.lib.widget.rv.adapter.XBaseAdapter;

/**
 * Long-click counterpart of OnItemChildClickListenerX. The subclass's return value is handed back
 * to the library unchanged.
 */
public abstract class OnItemChildLongClickListenerX implements OnItemChildLongClickListener {
    @Override
    public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // If this listener is attached to a plain BaseQuickAdapter rather than an XBaseAdapter,
        // this line throws ClassCastException.
        XBaseAdapter adapter = (XBaseAdapter) baseQuickAdapter;
        // Returning true consumes the long click.
        return onItemChildLongClick(adapter, view, position);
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
    public abstract boolean onItemChildLongClick(@NonNull XBaseAdapter adapter, @NonNull View view, int position);
}
