/*
 * Binds the air_item_view layout, whose LinearLayout root holds a single CarControolItemView
 * reachable as airBtnItem. inflate builds the tree from the layout resource and passes the root to
 * bind. bind resolves the one required child by id or throws a NullPointerException naming it.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.CarControolItemView;

public final class AirItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CarControolItemView airBtnItem;

  private AirItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull CarControolItemView airBtnItem) {
    this.rootView = rootView;
    this.airBtnItem = airBtnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater returns the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.air_btn_item;
      CarControolItemView airBtnItem = rootView.findViewById(id);
      if (airBtnItem == null) {
        break missingId;
      }

      return new AirItemViewBinding((LinearLayout) rootView, airBtnItem);
    }
    // Reached only through break, so id still holds air_btn_item. getResourceName turns it into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
