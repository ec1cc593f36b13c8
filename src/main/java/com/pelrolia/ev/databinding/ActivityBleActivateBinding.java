/*
 * Binds the activity_ble_activate layout to typed fields: a ConstraintLayout root holding two
 * LinearLayouts, a button, two images and five text views. inflate inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind looks up each child by id in a
 * fixed order and constructs the binding only once all ten are found. The first missing view stops
 * the lookup, and its resource name is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityBleActivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activateInitLayout;

  @NonNull
  public final LinearLayout activateStatusLayout;

  @NonNull
  public final Button bleKeyActivateBtn;

  @NonNull
  public final TextView bleKeyActivateDesc;

  @NonNull
  public final ImageView bleKeyShare;

  @NonNull
  public final ImageView bleKeyShareBg;

  @NonNull
  public final TextView bleKeyStatus;

  @NonNull
  public final TextView bleKeyStatusDesc;

  @NonNull
  public final TextView bleKeyVin;

  @NonNull
  public final TextView name;

  /**
   * Private, so instances come only from bind, which has checked every argument for null; rootView
   * is the same object later returned by getRoot.
   */
  private ActivityBleActivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activateInitLayout, @NonNull LinearLayout activateStatusLayout,
      @NonNull Button bleKeyActivateBtn, @NonNull TextView bleKeyActivateDesc,
      @NonNull ImageView bleKeyShare, @NonNull ImageView bleKeyShareBg,
      @NonNull TextView bleKeyStatus, @NonNull TextView bleKeyStatusDesc,
      @NonNull TextView bleKeyVin, @NonNull TextView name) {
    this.rootView = rootView;
    this.activateInitLayout = activateInitLayout;
    this.activateStatusLayout = activateStatusLayout;
    this.bleKeyActivateBtn = bleKeyActivateBtn;
    this.bleKeyActivateDesc = bleKeyActivateDesc;
    this.bleKeyShare = bleKeyShare;
    this.bleKeyShareBg = bleKeyShareBg;
    this.bleKeyStatus = bleKeyStatus;
    this.bleKeyStatusDesc = bleKeyStatusDesc;
    this.bleKeyVin = bleKeyVin;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToParent false is the only combination that never touches parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root rather than the parent; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_ble_activate, parent, false);
    // Requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleActivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // Labeled block: any break skips the return and falls to the error path with id still holding
    // the failed lookup. For example, if activate_status_layout is absent, the first lookup
    // succeeds, id is left at R.id.activate_status_layout, and the exception names that resource.
    missingId: {
      id = R.id.activate_init_layout;
      LinearLayout activateInitLayout = rootView.findViewById(id);
      if (activateInitLayout == null) {
        break missingId;
      }

      id = R.id.activate_status_layout;
      LinearLayout activateStatusLayout = rootView.findViewById(id);
      if (activateStatusLayout == null) {
        break missingId;
      }

      id = R.id.ble_key_activate_btn;
      Button bleKeyActivateBtn = rootView.findViewById(id);
      if (bleKeyActivateBtn == null) {
        break missingId;
      }

      id = R.id.ble_key_activate_desc;
      TextView bleKeyActivateDesc = rootView.findViewById(id);
      if (bleKeyActivateDesc == null) {
        break missingId;
      }

      id = R.id.ble_key_share;
      ImageView bleKeyShare = rootView.findViewById(id);
      if (bleKeyShare == null) {
        break missingId;
      }

      id = R.id.ble_key_share_bg;
      ImageView bleKeyShareBg = rootView.findViewById(id);
      if (bleKeyShareBg == null) {
        break missingId;
      }

      id = R.id.ble_key_status;
      TextView bleKeyStatus = rootView.findViewById(id);
      if (bleKeyStatus == null) {
        break missingId;
      }

      id = R.id.ble_key_status_desc;
      TextView bleKeyStatusDesc = rootView.findViewById(id);
      if (bleKeyStatusDesc == null) {
        break missingId;
      }

      id = R.id.ble_key_vin;
      TextView bleKeyVin = rootView.findViewById(id);
      if (bleKeyVin == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBleActivateBinding((ConstraintLayout) rootView, activateInitLayout,
          activateStatusLayout, bleKeyActivateBtn, bleKeyActivateDesc, bleKeyShare, bleKeyShareBg,
          bleKeyStatus, bleKeyStatusDesc, bleKeyVin, name);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
