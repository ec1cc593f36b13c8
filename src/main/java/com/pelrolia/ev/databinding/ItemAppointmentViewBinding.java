/*
 * Wraps the item_appointment_view layout: both inflate overloads build the view tree and hand it
 * to bind, which finds five child views by ID and stores them with the ConstraintLayout root in
 * final fields. Every path goes through bind, so the constructor only receives views that were all
 * found.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemAppointmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appontmentServiceCall;

  @NonNull
  public final TextView appontmentServiceDesc;

  @NonNull
  public final TextView appontmentServiceDistance;

  @NonNull
  public final View appontmentServiceLine;

  @NonNull
  public final TextView appontmentServiceName;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private ItemAppointmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appontmentServiceCall, @NonNull TextView appontmentServiceDesc,
      @NonNull TextView appontmentServiceDistance, @NonNull View appontmentServiceLine,
      @NonNull TextView appontmentServiceName) {
    this.rootView = rootView;
    this.appontmentServiceCall = appontmentServiceCall;
    this.appontmentServiceDesc = appontmentServiceDesc;
    this.appontmentServiceDistance = appontmentServiceDistance;
    this.appontmentServiceLine = appontmentServiceLine;
    this.appontmentServiceName = appontmentServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present it only supplies layout parameters, because attachToRoot is always
    // false here. Attaching is done separately by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_appointment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is declared before the labeled block so that, after a break, it still holds the ID that
    // failed. The lookups run in the order shown, so if appont_service_desc and
    // appont_service_name are both absent, the error names appont_service_desc.
    missingId: {
      id = R.id.appont_service_call;
      TextView appontmentServiceCall = rootView.findViewById(id);
      if (appontmentServiceCall == null) {
        break missingId;
      }

      id = R.id.appont_service_desc;
      TextView appontmentServiceDesc = rootView.findViewById(id);
      if (appontmentServiceDesc == null) {
        break missingId;
      }

      id = R.id.appont_service_distance;
      TextView appontmentServiceDistance = rootView.findViewById(id);
      if (appontmentServiceDistance == null) {
        break missingId;
      }

      id = R.id.appont_service_line;
      View appontmentServiceLine = rootView.findViewById(id);
      if (appontmentServiceLine == null) {
        break missingId;
      }

      id = R.id.appont_service_name;
      TextView appontmentServiceName = rootView.findViewById(id);
      if (appontmentServiceName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, even when all five views were found.
      return new ItemAppointmentViewBinding((ConstraintLayout) rootView, appontmentServiceCall,
          appontmentServiceDesc, appontmentServiceDistance, appontmentServiceLine,
          appontmentServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
