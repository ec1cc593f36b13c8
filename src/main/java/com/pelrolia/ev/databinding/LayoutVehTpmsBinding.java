/*
 * Gives typed access to a cell's root and its descText and titleVal views. bind checks desc_text,
 * then title_val, and builds the binding only when both exist; both inflate overloads create the
 * view tree and then call bind.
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

/**
 * Holds the id-bearing views of R.layout.layout_veh_tpms, one tyre pressure (or hand brake) cell of the vehicle status screen.
 */
public final class LayoutVehTpmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleVal;

  private LayoutVehTpmsBinding(@NonNull LinearLayout rootView, @NonNull TextView descText, @NonNull TextView titleVal) {
    this.rootView = rootView;
    this.descText = descText;
    this.titleVal = titleVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehTpmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehTpmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; the parent still gives layout params, and the
    // check below attaches by hand.
    View root = inflater.inflate(R.layout.layout_veh_tpms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehTpmsBinding bind(@NonNull View rootView) {
    // Holds the last id tried; the labelled block breaks out with it set, so desc_text is reported
    // first when both views are absent.
    int id;
    missingId: {
      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.title_val;
      TextView titleVal = rootView.findViewById(id);
      if (titleVal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the inflated root is a LinearLayout.
      return new LayoutVehTpmsBinding((LinearLayout) rootView, descText, titleVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
