/*
 * Binds the new-air activity layout: a grid of controls and two background images under a
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_car_new_air and hands the
 * root to bind. bind finds the three children in order and builds the binding only when all are
 * present; otherwise it throws, naming the first missing id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityCarNewAirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView actionLayoutGrid;

  @NonNull
  public final ImageView carAirBgImage;

  @NonNull
  public final ImageView carAirBgImageAni;

  private ActivityCarNewAirBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView actionLayoutGrid, @NonNull ImageView carAirBgImage,
      @NonNull ImageView carAirBgImageAni) {
    this.rootView = rootView;
    this.actionLayoutGrid = actionLayoutGrid;
    this.carAirBgImage = carAirBgImage;
    this.carAirBgImageAni = carAirBgImageAni;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarNewAirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller attaches
    // the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarNewAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs. Attaching, when asked,
    // happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_new_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarNewAirBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves this block with id still set to that view's id. The
    // message is then built from it, e.g. a missing car_air_bg_image_ani yields a name ending in
    // id/car_air_bg_image_ani.
    missingId: {
      id = R.id.action_layout_grid;
      GridView actionLayoutGrid = rootView.findViewById(id);
      if (actionLayoutGrid == null) {
        break missingId;
      }

      id = R.id.car_air_bg_image;
      ImageView carAirBgImage = rootView.findViewById(id);
      if (carAirBgImage == null) {
        break missingId;
      }

      id = R.id.car_air_bg_image_ani;
      ImageView carAirBgImageAni = rootView.findViewById(id);
      if (carAirBgImageAni == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivityCarNewAirBinding((ConstraintLayout) rootView, actionLayoutGrid,
          carAirBgImage, carAirBgImageAni);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
