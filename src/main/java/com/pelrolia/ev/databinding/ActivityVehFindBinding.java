/*
 * Declares the typed view holder for activity_veh_find, with a bindable VehicleViewModel slot. Its
 * views are a map, a back image, a side column with a find control and navigation text, and a
 * bottom area showing distance, location, upload time, driving text and a parked-state block. The
 * class is abstract: ViewDataBinding.inflateInternal and bind return the concrete binding
 * registered for this layout id, which fills these fields through the constructor and implements
 * setVfViewModel. The plain factory methods add DataBindingUtil's default component and forward to
 * the deprecated overloads carrying the layout id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;

public abstract class ActivityVehFindBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final TextView distance;
    @NonNull
    public final VehCtrlItemStatusView findVeh;
    @NonNull
    public final TextView handBreakStatus;
    @NonNull
    public final TextureMapView mapView;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final TextView startNav;
    @NonNull
    public final TextView uploadTime;
    @NonNull
    public final TextView vehDriving;
    @NonNull
    public final TextView vehLoc;
    @NonNull
    public final ConstraintLayout vehStopLayout;
    /**
     * Holds the model last given to setVfViewModel and is null until one is set; getVfViewModel
     * returns it unchanged.
     */
    @Bindable
    public VehicleViewModel mVfViewModel;

    /**
     * The concrete class implements this; its setVariable forwards here for the single variable id
     * it accepts.
     */
    public abstract void setVfViewModel(@Nullable VehicleViewModel vehicleViewModel);

    /**
     * _localFieldCount sets how many observable locals the base class tracks; the concrete class
     * shown passes 0.
     */
    public ActivityVehFindBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImg, FrameLayout bottomLayout, TextView distance, VehCtrlItemStatusView findVeh, TextView handBreakStatus, TextureMapView mapView, LinearLayout rightLayout, TextView startNav, TextView uploadTime, TextView vehDriving, TextView vehLoc, ConstraintLayout vehStopLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImg = backImg;
        this.bottomLayout = bottomLayout;
        this.distance = distance;
        this.findVeh = findVeh;
        this.handBreakStatus = handBreakStatus;
        this.mapView = mapView;
        this.rightLayout = rightLayout;
        this.startNav = startNav;
        this.uploadTime = uploadTime;
        this.vehDriving = vehDriving;
        this.vehLoc = vehLoc;
        this.vehStopLayout = vehStopLayout;
    }

    @Nullable
    public VehicleViewModel getVfViewModel() {
        return this.mVfViewModel;
    }

    @NonNull
    public static ActivityVehFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the component registered through
        // DataBindingUtil, or null when none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVehFindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVehFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_veh_find and binds it via the mapper for that layout
        // id; the cast relies on that mapper returning an ActivityVehFindBinding.
        return (ActivityVehFindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_veh_find, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVehFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVehFindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_veh_find, null, false, component);
    }

    @Deprecated
    public static ActivityVehFindBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to an inflated activity_veh_find for the lookup and the cast to
        // succeed.
        return (ActivityVehFindBinding) bind(component, view, R.layout.activity_veh_find);
    }
}
