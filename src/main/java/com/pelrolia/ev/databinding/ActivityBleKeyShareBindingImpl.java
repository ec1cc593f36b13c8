/*
 * Concrete binding for activity_ble_key_share. mapBindings fills a nine-slot array from the root
 * and the eight ids in sViewsWithIds. The private constructor casts each slot into the order the
 * abstract parent expects, tags the root and marks everything dirty. The model arrives through
 * setBleKeyShareViewModel or setVariable with id 3, but executeBindings only clears the dirty
 * state and pushes nothing to the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.widget.ExpandListView;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.ble.BleKeyShareViewModel;

public class ActivityBleKeyShareBindingImpl extends ActivityBleKeyShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array; for example add_ble_key maps to 8, so bindings[8]
        // becomes the addBleKey button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ble_key_share_bg, 1);
        sViewsWithIds.put(R.id.ble_key_share, 2);
        sViewsWithIds.put(R.id.ble_key_share_desc, 3);
        sViewsWithIds.put(R.id.key_share_layout, 4);
        sViewsWithIds.put(R.id.key_shared_list, 5);
        sViewsWithIds.put(R.id.hold_view, 6);
        sViewsWithIds.put(R.id.key_pending_share_list, 7);
        sViewsWithIds.put(R.id.add_ble_key, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBleKeyShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBleKeyShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (ExpandListView) bindings[7]
            , (LinearLayout) bindings[4]
            , (ExpandListView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; requestRebind then schedules executeBindings, which resets
                // the flags to 0.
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
        // Any other id returns false so the caller knows this binding has no such variable; an
        // object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 3 is the generated id of the bleKeyShareViewModel variable
        if (3 == variableId) {
            setBleKeyShareViewModel((BleKeyShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBleKeyShareViewModel(@Nullable BleKeyShareViewModel BleKeyShareViewModel) {
        this.mBleKeyShareViewModel = BleKeyShareViewModel;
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
     * All bits are set until the constructor's invalidateAll overwrites them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
