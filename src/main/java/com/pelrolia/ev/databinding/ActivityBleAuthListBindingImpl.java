/*
 * Concrete binding for activity_ble_auth_list. The constructor maps the layout's views into a
 * three-slot array (root at 0, list at 1, add button at 2), passes the children to the abstract
 * parent, then marks the bindings dirty. The view model can be set through the typed setter or
 * through setVariable with its id. executeBindings only clears the dirty flags, so no view is
 * updated from the model.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.ble.BleAuthListViewModel;

public class ActivityBleAuthListBindingImpl extends ActivityBleAuthListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings array slots for mapBindings; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authList, 1);
        sViewsWithIds.put(R.id.addBtn, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBleAuthListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBleAuthListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; the model setter sets no bit, so assigning a model leaves
                // hasPendingBindings unchanged.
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
        // 4 is the generated id of the bleListViewModel variable
        if (4 == variableId) {
            setBleListViewModel((BleAuthListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBleListViewModel(@Nullable BleAuthListViewModel BleListViewModel) {
        this.mBleListViewModel = BleListViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll resets it to 0x2;
     * hasPendingBindings stays true until executeBindings zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
