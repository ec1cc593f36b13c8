/*
 * Concrete binding for activity_ac_appoint. The constructor maps the root view, clears its tag,
 * stores this binding as the root's tag and marks everything dirty, which schedules a rebind. The
 * layout has no binding expressions, so executeBindings only resets the dirty flags. The
 * view-model setter stores the value without requesting a rebind.
 */
package com.pelrolia.ev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.ev.ui.pelvivan.ac.VehACAppointViewModel;

public class ActivityAcAppointBindingImpl extends ActivityAcAppointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityAcAppointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view with no includes and no extra ids; slot 0 holds the root
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityAcAppointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit, so hasPendingBindings reports true until executeBindings
                // clears the flags to 0.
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
        // Only variable id 1 is accepted, and its value is cast to the view model, so an object of
        // another type throws ClassCastException. Any other id returns false to show the variable
        // was not applied.
        if (1 == variableId) {
            setAcaViewModel((VehACAppointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcaViewModel(@Nullable VehACAppointViewModel AcaViewModel) {
        this.mAcaViewModel = AcaViewModel;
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
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
