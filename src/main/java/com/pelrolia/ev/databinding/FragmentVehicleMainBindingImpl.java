/*
 * Concrete binding for the vehicle main layout. A static table maps each view id to a slot index.
 * The public constructor has mapBindings fill a 31-slot array from the inflated tree, and the
 * private constructor casts each slot into the matching superclass field. Variables come in
 * through setVariable or setVhViewModel, and dirty state lives in mDirtyFlags under the instance
 * lock. executeBindings clears that state without touching any view, so the view references filled
 * at construction are the only output.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.aac.R;
import com.lib.widget.ExpandListView;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;
import com.pelrolia.ev.ui.pelvivan.view.BatteryCircleAnimatedView;

public class FragmentVehicleMainBindingImpl extends FragmentVehicleMainBinding {

    /**
     * Null: no included layouts are registered for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 has no entry here and holds the
     * layout root, so these thirty ids fill slots 1 to 30.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes. The initial -1 marks every bit dirty until the constructor's
     * invalidateAll narrows it to 0x2. After construction it is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelrolia.ev.R.id.vehicle_bg, 1);
        sViewsWithIds.put(com.pelrolia.ev.R.id.ble_ctrl_mode_title_bar, 2);
        sViewsWithIds.put(com.pelrolia.ev.R.id.back_btn, 3);
        sViewsWithIds.put(com.pelrolia.ev.R.id.ble_ctrl_mode_veh_model, 4);
        sViewsWithIds.put(com.pelrolia.ev.R.id.vehicle_stats_btn, 5);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_model, 6);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_loc_layout, 7);
        sViewsWithIds.put(com.pelrolia.ev.R.id.loc_icon, 8);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_loc, 9);
        sViewsWithIds.put(com.pelrolia.ev.R.id.loc_detail, 10);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_main_img, 11);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_battery_layout, 12);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_battery_status, 13);
        sViewsWithIds.put(com.pelrolia.ev.R.id.battery_quality, 14);
        sViewsWithIds.put(com.pelrolia.ev.R.id.remain_mileage, 15);
        sViewsWithIds.put(com.pelrolia.ev.R.id.engine_status, 16);
        sViewsWithIds.put(com.pelrolia.ev.R.id.status_update_time, 17);
        sViewsWithIds.put(com.pelrolia.ev.R.id.status_refresh, 18);
        sViewsWithIds.put(com.pelrolia.ev.R.id.more_item, 19);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_ctl_item_list, 20);
        sViewsWithIds.put(com.pelrolia.ev.R.id.ble_connect_status_btn, 21);
        sViewsWithIds.put(com.pelrolia.ev.R.id.ble_auth_and_tips_hold, 22);
        sViewsWithIds.put(com.pelrolia.ev.R.id.ble_auth_and_tips_layout, 23);
        sViewsWithIds.put(com.pelrolia.ev.R.id.auth_mgr, 24);
        // This id comes from com.common.aac.R, the class imported here as R, while every other id
        // is qualified with the app's own R. The layout's divider must use that same resource, or
        // slot 25 gets no view.
        sViewsWithIds.put(R.id.divide_line, 25);
        sViewsWithIds.put(com.pelrolia.ev.R.id.user_tips, 26);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_service_layout, 27);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_service_rv, 28);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_use_info, 29);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_use_info_shadow, 30);
    }

    /**
     * 31 is the slot count: the root plus the thirty ids in sViewsWithIds. mapBindings walks the
     * view tree and places each matched view at its slot.
     */
    public FragmentVehicleMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts follow the superclass constructor's
        // parameter order. For example, authMgr is first there, so slot 24, the auth_mgr view, is
        // passed first, and the root in slot 0 becomes content.
        super(bindingComponent, root, 0
                , (TextView) bindings[24]
                , (ImageView) bindings[3]
                , (TextView) bindings[14]
                , (View) bindings[22]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (NestedScrollView) bindings[0]
                , (View) bindings[25]
                , (ImageView) bindings[16]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (ImageView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[26]
                , (LinearLayout) bindings[12]
                , (BatteryCircleAnimatedView) bindings[13]
                , (GridView) bindings[20]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[11]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[27]
                , (RecyclerView) bindings[28]
                , (ExpandListView) bindings[29]
                , (View) bindings[30]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                );
        // Clears the tag on the root view, which mapBindings has already used to find it.
        this.content.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used. Any non-zero value keeps hasPendingBindings true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings, after the lock above has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted and routed to setVhViewModel. Any other id leaves the
        // state unchanged and returns false, telling the caller the variable does not belong to
        // this layout.
        if (12 == variableId) {
            setVhViewModel((VehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVhViewModel(@Nullable VehicleViewModel VhViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings reads no variable, so no view changes when the model is set.
        this.mVhViewModel = VhViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags and evaluates nothing, so a binding pass only marks the state
            // clean.
            mDirtyFlags = 0;
        }
    }
}
