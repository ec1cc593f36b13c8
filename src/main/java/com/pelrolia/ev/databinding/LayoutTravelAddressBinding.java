/*
 * Binds layout_travel_address, a LinearLayout holding a DashView plus a TextView and an ImageView
 * for each of the start and end locations. inflate builds the tree and bind resolves five IDs in
 * the order dash, end_loc, end_loc_point, start_loc, start_loc_point. Any single absent ID stops
 * the lookup and throws, so a constructed binding always has all five views.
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
import com.pelrolia.ev.ui.view.DashView;

public final class LayoutTravelAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The custom DashView type means the element at R.id.dash must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DashView dash;

  @NonNull
  public final TextView endLoc;

  @NonNull
  public final ImageView endLocPoint;

  @NonNull
  public final TextView startLoc;

  @NonNull
  public final ImageView startLocPoint;

  private LayoutTravelAddressBinding(@NonNull LinearLayout rootView, @NonNull DashView dash,
      @NonNull TextView endLoc, @NonNull ImageView endLocPoint, @NonNull TextView startLoc,
      @NonNull ImageView startLocPoint) {
    this.rootView = rootView;
    this.dash = dash;
    this.endLoc = endLoc;
    this.endLocPoint = endLocPoint;
    this.startLoc = startLoc;
    this.startLocPoint = startLocPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTravelAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelAddressBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Example: a layout that lacks end_loc_point but has everything else fails on the third
    // lookup, and start_loc and start_loc_point are never searched.
    missingId: {
      id = R.id.dash;
      DashView dash = rootView.findViewById(id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.end_loc;
      TextView endLoc = rootView.findViewById(id);
      if (endLoc == null) {
        break missingId;
      }

      id = R.id.end_loc_point;
      ImageView endLocPoint = rootView.findViewById(id);
      if (endLocPoint == null) {
        break missingId;
      }

      id = R.id.start_loc;
      TextView startLoc = rootView.findViewById(id);
      if (startLoc == null) {
        break missingId;
      }

      id = R.id.start_loc_point;
      ImageView startLocPoint = rootView.findViewById(id);
      if (startLocPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the constructor is private, so bind and the inflate
      // overloads are the only ways to get an instance.
      return new LayoutTravelAddressBinding((LinearLayout) rootView, dash, endLoc, endLocPoint,
          startLoc, startLocPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
