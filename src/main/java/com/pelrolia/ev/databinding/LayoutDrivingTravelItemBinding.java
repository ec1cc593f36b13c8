/*
 * Binds the layout_driving_travel_item layout: a ConstraintLayout root with distance, duration,
 * score and time TextViews, an enter ImageView, and a nested section held as a
 * LayoutTravelAddressBinding. bind resolves the six views in order and wraps the nested one by
 * handing its root to LayoutTravelAddressBinding.bind. A built object therefore carries both this
 * layout's views and the nested binding. inflate creates the tree from the layout resource and
 * ends in bind.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutDrivingTravelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final LayoutTravelAddressBinding locLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView time;

  private LayoutDrivingTravelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distance, @NonNull TextView duration, @NonNull ImageView enter,
      @NonNull LayoutTravelAddressBinding locLayout, @NonNull TextView score,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.distance = distance;
    this.duration = duration;
    this.enter = enter;
    this.locLayout = locLayout;
    this.score = score;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrivingTravelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrivingTravelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_driving_travel_item, parent, false);
    // When attachToParent is true the parent must not be null, as the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrivingTravelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.enter;
      ImageView enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.loc_layout;
      // The included section is looked up as a plain View because it is passed on whole to the
      // nested binding rather than stored itself.
      View locLayout = rootView.findViewById(id);
      if (locLayout == null) {
        break missingId;
      }
      // The nested bind runs before score and time are checked, so any failure it raises comes
      // before a missing score or time could be reported.
      LayoutTravelAddressBinding binding_locLayout = LayoutTravelAddressBinding.bind(locLayout);

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new LayoutDrivingTravelItemBinding((ConstraintLayout) rootView, distance, duration,
          enter, binding_locLayout, score, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
