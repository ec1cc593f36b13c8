/*
 * Concrete binding for activity_veh_find. A static id table tells mapBindings which array slot
 * each child view fills, and the constructor casts the slots into the base-class fields. No
 * expression is bound: nothing is observed, and executeBindings only resets the dirty flags.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

public class ActivityVehFindBindingImpl extends ActivityVehFindBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 1 because slot 0 holds the root; the order here, not the field order,
     * decides each view's slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.right_layout, 3);
        sViewsWithIds.put(R.id.find_veh, 4);
        sViewsWithIds.put(R.id.start_nav, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.veh_stop_layout, 7);
        sViewsWithIds.put(R.id.hand_break_status, 8);
        sViewsWithIds.put(R.id.distance, 9);
        sViewsWithIds.put(R.id.veh_loc, 10);
        sViewsWithIds.put(R.id.upload_time, 11);
        sViewsWithIds.put(R.id.veh_driving, 12);
    }

    public ActivityVehFindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the 12 table entries. Adding a view id
        // means raising this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityVehFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot. For example, back_img was given slot 2, so bindings[2]
        // becomes backImg, and bindings[7] is the veh_stop_layout ConstraintLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (FrameLayout) bindings[6], (TextView) bindings[9], (VehCtrlItemStatusView) bindings[4], (TextView) bindings[8], (TextureMapView) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[10], (ConstraintLayout) bindings[7]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // After the root's tag is cleared, setRootTag links this binding to the root view, and
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; requestRebind schedules executeBindings, which
            // sets the flags back to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // com.pelrolia.ev.databinding.ActivityVehFindBinding
    public void setVfViewModel(@Nullable VehicleViewModel VfViewModel) {
        // Only stores the reference; mDirtyFlags stays as it was and no rebind is requested.
        this.mVfViewModel = VfViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 11 return false. With id 11, an object that is not a VehicleViewModel
        // throws ClassCastException.
        if (11 != variableId) {
            return false;
        }
        setVfViewModel((VehicleViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Touches no view; it only clears the flags so hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
        }
    }
}
