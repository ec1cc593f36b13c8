/*
 * Declares the data-binding class for the activity_charging_center layout. It holds typed fields
 * for its views, nested bindings for four vehicle item rows and a status refresh include, and a
 * bindable VehicleViewModel slot. The class is abstract: the data-binding runtime creates the
 * concrete subclass through inflateInternal or bind and passes the views in through the
 * constructor. Each inflate and bind overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent(). They then delegate to a deprecated overload that names
 * the layout id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solsalix.template.bar.TitleBar;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;
import com.pelrolia.ev.ui.pelvivan.view.BatteryDiffuseAnimatedView;
import com.pelrolia.ev.ui.pelvivan.view.BatteryPanelView;

public abstract class ActivityChargingCenterBinding extends ViewDataBinding {
  @NonNull
  public final BatteryPanelView batteryChargeView;

  @NonNull
  public final TextView batteryQuality;

  @NonNull
  public final TextView cancelAppoint;

  @NonNull
  public final LinearLayout chargeAppointLayout;

  /**
   * Included layouts are held as their own bindings, so a row's inner views are reached through
   * this field rather than directly on this class.
   */
  @NonNull
  public final LayoutVehMainItemBinding chargeEndTime;

  @NonNull
  public final LayoutVehMainItemBinding chargeStartTime;

  @NonNull
  public final BatteryDiffuseAnimatedView chargingDiffuseAnim;

  @NonNull
  public final LayoutVehMainItemBinding chargingNoAppoint;

  @NonNull
  public final TextView chargingPlug;

  @NonNull
  public final LayoutVehMainItemBinding chargingSetting;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Also a nested binding, built from the included status refresh layout.
   */
  @NonNull
  public final LayoutVehStatusRefreshBinding update;

  @NonNull
  public final ImageView vehBg;

  /**
   * Written by setCrgViewModel in the subclass and returned unchanged by getCrgViewModel; it stays
   * null until set.
   */
  @Bindable
  public VehicleViewModel mCrgViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass passes 0.
   */
  public ActivityChargingCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryPanelView batteryChargeView, TextView batteryQuality, TextView cancelAppoint,
      LinearLayout chargeAppointLayout, LayoutVehMainItemBinding chargeEndTime,
      LayoutVehMainItemBinding chargeStartTime, BatteryDiffuseAnimatedView chargingDiffuseAnim,
      LayoutVehMainItemBinding chargingNoAppoint, TextView chargingPlug,
      LayoutVehMainItemBinding chargingSetting, View divideLine, TitleBar titleBar,
      LayoutVehStatusRefreshBinding update, ImageView vehBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryChargeView = batteryChargeView;
    this.batteryQuality = batteryQuality;
    this.cancelAppoint = cancelAppoint;
    this.chargeAppointLayout = chargeAppointLayout;
    this.chargeEndTime = chargeEndTime;
    this.chargeStartTime = chargeStartTime;
    this.chargingDiffuseAnim = chargingDiffuseAnim;
    this.chargingNoAppoint = chargingNoAppoint;
    this.chargingPlug = chargingPlug;
    this.chargingSetting = chargingSetting;
    this.divideLine = divideLine;
    this.titleBar = titleBar;
    this.update = update;
    this.vehBg = vehBg;
  }

  /**
   * Abstract so that the subclass decides what a new model triggers; setVariable routes the
   * crgViewModel variable id here.
   */
  public abstract void setCrgViewModel(@Nullable VehicleViewModel CrgViewModel);

  @Nullable
  public VehicleViewModel getCrgViewModel() {
    return mCrgViewModel;
  }

  @NonNull
  public static ActivityChargingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload, which names the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChargingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component, forwarded to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_charging_center and returns its binding; attaching follows
    // attachToRoot.
    return ViewDataBinding.<ActivityChargingCenterBinding>inflateInternal(inflater, R.layout.activity_charging_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChargingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityChargingCenterBinding>inflateInternal(inflater, R.layout.activity_charging_center, null, false, component);
  }

  public static ActivityChargingCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargingCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id; the cast assumes the view was inflated from
    // activity_charging_center.
    return (ActivityChargingCenterBinding)bind(component, view, R.layout.activity_charging_center);
  }
}
