/*
 * Data-binding class for the activity_ac_appoint layout. It exposes the root FrameLayout as
 * container, plus one bindable view-model variable. Every static inflate and bind overload routes
 * through ViewDataBinding, using the default binding component unless the caller passes one. The
 * concrete subclass supplies setAcaViewModel and the rebinding logic.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.ac.VehACAppointViewModel;

public abstract class ActivityAcAppointBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Holds the view model last passed to setAcaViewModel. It is null until then, and
   * getAcaViewModel returns it unchanged.
   */
  @Bindable
  public VehACAppointViewModel mAcaViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete class
   * passes 0.
   */
  public ActivityAcAppointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setAcaViewModel(@Nullable VehACAppointViewModel acaViewModel);

  @Nullable
  public VehACAppointViewModel getAcaViewModel() {
    return mAcaViewModel;
  }

  @NonNull
  public static ActivityAcAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload equivalent to the deprecated one called
    // with DataBindingUtil's global component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAcAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAcAppointBinding>inflateInternal(inflater, R.layout.activity_ac_appoint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAcAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAcAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, so its layout params come from the layout file
    // alone.
    return ViewDataBinding.<ActivityAcAppointBinding>inflateInternal(inflater, R.layout.activity_ac_appoint, null, false, component);
  }

  public static ActivityAcAppointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcAppointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ac_appoint, because bind maps the view
    // by that layout id.
    return (ActivityAcAppointBinding)bind(component, view, R.layout.activity_ac_appoint);
  }
}
