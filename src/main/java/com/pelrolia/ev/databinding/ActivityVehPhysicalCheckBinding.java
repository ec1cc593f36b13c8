/*
 * Declares the views of the activity_veh_physical_check layout as final fields, along with a
 * bindable VehPhysicalCheckViewModel slot, and leaves setVpcViewModel to a subclass. The static
 * inflate and bind methods hand the layout resource to ViewDataBinding, which builds the concrete
 * binding. The overloads that take no component fill in DataBindingUtil's default component and
 * then delegate to the deprecated overloads that do take one.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.use.VehPhysicalCheckViewModel;

public abstract class ActivityVehPhysicalCheckBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView checkContent;

  @NonNull
  public final ImageView checkScan;

  @NonNull
  public final LinearLayout checkStatusContainer;

  @NonNull
  public final ImageView engineStatus;

  @NonNull
  public final LinearLayout notSupportCheckLayout;

  @NonNull
  public final ImageView statusRefresh;

  @NonNull
  public final TextView statusUpdateTime;

  @NonNull
  public final ImageView vehMainImg;

  /**
   * Holds whatever model the subclass setter stores; getVpcViewModel returns it as is and is null
   * until a model is set.
   */
  @Bindable
  public VehPhysicalCheckViewModel mVpcViewModel;

  /**
   * The subclass passes each view already cast from its mapped slot. The same types repeat, with
   * four ImageViews and two LinearLayouts, so two swapped arguments would still compile but would
   * wire the wrong view to a field.
   */
  public ActivityVehPhysicalCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView checkContent, ImageView checkScan, LinearLayout checkStatusContainer,
      ImageView engineStatus, LinearLayout notSupportCheckLayout, ImageView statusRefresh,
      TextView statusUpdateTime, ImageView vehMainImg) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkContent = checkContent;
    this.checkScan = checkScan;
    this.checkStatusContainer = checkStatusContainer;
    this.engineStatus = engineStatus;
    this.notSupportCheckLayout = notSupportCheckLayout;
    this.statusRefresh = statusRefresh;
    this.statusUpdateTime = statusUpdateTime;
    this.vehMainImg = vehMainImg;
  }

  public abstract void setVpcViewModel(@Nullable VehPhysicalCheckViewModel vpcViewModel);

  @Nullable
  public VehPhysicalCheckViewModel getVpcViewModel() {
    return mVpcViewModel;
  }

  @NonNull
  public static ActivityVehPhysicalCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false it stays detached, and
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVehPhysicalCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so no parent layout parameters are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehPhysicalCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which layout is inflated, and the component is carried into the binding
    // that ViewDataBinding creates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_veh_physical_check, root,
        attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVehPhysicalCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVehPhysicalCheckBinding>inflateInternal(inflater, R.layout.activity_veh_physical_check, null, false, component);
  }

  public static ActivityVehPhysicalCheckBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one; the view is expected
    // to be the root of activity_veh_physical_check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehPhysicalCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to build for the view, and the cast
    // relies on that class being this type.
    return (ActivityVehPhysicalCheckBinding)bind(component, view, R.layout.activity_veh_physical_check);
  }
}
