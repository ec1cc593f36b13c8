/*
 * Declares the typed view holder for activity_veh_fence, with a bindable VehFenceViewModel slot.
 * Its views are a map, start and end date rows, a radius RangeSeekBar with min and max labels, a
 * location text and the set-fence button. The class is abstract: ViewDataBinding.inflateInternal
 * and bind return the concrete binding registered for this layout id, whose constructor fills
 * these fields and which supplies setVfViewModel. The three plain factory methods add
 * DataBindingUtil's default component and forward to the deprecated overloads, which carry the
 * layout id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.jaygoo.widget.RangeSeekBar;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehFenceViewModel;

public abstract class ActivityVehFenceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btmLayout;
    @NonNull
    public final ImageView endDateArrow;
    @NonNull
    public final LinearLayout endDateLayout;
    @NonNull
    public final TextView endDateTv;
    @NonNull
    public final LinearLayout fenceRangTips;
    @NonNull
    public final TextureMapView mapView;
    @NonNull
    public final TextView maxRadius;
    @NonNull
    public final TextView minRadius;
    @NonNull
    public final RangeSeekBar rangeSeekbar;
    @NonNull
    public final TextView rangeSeekbarTitle;
    @NonNull
    public final Button setFence;
    @NonNull
    public final ImageView startDateArrow;
    @NonNull
    public final LinearLayout startDateLayout;
    @NonNull
    public final TextView startDateTv;
    @NonNull
    public final TextView vehLocTv;
    /**
     * Holds whatever was last passed to setVfViewModel and stays null until then; getVfViewModel
     * returns it unchanged.
     */
    @Bindable
    public VehFenceViewModel mVfViewModel;

    /**
     * The concrete class implements this, and its setVariable routes the one variable id it
     * accepts here.
     */
    public abstract void setVfViewModel(@Nullable VehFenceViewModel vehFenceViewModel);

    /**
     * _localFieldCount tells the base class how many observable locals to track; the concrete
     * class shown passes 0.
     */
    public ActivityVehFenceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btmLayout, ImageView endDateArrow, LinearLayout endDateLayout, TextView endDateTv, LinearLayout fenceRangTips, TextureMapView mapView, TextView maxRadius, TextView minRadius, RangeSeekBar rangeSeekbar, TextView rangeSeekbarTitle, Button setFence, ImageView startDateArrow, LinearLayout startDateLayout, TextView startDateTv, TextView vehLocTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btmLayout = btmLayout;
        this.endDateArrow = endDateArrow;
        this.endDateLayout = endDateLayout;
        this.endDateTv = endDateTv;
        this.fenceRangTips = fenceRangTips;
        this.mapView = mapView;
        this.maxRadius = maxRadius;
        this.minRadius = minRadius;
        this.rangeSeekbar = rangeSeekbar;
        this.rangeSeekbarTitle = rangeSeekbarTitle;
        this.setFence = setFence;
        this.startDateArrow = startDateArrow;
        this.startDateLayout = startDateLayout;
        this.startDateTv = startDateTv;
        this.vehLocTv = vehLocTv;
    }

    @Nullable
    public VehFenceViewModel getVfViewModel() {
        return this.mVfViewModel;
    }

    @NonNull
    public static ActivityVehFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the component registered through
        // DataBindingUtil, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVehFenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVehFenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVehFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it through the mapper for this layout id.
        // The cast holds only because that mapper yields an ActivityVehFenceBinding for it.
        return (ActivityVehFenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_veh_fence, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVehFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVehFenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_veh_fence, null, false, component);
    }

    @Deprecated
    public static ActivityVehFenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from an inflated activity_veh_fence for this lookup and cast to
        // succeed.
        return (ActivityVehFenceBinding) bind(component, view, R.layout.activity_veh_fence);
    }
}
