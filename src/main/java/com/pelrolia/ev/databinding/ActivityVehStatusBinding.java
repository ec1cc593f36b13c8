/*
 * Declares the views of the activity_veh_status layout along with a bindable VehicleViewModel
 * slot. Besides plain text, image and placeholder views, the binding has five fields that hold
 * LayoutVehStatusItemBinding and five that hold LayoutVehTpmsBinding, so views inside those nested
 * layouts are reached through the nested binding. The static inflate and bind methods pass
 * activity_veh_status to ViewDataBinding, and the overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel;

public abstract class ActivityVehStatusBinding extends ViewDataBinding {
  /**
   * A nested binding, so its inner views are reached as backTrunk's own fields; the subclass
   * stores null here only when the mapped slot for it is empty.
   */
  @NonNull
  public final LayoutVehStatusItemBinding backTrunk;

  /**
   * Typed as a plain View, matching the subclass, which casts its slot to View rather than to a
   * widget class.
   */
  @NonNull
  public final View bottomPlaceHolder;

  @NonNull
  public final ImageView engineStatus;

  @NonNull
  public final TextView fuelConsumption;

  /**
   * Uses the same LayoutVehTpmsBinding class as the four psi layouts, so it exposes the same set
   * of inner fields.
   */
  @NonNull
  public final LayoutVehTpmsBinding handBrackLayout;

  @NonNull
  public final LayoutVehTpmsBinding leftBackPsiLayout;

  @NonNull
  public final LayoutVehStatusItemBinding leftFrontDoor;

  @NonNull
  public final LayoutVehTpmsBinding leftFrontPsiLayout;

  @NonNull
  public final LayoutVehStatusItemBinding leftFrontWindow;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final LayoutVehTpmsBinding rightBackPsiLayout;

  @NonNull
  public final LayoutVehStatusItemBinding rightFrontDoor;

  @NonNull
  public final LayoutVehTpmsBinding rightFrontPsiLayout;

  @NonNull
  public final LayoutVehStatusItemBinding rightFrontWindow;

  @NonNull
  public final ImageView statusRefresh;

  @NonNull
  public final TextView statusUpdateTime;

  @NonNull
  public final TextView totalMileage;

  @NonNull
  public final ImageView vehTopBg;

  @NonNull
  public final TextView vehicleDoorCloseTv;

  @NonNull
  public final TextView vehicleWindowCloseTv;

  /**
   * Null until the subclass setter stores a model; getStViewModel returns it unchanged.
   */
  @Bindable
  public VehicleViewModel mStViewModel;

  /**
   * The parameters are in alphabetical order of field name, not in layout order. With ten nested
   * bindings of two types, five TextViews, three ImageViews and two Views, a swapped argument
   * would compile and silently attach the wrong view.
   */
  public ActivityVehStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutVehStatusItemBinding backTrunk, View bottomPlaceHolder, ImageView engineStatus,
      TextView fuelConsumption, LayoutVehTpmsBinding handBrackLayout,
      LayoutVehTpmsBinding leftBackPsiLayout, LayoutVehStatusItemBinding leftFrontDoor,
      LayoutVehTpmsBinding leftFrontPsiLayout, LayoutVehStatusItemBinding leftFrontWindow,
      View placeHolder, LayoutVehTpmsBinding rightBackPsiLayout,
      LayoutVehStatusItemBinding rightFrontDoor, LayoutVehTpmsBinding rightFrontPsiLayout,
      LayoutVehStatusItemBinding rightFrontWindow, ImageView statusRefresh,
      TextView statusUpdateTime, TextView totalMileage, ImageView vehTopBg,
      TextView vehicleDoorCloseTv, TextView vehicleWindowCloseTv) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backTrunk = backTrunk;
    this.bottomPlaceHolder = bottomPlaceHolder;
    this.engineStatus = engineStatus;
    this.fuelConsumption = fuelConsumption;
    this.handBrackLayout = handBrackLayout;
    this.leftBackPsiLayout = leftBackPsiLayout;
    this.leftFrontDoor = leftFrontDoor;
    this.leftFrontPsiLayout = leftFrontPsiLayout;
    this.leftFrontWindow = leftFrontWindow;
    this.placeHolder = placeHolder;
    this.rightBackPsiLayout = rightBackPsiLayout;
    this.rightFrontDoor = rightFrontDoor;
    this.rightFrontPsiLayout = rightFrontPsiLayout;
    this.rightFrontWindow = rightFrontWindow;
    this.statusRefresh = statusRefresh;
    this.statusUpdateTime = statusUpdateTime;
    this.totalMileage = totalMileage;
    this.vehTopBg = vehTopBg;
    this.vehicleDoorCloseTv = vehicleDoorCloseTv;
    this.vehicleWindowCloseTv = vehicleWindowCloseTv;
  }

  /**
   * Implemented in the subclass, which only stores the model.
   */
  public abstract void setStViewModel(@Nullable VehicleViewModel stViewModel);

  @Nullable
  public VehicleViewModel getStViewModel() {
    return mStViewModel;
  }

  @NonNull
  public static ActivityVehStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot true the tree is added to root, and with
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVehStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout ID and the component to ViewDataBinding, which picks and builds the
    // concrete binding for activity_veh_status.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_veh_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVehStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityVehStatusBinding>inflateInternal(inflater, R.layout.activity_veh_status, null, false, component);
  }

  public static ActivityVehStatusBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets ViewDataBinding choose the binding class for the view, and the cast
    // relies on that class being this type.
    return (ActivityVehStatusBinding)bind(component, view, R.layout.activity_veh_status);
  }
}
