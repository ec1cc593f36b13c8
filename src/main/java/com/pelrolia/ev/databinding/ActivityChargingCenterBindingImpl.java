/*
 * Concrete binding for activity_charging_center, created by the data-binding runtime. A static
 * table maps view ids to slots in a 17-entry array that mapBindings fills from the inflated tree.
 * The constructor hands those slots to the parent class, wraps include roots in their own bindings
 * and clears the tags on the views it reads directly. A dirty-flag word, guarded by synchronizing
 * on this, records pending work: invalidateAll sets it and requests a rebind, while
 * executeBindings clears it. No view property is written from the view model.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.aac.R;
import com.solsalix.template.bar.TitleBar;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;
import com.pelrolia.ev.ui.pelvivan.view.BatteryDiffuseAnimatedView;
import com.pelrolia.ev.ui.pelvivan.view.BatteryPanelView;

public class ActivityChargingCenterBindingImpl extends ActivityChargingCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include is declared through this table, so the include views are found by id through
        // sViewsWithIds and wrapped in the constructor.
        sIncludes = null;
        // Id-based views take slots 4 to 16; slots 0 to 3 are not listed and hold the root, the
        // two inner LinearLayouts and chargeAppointLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelrolia.ev.R.id.update, 4);
        sViewsWithIds.put(com.pelrolia.ev.R.id.charging_setting, 5);
        sViewsWithIds.put(com.pelrolia.ev.R.id.charging_no_appoint, 6);
        sViewsWithIds.put(com.pelrolia.ev.R.id.charge_start_time, 7);
        sViewsWithIds.put(com.pelrolia.ev.R.id.charge_end_time, 8);
        // title_bar and divide_line resolve through the imported library R class, the other ids
        // through the app's own R.
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(com.pelrolia.ev.R.id.battery_charge_view, 10);
        sViewsWithIds.put(com.pelrolia.ev.R.id.veh_bg, 11);
        sViewsWithIds.put(com.pelrolia.ev.R.id.battery_quality, 12);
        sViewsWithIds.put(com.pelrolia.ev.R.id.charging_diffuse_anim, 13);
        sViewsWithIds.put(com.pelrolia.ev.R.id.charging_plug, 14);
        sViewsWithIds.put(R.id.divide_line, 15);
        sViewsWithIds.put(com.pelrolia.ev.R.id.cancel_appoint, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public ActivityChargingCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, one more than the highest index, 16, in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityChargingCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BatteryPanelView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[3]
            , (bindings[8] != null) ? LayoutVehMainItemBinding.bind((View) bindings[8]) : null
            , (bindings[7] != null) ? LayoutVehMainItemBinding.bind((View) bindings[7]) : null
            , (BatteryDiffuseAnimatedView) bindings[13]
            , (bindings[6] != null) ? LayoutVehMainItemBinding.bind((View) bindings[6]) : null
            , (TextView) bindings[14]
            , (bindings[5] != null) ? LayoutVehMainItemBinding.bind((View) bindings[5]) : null
            , (View) bindings[15]
            , (TitleBar) bindings[9]
            , (bindings[4] != null) ? LayoutVehStatusRefreshBinding.bind((View) bindings[4]) : null
            , (ImageView) bindings[11]
            );
        // Tags on the directly read views are cleared once mapping is done.
        this.chargeAppointLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty from construction, so a rebind is requested right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sets only bit 1 and replaces whatever value was there, including the initial
                // all-ones word.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers; any non-zero flag means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding variable id of crgViewModel
        if (5 == variableId) {
            setCrgViewModel((VehicleViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCrgViewModel(@Nullable VehicleViewModel CrgViewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mCrgViewModel = CrgViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields there is nothing to react to, so every change reports
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags without reading them; nothing is applied from mCrgViewModel.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set; the constructor's invalidateAll then lowers it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
