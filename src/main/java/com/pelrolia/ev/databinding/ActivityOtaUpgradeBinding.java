/*
 * Declares the data-binding handle for the activity_ota_upgrade layout: fifteen view references
 * fixed at construction, plus one bindable OTAUpgradeViewModel variable. Subclasses supply
 * setOtaViewModel and the view lookup. The static inflate and bind entry points route through
 * ViewDataBinding, which creates the concrete binding for this layout. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() as the component, and the deprecated ones
 * accept an explicit component.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.pelvivan.use.OTAUpgradeViewModel;

public abstract class ActivityOtaUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView upgradeBtn;

  @NonNull
  public final TextView upgradeHelp;

  @NonNull
  public final ConstraintLayout upgradeInProgressLayout;

  @NonNull
  public final ListView upgradeListView;

  @NonNull
  public final TextView upgradeProgress;

  @NonNull
  public final RangeSeekBar upgradeProgressBar;

  @NonNull
  public final TextView upgradeProgressTitle;

  @NonNull
  public final RelativeLayout upgradeStatusLayout;

  @NonNull
  public final TextView upgradingDesc;

  @NonNull
  public final ImageView upgradingIcon;

  @NonNull
  public final TextView upgradingTitle;

  @NonNull
  public final TextView viewUpgradeList;

  /**
   * Read by getOtaViewModel, and null until a model is assigned.
   */
  @Bindable
  public OTAUpgradeViewModel mOtaViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed local fields.
   * The view arguments must arrive in this exact order, since each is stored into the field at the
   * same position.
   */
  public ActivityOtaUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusDesc, ImageView statusIcon, TextView statusTitle, TextView upgradeBtn,
      TextView upgradeHelp, ConstraintLayout upgradeInProgressLayout, ListView upgradeListView,
      TextView upgradeProgress, RangeSeekBar upgradeProgressBar, TextView upgradeProgressTitle,
      RelativeLayout upgradeStatusLayout, TextView upgradingDesc, ImageView upgradingIcon,
      TextView upgradingTitle, TextView viewUpgradeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusDesc = statusDesc;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
    this.upgradeBtn = upgradeBtn;
    this.upgradeHelp = upgradeHelp;
    this.upgradeInProgressLayout = upgradeInProgressLayout;
    this.upgradeListView = upgradeListView;
    this.upgradeProgress = upgradeProgress;
    this.upgradeProgressBar = upgradeProgressBar;
    this.upgradeProgressTitle = upgradeProgressTitle;
    this.upgradeStatusLayout = upgradeStatusLayout;
    this.upgradingDesc = upgradingDesc;
    this.upgradingIcon = upgradingIcon;
    this.upgradingTitle = upgradingTitle;
    this.viewUpgradeList = viewUpgradeList;
  }

  /**
   * Implemented by the concrete binding; setVariable with this variable's id also ends here.
   */
  public abstract void setOtaViewModel(@Nullable OTAUpgradeViewModel otaViewModel);

  @Nullable
  public OTAUpgradeViewModel getOtaViewModel() {
    return mOtaViewModel;
  }

  @NonNull
  public static ActivityOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater build layout params for it, and attachToRoot alone decides
    // whether the view is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated tree of this layout, using the default component.
   */
  public static ActivityOtaUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ota_upgrade with the given component and returns
    // the binding created for that layout.
    return ViewDataBinding.<ActivityOtaUpgradeBinding>inflateInternal(inflater, R.layout.activity_ota_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOtaUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtaUpgradeBinding>inflateInternal(inflater, R.layout.activity_ota_upgrade, null, false, component);
  }

  @Deprecated
  public static ActivityOtaUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type. The layout
    // id tells it which binding to create for view.
    return (ActivityOtaUpgradeBinding)bind(component, view, R.layout.activity_ota_upgrade);
  }
}
