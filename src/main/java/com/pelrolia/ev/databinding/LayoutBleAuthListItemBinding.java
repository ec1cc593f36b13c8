/*
 * Binds the layout_ble_auth_list_item layout, a LinearLayout row whose six TextViews become final
 * fields. Each inflate overload hands the inflated root to bind. bind finds the six views by ID in
 * a fixed order and calls the private constructor only after every lookup succeeds. The first view
 * it cannot find makes it throw a NullPointerException naming that ID.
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

public final class LayoutBleAuthListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authEtime;

  @NonNull
  public final TextView authStatus;

  @NonNull
  public final TextView authStime;

  @NonNull
  public final TextView keyStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private LayoutBleAuthListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authEtime, @NonNull TextView authStatus, @NonNull TextView authStime,
      @NonNull TextView keyStatus, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.authEtime = authEtime;
    this.authStatus = authStatus;
    this.authStime = authStime;
    this.keyStatus = keyStatus;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBleAuthListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBleAuthListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated row rather than the parent; attaching happens next only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_ble_auth_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBleAuthListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out so that its ID can be reported.
    int id;
    missingId: {
      // Lookups are typed as TextView, so a view of another class with this ID throws
      // ClassCastException rather than being reported as missing.
      id = R.id.auth_etime;
      TextView authEtime = rootView.findViewById(id);
      if (authEtime == null) {
        break missingId;
      }

      id = R.id.auth_status;
      TextView authStatus = rootView.findViewById(id);
      if (authStatus == null) {
        break missingId;
      }

      id = R.id.auth_stime;
      TextView authStime = rootView.findViewById(id);
      if (authStime == null) {
        break missingId;
      }

      id = R.id.key_status;
      TextView keyStatus = rootView.findViewById(id);
      if (keyStatus == null) {
        break missingId;
      }

      // name and phone are checked last, so a missing one is reported only when the four earlier
      // views exist.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout.
      return new LayoutBleAuthListItemBinding((LinearLayout) rootView, authEtime, authStatus,
          authStime, keyStatus, name, phone);
    }
    // For example, if key_status is absent, id still holds R.id.key_status here and name and phone
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
