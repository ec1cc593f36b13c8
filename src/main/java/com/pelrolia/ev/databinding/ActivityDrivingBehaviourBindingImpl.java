/*
 * Fills in ActivityDrivingBehaviourBinding. mapBindings walks the view tree into a 19-slot array:
 * slots 0 to 3 hold four container views, and slots 4 to 18 are assigned by id through
 * sViewsWithIds. The private constructor wraps included rows in their own bindings, hands
 * everything to the parent and clears the tags on the containers. The view model setter only
 * stores the value. mDirtyFlags, guarded by synchronized(this), records pending work.
 * executeBindings clears it without writing to any view.
 */
package com.pelrolia.ev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrolia.ev.R;

public class ActivityDrivingBehaviourBindingImpl extends ActivityDrivingBehaviourBinding  {

    /**
     * Left null, so mapBindings treats no slot as an included layout with a known layout. The
     * included rows are bound by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the constructor reads the views
        // back by these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loc_layout, 4);
        sViewsWithIds.put(R.id.rapid_acc, 5);
        sViewsWithIds.put(R.id.rapid_dcc, 6);
        sViewsWithIds.put(R.id.breakCount, 7);
        sViewsWithIds.put(R.id.duration, 8);
        sViewsWithIds.put(R.id.maxSpeed, 9);
        sViewsWithIds.put(R.id.avgSpeed, 10);
        sViewsWithIds.put(R.id.safetyBeltStatus, 11);
        sViewsWithIds.put(R.id.avgOilCons, 12);
        sViewsWithIds.put(R.id.map_view, 13);
        sViewsWithIds.put(R.id.backImg, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
        // This id comes from the com.lib.ut R class rather than the app's own, so the time view's
        // id is declared in that module.
        sViewsWithIds.put(com.lib.ut.R.id.time, 16);
        sViewsWithIds.put(R.id.distance, 17);
        sViewsWithIds.put(R.id.score, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * The count 19 matches the highest slot used (18) plus one. Adding a view to sViewsWithIds
     * beyond slot 18 requires raising it.
     */
    public ActivityDrivingBehaviourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDrivingBehaviourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count, which is why onFieldChange has nothing to handle.
        // Each included row is wrapped only if mapBindings found its view; otherwise null reaches
        // the parent field despite its @NonNull mark.
        super(bindingComponent, root, 0
            , (bindings[12] != null) ? LayoutDrivingBehaviourItemBinding.bind((android.view.View) bindings[12]) : null
            , (bindings[10] != null) ? LayoutDrivingBehaviourItemBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.ImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (bindings[7] != null) ? LayoutDrivingBehaviourItemBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[17]
            , (bindings[8] != null) ? LayoutDrivingBehaviourItemBinding.bind((android.view.View) bindings[8]) : null
            , (bindings[4] != null) ? LayoutTravelAddressBinding.bind((android.view.View) bindings[4]) : null
            , (com.amap.api.maps.TextureMapView) bindings[13]
            , (bindings[9] != null) ? LayoutDrivingBehaviourItemBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[5] != null) ? LayoutDrivingBehaviourItemBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? LayoutDrivingBehaviourItemBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[11] != null) ? LayoutDrivingBehaviourItemBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing each container's tag removes the marker mapBindings used to locate it, so the
        // views carry no stale binding tags.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, which is how a later ViewDataBinding.bind or getBinding
        // call on the same root can find it.
        setRootTag(root);
        // Called last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this object's flags; the included row bindings are not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised. Any other id leaves the state unchanged and returns
        // false, so callers can tell that the variable does not belong to this layout.
        if (6 == variableId) {
            setDbhViewModel((com.pelrolia.ev.ui.pelvivan.use.DrivingBehaviourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbhViewModel(@Nullable com.pelrolia.ev.ui.pelvivan.use.DrivingBehaviourViewModel DbhViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so no view
        // changes when the model is set.
        this.mDbhViewModel = DbhViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no change notification is ever
        // acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state under the same lock as invalidateAll. No view properties
            // are written here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
