/*
 * Declares the abstract data binding type for the air conditioner layout: it holds six id'd views
 * of R.layout.activity_air_conditioner plus the bindable VehicleViewModel variable, and leaves
 * setAirViewModel to a subclass. Every static inflate and bind overload ends in the library's
 * inflateInternal or bind with that layout id. When the caller gives no binding component, the
 * default one is filled in, and the result is cast to this type.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsalix.template.bar.TitleBar;
import com.common.aac.R;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;

public abstract class ActivityAirConditionerBinding extends ViewDataBinding {
    @NonNull
    public final TextView appointAir;
    @NonNull
    public final ImageView bgBlackMark;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView vehAirAnim;
    @NonNull
    public final ImageView vehAirBg;
    @NonNull
    public final GridView vehCtrlItemGv;
    @Bindable
    public VehicleViewModel mAirViewModel;

    /**
     * _localFieldCount goes to the superclass as the number of observable fields this binding
     * tracks. Each view argument is stored unchanged in its final field.
     */
    public ActivityAirConditionerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView appointAir, ImageView bgBlackMark, TitleBar titleBar, ImageView vehAirAnim,
            ImageView vehAirBg, GridView vehCtrlItemGv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointAir = appointAir;
        this.bgBlackMark = bgBlackMark;
        this.titleBar = titleBar;
        this.vehAirAnim = vehAirAnim;
        this.vehAirBg = vehAirBg;
        this.vehCtrlItemGv = vehCtrlItemGv;
    }

    public abstract void setAirViewModel(@Nullable VehicleViewModel airViewModel);

    @Nullable
    public VehicleViewModel getAirViewModel() {
        return mAirViewModel;
    }

    @NonNull
    public static ActivityAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false still lets the inflated root take layout
        // parameters from root without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAirConditionerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAirConditionerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAirConditionerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.activity_air_conditioner, so the
        // library's binding for it is of this type.
        return (ActivityAirConditionerBinding)bind(component, view, R.layout.activity_air_conditioner);
    }

    @Deprecated
    @NonNull
    public static ActivityAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAirConditionerBinding)inflateInternal(inflater, R.layout.activity_air_conditioner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAirConditionerBinding)inflateInternal(inflater, R.layout.activity_air_conditioner, null, false, component);
    }
}
