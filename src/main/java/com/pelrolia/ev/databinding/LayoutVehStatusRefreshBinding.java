/*
 * Exposes the refresh ImageView and the update-time TextView of a refresh bar under its
 * LinearLayout root. Both inflate overloads end in bind, the only place the views are looked up. A
 * failed lookup raises a NullPointerException carrying the resource name of the id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

/**
 * Holds the id-bearing views of R.layout.layout_veh_status_refresh, the refresh button and last update time of the vehicle screens.
 */
public final class LayoutVehStatusRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusRefresh;

  @NonNull
  public final TextView statusUpdateTime;

  private LayoutVehStatusRefreshBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusRefresh, @NonNull TextView statusUpdateTime) {
    this.rootView = rootView;
    this.statusRefresh = statusRefresh;
    this.statusUpdateTime = statusUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehStatusRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehStatusRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_veh_status_refresh, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehStatusRefreshBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the code after the labelled block knows which one failed,
    // e.g. status_update_time when only the refresh icon was found.
    int id;
    missingId: {
      id = R.id.status_refresh;
      ImageView statusRefresh = rootView.findViewById(id);
      if (statusRefresh == null) {
        break missingId;
      }

      id = R.id.status_update_time;
      TextView statusUpdateTime = rootView.findViewById(id);
      if (statusUpdateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutVehStatusRefreshBinding((LinearLayout) rootView, statusRefresh, statusUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
