/*
 * Declares the data-binding contract for the activity_ble_auth_list layout: an add button, a
 * RecyclerView list and a bindable BleAuthListViewModel variable. The inflate and bind statics go
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed. The
 * class is abstract and leaves the model setter to its concrete subclass, so instances come from
 * these statics.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.ble.BleAuthListViewModel;

public abstract class ActivityBleAuthListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final RecyclerView authList;

  /**
   * Stays null until a model is set; getBleListViewModel returns whatever is held here.
   */
  @Bindable
  public BleAuthListViewModel mBleListViewModel;

  public ActivityBleAuthListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBtn, RecyclerView authList) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.authList = authList;
  }

  public abstract void setBleListViewModel(@Nullable BleAuthListViewModel bleListViewModel);

  @Nullable
  public BleAuthListViewModel getBleListViewModel() {
    return mBleListViewModel;
  }

  @NonNull
  public static ActivityBleAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding through the component;
    // root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<ActivityBleAuthListBinding>inflateInternal(inflater, R.layout.activity_ble_auth_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBleAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleAuthListBinding>inflateInternal(inflater, R.layout.activity_ble_auth_list, null, false, component);
  }

  public static ActivityBleAuthListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleAuthListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view; the result is cast to
    // this type.
    return (ActivityBleAuthListBinding)bind(component, view, R.layout.activity_ble_auth_list);
  }
}
