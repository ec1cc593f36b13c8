/*
 * Declares the data-binding contract for the activity_ble_key_share layout: eight child views (an
 * add button, two images, a description text, a plain View, two ExpandListView lists and a
 * LinearLayout) and a bindable BleKeyShareViewModel. The statics inflate or bind through
 * ViewDataBinding, using DataBindingUtil's default component unless one is given, while the setter
 * is left to the concrete subclass. The constructor only stores views it is handed, so the
 * subclass finds them before it runs.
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

import com.lib.widget.ExpandListView;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.ble.BleKeyShareViewModel;

public abstract class ActivityBleKeyShareBinding extends ViewDataBinding {
  @NonNull
  public final Button addBleKey;

  @NonNull
  public final ImageView bleKeyShare;

  @NonNull
  public final ImageView bleKeyShareBg;

  @NonNull
  public final TextView bleKeyShareDesc;

  @NonNull
  public final View holdView;

  @NonNull
  public final ExpandListView keyPendingShareList;

  @NonNull
  public final LinearLayout keyShareLayout;

  @NonNull
  public final ExpandListView keySharedList;

  /**
   * Holds the model last set; getBleKeyShareViewModel returns it, and it is null before any set.
   */
  @Bindable
  public BleKeyShareViewModel mBleKeyShareViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, so the subclass must pass its
   * array slots in exactly this order.
   */
  public ActivityBleKeyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addBleKey, ImageView bleKeyShare, ImageView bleKeyShareBg, TextView bleKeyShareDesc,
      View holdView, ExpandListView keyPendingShareList, LinearLayout keyShareLayout,
      ExpandListView keySharedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBleKey = addBleKey;
    this.bleKeyShare = bleKeyShare;
    this.bleKeyShareBg = bleKeyShareBg;
    this.bleKeyShareDesc = bleKeyShareDesc;
    this.holdView = holdView;
    this.keyPendingShareList = keyPendingShareList;
    this.keyShareLayout = keyShareLayout;
    this.keySharedList = keySharedList;
  }

  public abstract void setBleKeyShareViewModel(@Nullable BleKeyShareViewModel bleKeyShareViewModel);

  @Nullable
  public BleKeyShareViewModel getBleKeyShareViewModel() {
    return mBleKeyShareViewModel;
  }

  @NonNull
  public static ActivityBleKeyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleKeyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleKeyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleKeyShareBinding>inflateInternal(inflater, R.layout.activity_ble_key_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBleKeyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleKeyShareBinding>inflateInternal(inflater, R.layout.activity_ble_key_share, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityBleKeyShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleKeyShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBleKeyShareBinding)bind(component, view, R.layout.activity_ble_key_share);
  }
}
