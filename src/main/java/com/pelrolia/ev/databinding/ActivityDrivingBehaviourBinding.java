/*
 * Declares the data-binding contract for the driving behaviour screen. It holds typed references
 * to the map view, the score, time and distance texts, a scroll container, a back image, a travel
 * address layout, and eight LayoutDrivingBehaviourItemBinding instances, one per metric row. It
 * also declares a bindable DrivingBehaviourViewModel slot. The static inflate and bind overloads
 * all go through ViewDataBinding with R.layout.activity_driving_behaviour and pass either the
 * default component from DataBindingUtil or a caller-supplied one. Those calls return the concrete
 * implementation that fills these fields.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.use.DrivingBehaviourViewModel;

/**
 * Abstract: subclasses must implement setDbhViewModel and the binding lifecycle methods inherited
 * from ViewDataBinding.
 */
public abstract class ActivityDrivingBehaviourBinding extends ViewDataBinding {

  /**
   * Each metric row is an included layout exposed as its own binding, so its views are reached
   * through that object rather than directly.
   */
  @NonNull
  public final LayoutDrivingBehaviourItemBinding avgOilCons;

  @NonNull
  public final LayoutDrivingBehaviourItemBinding avgSpeed;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final NestedScrollView bottomLayout;

  @NonNull
  public final LayoutDrivingBehaviourItemBinding breakCount;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LayoutDrivingBehaviourItemBinding duration;

  @NonNull
  public final LayoutTravelAddressBinding locLayout;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final LayoutDrivingBehaviourItemBinding maxSpeed;

  @NonNull
  public final LayoutDrivingBehaviourItemBinding rapidAcc;

  @NonNull
  public final LayoutDrivingBehaviourItemBinding rapidDcc;

  @NonNull
  public final LayoutDrivingBehaviourItemBinding safetyBeltStatus;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView time;

  /**
   * Backing field for the data-binding variable. Only setDbhViewModel, implemented by a subclass,
   * assigns it; getDbhViewModel reads it back.
   */
  @Bindable
  public DrivingBehaviourViewModel mDbhViewModel;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores the views
   * that the subclass has already resolved, in the same order as the parameters.
   */
  public ActivityDrivingBehaviourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDrivingBehaviourItemBinding avgOilCons, LayoutDrivingBehaviourItemBinding avgSpeed,
      ImageView backImg, NestedScrollView bottomLayout, LayoutDrivingBehaviourItemBinding breakCount,
      TextView distance, LayoutDrivingBehaviourItemBinding duration,
      LayoutTravelAddressBinding locLayout, TextureMapView mapView,
      LayoutDrivingBehaviourItemBinding maxSpeed, LayoutDrivingBehaviourItemBinding rapidAcc,
      LayoutDrivingBehaviourItemBinding rapidDcc,
      LayoutDrivingBehaviourItemBinding safetyBeltStatus, TextView score, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgOilCons = avgOilCons;
    this.avgSpeed = avgSpeed;
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.breakCount = breakCount;
    this.distance = distance;
    this.duration = duration;
    this.locLayout = locLayout;
    this.mapView = mapView;
    this.maxSpeed = maxSpeed;
    this.rapidAcc = rapidAcc;
    this.rapidDcc = rapidDcc;
    this.safetyBeltStatus = safetyBeltStatus;
    this.score = score;
    this.time = time;
  }

  /**
   * Accepts null, which clears the view model.
   */
  public abstract void setDbhViewModel(@Nullable DrivingBehaviourViewModel dbhViewModel);

  @Nullable
  public DrivingBehaviourViewModel getDbhViewModel() {
    return mDbhViewModel;
  }

  @NonNull
  public static ActivityDrivingBehaviourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDrivingBehaviourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingBehaviourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_driving_behaviour and builds the concrete binding
    // for it. The generic argument fixes the return type without a cast at the call site.
    return ViewDataBinding.<ActivityDrivingBehaviourBinding>inflateInternal(inflater, R.layout.activity_driving_behaviour, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingBehaviourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingBehaviourBinding>inflateInternal(inflater, R.layout.activity_driving_behaviour, null, false, component);
  }

  public static ActivityDrivingBehaviourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingBehaviourBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against R.layout.activity_driving_behaviour. The result
    // is then cast to this type.
    return (ActivityDrivingBehaviourBinding)bind(component, view, R.layout.activity_driving_behaviour);
  }
}
