/*
 * Concrete binding for the air conditioner layout. At construction it walks the inflated tree once
 * with mapBindings, places each id'd view in a seven-slot array, and passes the slots to the
 * superclass constructor in its parameter order. A single long of dirty flags, guarded by the
 * instance monitor, records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it. Only the airViewModel variable is accepted through
 * setVariable.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.aac.R;

public class ActivityAirConditionerBindingImpl extends ActivityAirConditionerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.common.aac.R.id.veh_air_bg, 1);
        sViewsWithIds.put(com.common.aac.R.id.bg_black_mark, 2);
        sViewsWithIds.put(com.common.aac.R.id.veh_air_anim, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(com.common.aac.R.id.appoint_air, 5);
        sViewsWithIds.put(com.common.aac.R.id.veh_ctrl_item_gv, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAirConditionerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAirConditionerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.solsalix.template.bar.TitleBar) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.GridView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending; 0x2 replaces the all-ones start
                // value.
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
        // 2 is the binding id of the airViewModel variable
        if (2 == variableId) {
            // A variable that is not a VehicleViewModel throws ClassCastException here; any other
            // id returns false so the caller learns the variable is not part of this layout.
            setAirViewModel((com.pelrolia.ev.ui.pelvivan.VehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirViewModel(@Nullable com.pelrolia.ev.ui.pelvivan.VehicleViewModel AirViewModel) {
        // Stores the reference that getAirViewModel returns.
        this.mAirViewModel = AirViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is read from the view model here; clearing the flags makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so a binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
