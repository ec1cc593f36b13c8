/*
 * Binds the layout_ble_auth_list_header layout, a LinearLayout holding five TextViews whose IDs
 * all come from com.pelrolia.ev.R. inflate produces the root and passes it to bind, which finds
 * the five views in order and builds the instance through the private constructor. If any view is
 * missing, binding ends with a NullPointerException naming its ID.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutBleAuthListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehModelCode;

  @NonNull
  public final TextView vehModelName;

  @NonNull
  public final TextView vehOwner;

  @NonNull
  public final TextView vehPhone;

  @NonNull
  public final TextView vehVin;

  private LayoutBleAuthListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vehModelCode, @NonNull TextView vehModelName, @NonNull TextView vehOwner,
      @NonNull TextView vehPhone, @NonNull TextView vehVin) {
    this.rootView = rootView;
    this.vehModelCode = vehModelCode;
    this.vehModelName = vehModelName;
    this.vehOwner = vehOwner;
    this.vehPhone = vehPhone;
    this.vehVin = vehVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBleAuthListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBleAuthListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself, which bind needs; a parent, if
    // given, only supplies layout parameters until the explicit addView.
    View root = inflater.inflate(R.layout.layout_ble_auth_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBleAuthListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out so that its ID can be reported.
    int id;
    missingId: {
      // Each found view is typed as TextView at assignment, so a view of another class under the
      // ID throws ClassCastException rather than being reported as missing.
      id = R.id.veh_model_code;
      TextView vehModelCode = rootView.findViewById(id);
      if (vehModelCode == null) {
        break missingId;
      }

      id = R.id.veh_model_name;
      TextView vehModelName = rootView.findViewById(id);
      if (vehModelName == null) {
        break missingId;
      }

      id = R.id.veh_owner;
      TextView vehOwner = rootView.findViewById(id);
      if (vehOwner == null) {
        break missingId;
      }

      id = R.id.veh_phone;
      TextView vehPhone = rootView.findViewById(id);
      if (vehPhone == null) {
        break missingId;
      }

      id = R.id.veh_vin;
      TextView vehVin = rootView.findViewById(id);
      if (vehVin == null) {
        break missingId;
      }

      // Built only after all five lookups return non-null; the root must be a LinearLayout or the
      // cast throws.
      return new LayoutBleAuthListHeaderBinding((LinearLayout) rootView, vehModelCode, vehModelName,
          vehOwner, vehPhone, vehVin);
    }
    // For example, if veh_phone is absent, id still holds R.id.veh_phone when the break lands
    // here, and veh_vin is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
