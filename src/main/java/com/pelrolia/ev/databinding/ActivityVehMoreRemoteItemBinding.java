/*
 * Declares the typed view holder for activity_veh_more_remote_item: an ExpandGridView, a
 * NestedScrollView and a GridView, plus a bindable VehicleViewModel slot. The class is abstract.
 * ViewDataBinding.inflateInternal and bind return the concrete binding registered for this layout
 * id, which fills the fields and implements setMriViewModel. The non-deprecated factories add
 * DataBindingUtil's default component and forward to the deprecated ones, which carry the layout
 * id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.widget.ExpandGridView;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;

public abstract class ActivityVehMoreRemoteItemBinding extends ViewDataBinding {
    @NonNull
    public final ExpandGridView allCtlItemList;
    @NonNull
    public final NestedScrollView content;
    @NonNull
    public final GridView defaultCtlItemList;
    /**
     * Holds the model last passed to setMriViewModel and is null until then; getMriViewModel
     * returns it unchanged.
     */
    @Bindable
    public VehicleViewModel mMriViewModel;

    public abstract void setMriViewModel(@Nullable VehicleViewModel vehicleViewModel);

    /**
     * _localFieldCount tells the base class how many observable locals to track.
     */
    public ActivityVehMoreRemoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandGridView allCtlItemList, NestedScrollView content, GridView defaultCtlItemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allCtlItemList = allCtlItemList;
        this.content = content;
        this.defaultCtlItemList = defaultCtlItemList;
    }

    @Nullable
    public VehicleViewModel getMriViewModel() {
        return this.mMriViewModel;
    }

    @NonNull
    public static ActivityVehMoreRemoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the component registered through
        // DataBindingUtil, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehMoreRemoteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVehMoreRemoteItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVehMoreRemoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the mapper for this layout id producing an
        // ActivityVehMoreRemoteItemBinding.
        return (ActivityVehMoreRemoteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_veh_more_remote_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVehMoreRemoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVehMoreRemoteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_veh_more_remote_item, null, false, component);
    }

    @Deprecated
    public static ActivityVehMoreRemoteItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an inflated activity_veh_more_remote_item for the lookup and
        // cast to succeed.
        return (ActivityVehMoreRemoteItemBinding) bind(component, view, R.layout.activity_veh_more_remote_item);
    }
}
