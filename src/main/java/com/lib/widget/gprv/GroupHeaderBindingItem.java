/*
 * Contract the grouped list uses for header rows: create a ViewBinding for a view type, then bind
 * a group's data at a position.
 */
package com.lib.widget.gprv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class GroupHeaderBindingItem<GVB extends ViewBinding, T> {

    public abstract GVB onCreateGroupHeaderViewBinding(LayoutInflater inflater, ViewGroup viewGroup, int viewType);

    public abstract void update(GVB binding, T data, int position);
}
