/*
 * Builds the vehicle-status binding by mapping the inflated tree into 23 slots. Slots 0 to 2 hold
 * the NestedScrollView root, a ConstraintLayout and a LinearLayout, and slots 3 to 22 hold the
 * twenty IDs listed in the static block. Ten of those slots are wrapped by calling bind on
 * LayoutVehStatusItemBinding or LayoutVehTpmsBinding, and the rest are cast directly. Dirty flags
 * are read and written under the instance lock, and the VehicleViewModel is only stored, so
 * executeBindings updates no view.
 */
package com.pelrolia.ev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelrolia.ev.R;

public class ActivityVehStatusBindingImpl extends ActivityVehStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts registered, the item and TPMS layouts are found through their
        // IDs below and wrapped in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 are the three containers kept in mboundView0
        // to mboundView2. The constructor's indices depend on these numbers, so they must change
        // together.
        sViewsWithIds.put(R.id.left_front_psi_layout, 3);
        sViewsWithIds.put(R.id.right_front_psi_layout, 4);
        sViewsWithIds.put(R.id.left_back_psi_layout, 5);
        sViewsWithIds.put(R.id.right_back_psi_layout, 6);
        sViewsWithIds.put(R.id.hand_brack_layout, 7);
        sViewsWithIds.put(R.id.left_front_door, 8);
        sViewsWithIds.put(R.id.right_front_door, 9);
        sViewsWithIds.put(R.id.back_trunk, 10);
        sViewsWithIds.put(R.id.left_front_window, 11);
        sViewsWithIds.put(R.id.right_front_window, 12);
        sViewsWithIds.put(R.id.veh_top_bg, 13);
        sViewsWithIds.put(R.id.engine_status, 14);
        sViewsWithIds.put(R.id.status_update_time, 15);
        sViewsWithIds.put(R.id.status_refresh, 16);
        sViewsWithIds.put(R.id.fuel_consumption, 17);
        sViewsWithIds.put(R.id.total_mileage, 18);
        sViewsWithIds.put(R.id.vehicle_window_close_tv, 19);
        sViewsWithIds.put(R.id.vehicle_door_close_tv, 20);
        sViewsWithIds.put(R.id.place_holder, 21);
        sViewsWithIds.put(R.id.bottom_place_holder, 22);
    }
    /**
     * The root scroll view, kept here because the parent has no field for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1 container; the parent has no field for it, so its tag is cleared here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    private long mDirtyFlags = -1L;
    public ActivityVehStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is the array size: three container slots plus twenty mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityVehStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order. For example, backTrunk comes
        // first and reads slot 10, because back_trunk was mapped to 10. Each nested-layout slot is
        // null-checked, so an absent view gives a null nested binding instead of a bind call on
        // null; leftFrontPsiLayout, for instance, becomes LayoutVehTpmsBinding.bind on slot 3.
        super(bindingComponent, root, 0
            , null != bindings[10] ? com.pelrolia.ev.databinding.LayoutVehStatusItemBinding.bind((android.view.View) bindings[10]) : null
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , null != bindings[7] ? com.pelrolia.ev.databinding.LayoutVehTpmsBinding.bind((android.view.View) bindings[7]) : null
            , null != bindings[5] ? com.pelrolia.ev.databinding.LayoutVehTpmsBinding.bind((android.view.View) bindings[5]) : null
            , null != bindings[8] ? com.pelrolia.ev.databinding.LayoutVehStatusItemBinding.bind((android.view.View) bindings[8]) : null
            , null != bindings[3] ? com.pelrolia.ev.databinding.LayoutVehTpmsBinding.bind((android.view.View) bindings[3]) : null
            , null != bindings[11] ? com.pelrolia.ev.databinding.LayoutVehStatusItemBinding.bind((android.view.View) bindings[11]) : null
            , (android.view.View) bindings[21]
            , null != bindings[6] ? com.pelrolia.ev.databinding.LayoutVehTpmsBinding.bind((android.view.View) bindings[6]) : null
            , null != bindings[9] ? com.pelrolia.ev.databinding.LayoutVehStatusItemBinding.bind((android.view.View) bindings[9]) : null
            , null != bindings[4] ? com.pelrolia.ev.databinding.LayoutVehTpmsBinding.bind((android.view.View) bindings[4]) : null
            , null != bindings[12] ? com.pelrolia.ev.databinding.LayoutVehStatusItemBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // The three containers are cast from slots 0 to 2, and their tags are cleared once mapping
        // has read them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The root is tagged with this binding, and the constructor then invalidates it to request
        // a first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used; the view model has no bit of its own.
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
        // 10 is this layout's ID for its VehicleViewModel variable; the remote-item binding
        // accepts the same type under ID 7, so each layout answers only to its own ID.
        if (10 == variableId) {
            setStViewModel((com.pelrolia.ev.ui.pelvivan.VehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStViewModel(@Nullable com.pelrolia.ev.ui.pelvivan.VehicleViewModel StViewModel) {
        // Only stores the reference, with no dirty bit set and no rebind requested, so the views
        // do not react to a new model.
        this.mStViewModel = StViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared with no view update; hasPendingBindings stays false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
