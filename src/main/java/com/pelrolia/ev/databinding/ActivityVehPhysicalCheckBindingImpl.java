/*
 * Builds the physical-check binding by mapping the inflated tree into nine slots: the root
 * LinearLayout at slot 0 and eight view IDs at slots 1 to 8. The mapped views are passed to the
 * parent in its parameter order, and the root is kept here. Dirty flags are read and written under
 * the instance lock, and the view model is only stored, so executeBindings updates no view.
 */
package com.pelrolia.ev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelrolia.ev.R;

public class ActivityVehPhysicalCheckBindingImpl extends ActivityVehPhysicalCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here decide which array entry the constructor casts to each view;
        // renumbering one means changing the matching index in the constructor.
        sViewsWithIds.put(R.id.veh_main_img, 1);
        sViewsWithIds.put(R.id.check_scan, 2);
        sViewsWithIds.put(R.id.engine_status, 3);
        sViewsWithIds.put(R.id.status_update_time, 4);
        sViewsWithIds.put(R.id.status_refresh, 5);
        sViewsWithIds.put(R.id.check_content, 6);
        sViewsWithIds.put(R.id.not_support_check_layout, 7);
        sViewsWithIds.put(R.id.check_status_container, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set so a pass is pending before invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityVehPhysicalCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: root slot 0 plus the eight mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVehPhysicalCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the parent's parameter order, not slot order. For example, the first
        // argument, checkContent, reads slot 6 because check_content was mapped to 6.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Slot 0 is the root LinearLayout, kept here because the parent declares no field for it;
        // its tag is cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used; no bit tracks the view model.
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
        // 13 is this layout's view-model variable ID; any other ID is refused with false.
        if (13 == variableId) {
            setVpcViewModel((com.pelrolia.ev.ui.pelvivan.use.VehPhysicalCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVpcViewModel(@Nullable com.pelrolia.ev.ui.pelvivan.use.VehPhysicalCheckViewModel VpcViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mVpcViewModel = VpcViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset with no view update, so the binding reads as settled until it is
            // invalidated again.
            mDirtyFlags = 0;
        }
    }
}
