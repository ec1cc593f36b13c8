/*
 * Grouped-list adapter that hands view creation and binding to a pair of ViewBinding items. Each
 * create call asks the matching item for a binding and wraps the binding's root in a holder. That
 * holder's update passes the binding, data and positions back to the item. Both items must be set,
 * by the constructor or by setGroupBindingItem, before any holder is created, because the create
 * calls use them without a null check.
 */
package com.lib.widget.gprv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * 实现类似viewbinding的功能
 */
public class GroupRecyclerBindingAdapter extends GroupRecyclerAdapter {

    private GroupHeaderBindingItem mGroupHeaderBindingItem;
    private GroupChildBindingItem mGroupChildBindingItem;

    public GroupRecyclerBindingAdapter() {
    }

    public GroupRecyclerBindingAdapter(List<GroupItem> groupItems) {
        super(groupItems);
    }

    public GroupRecyclerBindingAdapter(List<GroupItem> groupItems, GroupHeaderBindingItem groupHeaderBindingItem, GroupChildBindingItem groupChildBindingItem) {
        super(groupItems);
        mGroupHeaderBindingItem = groupHeaderBindingItem;
        mGroupChildBindingItem = groupChildBindingItem;
    }

    /**
     * The anonymous holder captures its binding, so each holder keeps updating the views it was
     * created with.
     */
    public GroupChildHolder onCreateChildViewHolder(ViewBinding viewBinding) {
        return new GroupChildHolder(viewBinding.getRoot()) {
            @Override
            public void update(int parentPosition, int childPosition, Object itemData) {
                mGroupChildBindingItem.update(viewBinding, itemData, parentPosition, childPosition);
            }
        };
    }

    public GroupHeaderHolder onCreateGroupViewHolder(ViewBinding viewBinding) {
        return new GroupHeaderHolder(viewBinding.getRoot()) {
            @Override
            public void update(int position, GroupItem data) {
                mGroupHeaderBindingItem.update(viewBinding, data, position);
            }
        };
    }

    /**
     * Existing holders read these fields when they update, so the new items also bind into views
     * that the old items created.
     */
    public void setGroupBindingItem(GroupHeaderBindingItem groupHeaderBindingItem, GroupChildBindingItem groupChildBindingItem) {
        mGroupHeaderBindingItem = groupHeaderBindingItem;
        mGroupChildBindingItem = groupChildBindingItem;
    }

    @Override
    public GroupChildHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateChildViewHolder(mGroupChildBindingItem.onCreateGroupChildViewBinding(LayoutInflater.from(viewGroup.getContext()), viewGroup, viewType));
    }

    @Override
    public GroupHeaderHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateGroupViewHolder(mGroupHeaderBindingItem.onCreateGroupHeaderViewBinding(LayoutInflater.from(viewGroup.getContext()), viewGroup, viewType));
    }

    /**
     * A null group, or a group with a null data list, counts as zero children.
     */
    @Override
    public int getChildCount(GroupItem groupItem) {
        return (groupItem == null || groupItem.data == null) ? 0 : groupItem.data.size();
    }

}
