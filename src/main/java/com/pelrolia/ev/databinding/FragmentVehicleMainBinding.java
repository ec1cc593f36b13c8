/*
 * Declares the typed view holder for the vehicle main fragment layout. It has thirty-one final
 * view references and one bindable view-model field, all filled once through the constructor.
 * Callers get an instance from inflate, which inflates R.layout.fragment_vehicle_main, or from
 * bind, which wraps a view that is already inflated. The non-deprecated overloads pass
 * DataBindingUtil's default component and forward to the deprecated ones. Every path therefore
 * ends in ViewDataBinding.inflateInternal or the base bind with the same layout id, and
 * ViewDataBinding builds the concrete FragmentVehicleMainBindingImpl.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.widget.ExpandListView;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;
import com.pelrolia.ev.ui.pelvivan.view.BatteryCircleAnimatedView;

public abstract class FragmentVehicleMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView authMgr;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView batteryQuality;

  @NonNull
  public final View bleAuthAndTipsHold;

  @NonNull
  public final ConstraintLayout bleAuthAndTipsLayout;

  @NonNull
  public final TextView bleConnectStatusBtn;

  @NonNull
  public final LinearLayout bleCtrlModeTitleBar;

  @NonNull
  public final TextView bleCtrlModeVehModel;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView engineStatus;

  @NonNull
  public final ImageView locDetail;

  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final TextView moreItem;

  @NonNull
  public final TextView remainMileage;

  @NonNull
  public final ImageView statusRefresh;

  @NonNull
  public final TextView statusUpdateTime;

  @NonNull
  public final TextView userTips;

  @NonNull
  public final LinearLayout vehBatteryLayout;

  @NonNull
  public final BatteryCircleAnimatedView vehBatteryStatus;

  /**
   * Filled from the layout view whose id is veh_ctl_item_list, which is slot 20 in
   * FragmentVehicleMainBindingImpl, not from an id that matches this field's name.
   */
  @NonNull
  public final GridView pelviVanItemList;

  @NonNull
  public final TextView vehLoc;

  @NonNull
  public final LinearLayout vehLocLayout;

  @NonNull
  public final ImageView vehMainImg;

  @NonNull
  public final TextView vehModel;

  @NonNull
  public final LinearLayout vehServiceLayout;

  @NonNull
  public final RecyclerView vehServiceRv;

  @NonNull
  public final ExpandListView vehUseInfo;

  @NonNull
  public final View vehUseInfoShadow;

  @NonNull
  public final ImageView vehicleBg;

  @NonNull
  public final TextView vehicleStatsBtn;

  @Bindable
  public VehicleViewModel mVhViewModel;

  /**
   * Parameter order is the contract with the subclass. FragmentVehicleMainBindingImpl passes its
   * mapped views by position, so adding, removing or reordering a parameter here needs the same
   * change in its cast list. _localFieldCount goes to ViewDataBinding and sets how many observable
   * fields it tracks.
   */
  public FragmentVehicleMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authMgr, ImageView backBtn, TextView batteryQuality, View bleAuthAndTipsHold,
      ConstraintLayout bleAuthAndTipsLayout, TextView bleConnectStatusBtn,
      LinearLayout bleCtrlModeTitleBar, TextView bleCtrlModeVehModel, NestedScrollView content,
      View divideLine, ImageView engineStatus, ImageView locDetail, ImageView locIcon,
      TextView moreItem, TextView remainMileage, ImageView statusRefresh, TextView statusUpdateTime,
      TextView userTips, LinearLayout vehBatteryLayout, BatteryCircleAnimatedView vehBatteryStatus,
      GridView pelviVanItemList, TextView vehLoc, LinearLayout vehLocLayout, ImageView vehMainImg,
      TextView vehModel, LinearLayout vehServiceLayout, RecyclerView vehServiceRv,
      ExpandListView vehUseInfo, View vehUseInfoShadow, ImageView vehicleBg,
      TextView vehicleStatsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authMgr = authMgr;
    this.backBtn = backBtn;
    this.batteryQuality = batteryQuality;
    this.bleAuthAndTipsHold = bleAuthAndTipsHold;
    this.bleAuthAndTipsLayout = bleAuthAndTipsLayout;
    this.bleConnectStatusBtn = bleConnectStatusBtn;
    this.bleCtrlModeTitleBar = bleCtrlModeTitleBar;
    this.bleCtrlModeVehModel = bleCtrlModeVehModel;
    this.content = content;
    this.divideLine = divideLine;
    this.engineStatus = engineStatus;
    this.locDetail = locDetail;
    this.locIcon = locIcon;
    this.moreItem = moreItem;
    this.remainMileage = remainMileage;
    this.statusRefresh = statusRefresh;
    this.statusUpdateTime = statusUpdateTime;
    this.userTips = userTips;
    this.vehBatteryLayout = vehBatteryLayout;
    this.vehBatteryStatus = vehBatteryStatus;
    this.pelviVanItemList = pelviVanItemList;
    this.vehLoc = vehLoc;
    this.vehLocLayout = vehLocLayout;
    this.vehMainImg = vehMainImg;
    this.vehModel = vehModel;
    this.vehServiceLayout = vehServiceLayout;
    this.vehServiceRv = vehServiceRv;
    this.vehUseInfo = vehUseInfo;
    this.vehUseInfoShadow = vehUseInfoShadow;
    this.vehicleBg = vehicleBg;
    this.vehicleStatsBtn = vehicleStatsBtn;
  }

  /**
   * Implemented in FragmentVehicleMainBindingImpl, where it only stores the value in mVhViewModel.
   */
  public abstract void setVhViewModel(@Nullable VehicleViewModel vhViewModel);

  @Nullable
  public VehicleViewModel getVhViewModel() {
    return mVhViewModel;
  }

  /**
   * Inflates the layout with the library's default binding component; attachToRoot decides whether
   * the inflated tree is added to root.
   */
  @NonNull
  public static FragmentVehicleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is not attached to anything.
   */
  @NonNull
  public static FragmentVehicleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated from fragment_vehicle_main, because the base bind is given that layout
   * id.
   */
  public static FragmentVehicleMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, so no cast is
    // needed here.
    return ViewDataBinding.<FragmentVehicleMainBinding>inflateInternal(inflater, R.layout.fragment_vehicle_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentVehicleMainBinding>inflateInternal(inflater, R.layout.fragment_vehicle_main, null, false, component);
  }

  @Deprecated
  public static FragmentVehicleMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (FragmentVehicleMainBinding)bind(component, view, R.layout.fragment_vehicle_main);
  }
}
