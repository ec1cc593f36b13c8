/*
 * Adapts a list of items for a ListView-style view using the holder pattern. getView builds a row
 * through getItemView and initHolder only when there is no recycled view, and stores the holder in
 * the view's tag. On reuse it takes the holder back from the tag, then calls bindData to fill the
 * row.
 */
package com.lib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData: a subclass makes the row view, its holder (kept as the view's tag)
 * and binds one item into it.
 */
public abstract class SimpleBaseAdapter<T, H> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;

    public SimpleBaseAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public SimpleBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public abstract View getItemView();

    public abstract H initHolder(View itemView);

    public abstract void bindData(H holder, T data, int position, boolean firstItem, boolean lastItem);

    /** Replaces the items and redraws the list. */
    public void updateData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so updateData(null) clears the view.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = getItemView();
            holder = initHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast holds only because every recycled row came from getItemView here, with its
            // holder set as the tag.
            holder = (H) convertView.getTag();
        }
        // With a single item, position 0 is both the first and the last.
        bindData(holder, getItem(position), position, position == 0, position == getCount() - 1);
        return convertView;
    }
}
