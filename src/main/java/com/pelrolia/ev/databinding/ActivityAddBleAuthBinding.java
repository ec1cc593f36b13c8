/*
 * Gives typed access to the thirteen child views of the activity_add_ble_auth layout: two EditText
 * inputs and eleven TextViews, including confirmBtn, which is looked up as a plain TextView.
 * Callers get an instance through either inflate overload or by calling bind on a view that is
 * already inflated. Both paths end in bind, which resolves the views in declaration order and
 * calls the private constructor only once all of them are found. A missing view aborts with a
 * NullPointerException naming its id, and a root that is not a ConstraintLayout fails on the cast.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityAddBleAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authEtime;

  @NonNull
  public final TextView authEtimeTitle;

  @NonNull
  public final EditText authName;

  @NonNull
  public final TextView authNameTips;

  @NonNull
  public final TextView authNameTitle;

  @NonNull
  public final EditText authPhone;

  @NonNull
  public final TextView authPhoneTitle;

  @NonNull
  public final TextView authStime;

  @NonNull
  public final TextView authStimeTitle;

  @NonNull
  public final TextView authVeh;

  @NonNull
  public final TextView authVehTitle;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Resolved with an id from com.lib.ut.R, unlike every other field here, which uses the app's own
   * ids.
   */
  @NonNull
  public final TextView title;

  private ActivityAddBleAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authEtime,
      @NonNull TextView authEtimeTitle, @NonNull EditText authName, @NonNull TextView authNameTips,
      @NonNull TextView authNameTitle, @NonNull EditText authPhone,
      @NonNull TextView authPhoneTitle, @NonNull TextView authStime,
      @NonNull TextView authStimeTitle, @NonNull TextView authVeh, @NonNull TextView authVehTitle,
      @NonNull TextView confirmBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.authEtime = authEtime;
    this.authEtimeTitle = authEtimeTitle;
    this.authName = authName;
    this.authNameTips = authNameTips;
    this.authNameTitle = authNameTitle;
    this.authPhone = authPhone;
    this.authPhoneTitle = authPhoneTitle;
    this.authStime = authStime;
    this.authStimeTitle = authStimeTitle;
    this.authVeh = authVeh;
    this.authVehTitle = authVehTitle;
    this.confirmBtn = confirmBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so the
    // value returned is always the inflated root.
    View root = inflater.inflate(R.layout.activity_add_ble_auth, parent, false);
    // Attaching after inflation keeps the return value the layout's root; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBleAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this label jumps straight to the error path, keeping id at the lookup that
    // failed. Only the first absent view is ever reported.
    missingId: {
      id = R.id.auth_etime;
      TextView authEtime = rootView.findViewById(id);
      if (authEtime == null) {
        break missingId;
      }

      id = R.id.auth_etime_title;
      TextView authEtimeTitle = rootView.findViewById(id);
      if (authEtimeTitle == null) {
        break missingId;
      }

      id = R.id.auth_name;
      EditText authName = rootView.findViewById(id);
      if (authName == null) {
        break missingId;
      }

      id = R.id.auth_name_tips;
      TextView authNameTips = rootView.findViewById(id);
      if (authNameTips == null) {
        break missingId;
      }

      id = R.id.auth_name_title;
      TextView authNameTitle = rootView.findViewById(id);
      if (authNameTitle == null) {
        break missingId;
      }

      id = R.id.auth_phone;
      EditText authPhone = rootView.findViewById(id);
      if (authPhone == null) {
        break missingId;
      }

      id = R.id.auth_phone_title;
      TextView authPhoneTitle = rootView.findViewById(id);
      if (authPhoneTitle == null) {
        break missingId;
      }

      id = R.id.auth_stime;
      TextView authStime = rootView.findViewById(id);
      if (authStime == null) {
        break missingId;
      }

      id = R.id.auth_stime_title;
      TextView authStimeTitle = rootView.findViewById(id);
      if (authStimeTitle == null) {
        break missingId;
      }

      id = R.id.auth_veh;
      TextView authVeh = rootView.findViewById(id);
      if (authVeh == null) {
        break missingId;
      }

      id = R.id.auth_veh_title;
      TextView authVehTitle = rootView.findViewById(id);
      if (authVehTitle == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = com.lib.ut.R.id.title;
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a layout with a different root type fails here
      // after all thirteen lookups have passed.
      return new ActivityAddBleAuthBinding((ConstraintLayout) rootView, authEtime, authEtimeTitle,
          authName, authNameTips, authNameTitle, authPhone, authPhoneTitle, authStime,
          authStimeTitle, authVeh, authVehTitle, confirmBtn, title);
    }
    // Example: if auth_stime is missing, the eight earlier lookups pass, id holds R.id.auth_stime,
    // and the message reads "Missing required view with ID: " followed by a name of the form
    // package:id/auth_stime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
