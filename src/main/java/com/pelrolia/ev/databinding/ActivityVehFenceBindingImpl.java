/*
 * Concrete binding for activity_veh_fence. A static table maps each child view id to a slot in the
 * array that mapBindings fills from the inflated tree, and the constructor casts those slots into
 * the base-class fields. No expression is bound: no field is observed, and executeBindings only
 * clears the dirty flags.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.jaygoo.widget.RangeSeekBar;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehFenceViewModel;

public class ActivityVehFenceBindingImpl extends ActivityVehFenceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so ids are numbered from 1; mapBindings uses this table to
     * decide which slot each found view goes into.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.btm_layout, 2);
        sViewsWithIds.put(R.id.vehLoc_tv, 3);
        sViewsWithIds.put(R.id.start_date_layout, 4);
        sViewsWithIds.put(R.id.start_date_tv, 5);
        sViewsWithIds.put(R.id.start_date_arrow, 6);
        sViewsWithIds.put(R.id.end_date_layout, 7);
        sViewsWithIds.put(R.id.end_date_tv, 8);
        sViewsWithIds.put(R.id.end_date_arrow, 9);
        sViewsWithIds.put(R.id.range_seekbar_title, 10);
        sViewsWithIds.put(R.id.range_seekbar, 11);
        sViewsWithIds.put(R.id.fence_rang_tips, 12);
        sViewsWithIds.put(R.id.min_radius, 13);
        sViewsWithIds.put(R.id.max_radius, 14);
        sViewsWithIds.put(R.id.set_fence, 15);
    }

    public ActivityVehFenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the 15 ids in sViewsWithIds. A new view
        // id needs both a table entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityVehFenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not position. For example, btm_layout got slot 2, so
        // bindings[2] becomes btmLayout, and bindings[15] is the set_fence Button.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageView) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[12], (TextureMapView) bindings[1], (TextView) bindings[14], (TextView) bindings[13], (RangeSeekBar) bindings[11], (TextView) bindings[10], (Button) bindings[15], (ImageView) bindings[6], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        // The root's tag is cleared, setRootTag links this binding to the root view, and
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 marks work as pending; requestRebind schedules executeBindings, which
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

    @Override // com.pelrolia.ev.databinding.ActivityVehFenceBinding
    public void setVfViewModel(@Nullable VehFenceViewModel VfViewModel) {
        // Only assigns the field; mDirtyFlags is not changed and no rebind is requested.
        this.mVfViewModel = VfViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 11 returns false. An object passed with id 11 that is not a
        // VehFenceViewModel throws ClassCastException on the cast.
        if (11 != variableId) {
            return false;
        }
        setVfViewModel((VehFenceViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view is written here; the call only clears the flags, so hasPendingBindings
            // becomes false.
            this.mDirtyFlags = 0L;
        }
    }
}
