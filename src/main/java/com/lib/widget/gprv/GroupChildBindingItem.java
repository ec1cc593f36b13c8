/*
 * Contract the grouped list uses for child rows: create a ViewBinding for a view type, then bind
 * one child's data given its group and child positions.
 */
package com.lib.widget.gprv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class GroupChildBindingItem<CVB extends ViewBinding, T> {

    public abstract CVB onCreateGroupChildViewBinding(LayoutInflater inflater, ViewGroup viewGroup, int viewType);

    public abstract void update(CVB binding, T data, int groupPosition, int childPosition);
}
