/*
 * Wires the scroll view and two grid views of this layout into the parent binding, and keeps a
 * dirty-flag word that is read and written under the instance lock. The constructor maps the
 * inflated tree into a three-slot array, passes the slots to the parent, and then calls
 * invalidateAll to request a first pass. Setting the view model only stores it, and
 * executeBindings only clears the flags, so no view is updated from the model.
 */
package com.pelrolia.ev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelrolia.ev.R;

public class ActivityVehMoreRemoteItemBindingImpl extends com.pelrolia.ev.databinding.ActivityVehMoreRemoteItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID is given its slot in the bindings array: default_ctl_item_list goes to slot 1
        // and all_ctl_item_list to slot 2, and the constructor reads those same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.default_ctl_item_list, 1);
        sViewsWithIds.put(R.id.all_ctl_item_list, 2);
    }
    /**
     * All bits are set, so the binding counts as pending from the moment it is built;
     * invalidateAll in the constructor then narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityVehMoreRemoteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: slot 0, which is cast to the scroll view, plus the two mapped
        // IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVehMoreRemoteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (com.lib.widget.ExpandGridView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.GridView) bindings[1]
            );
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 exists here, and no bit stands for the view model, so setting the
                // model never marks anything dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable ID this layout accepts for the view model; any other ID returns false
        // so the caller knows the variable is not part of this layout.
        if (7 == variableId) {
            setMriViewModel((com.pelrolia.ev.ui.pelvivan.VehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMriViewModel(@Nullable com.pelrolia.ev.ui.pelvivan.VehicleViewModel MriViewModel) {
        this.mMriViewModel = MriViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without touching any view, so hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
