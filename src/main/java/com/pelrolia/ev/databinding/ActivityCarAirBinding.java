/*
 * Binds the activity_car_air layout: two containers, five CarControolItemView buttons, two
 * background images and a text control become typed final fields. inflate builds the tree without
 * attaching it, optionally adds it to the parent by hand, then calls bind. bind resolves the ten
 * ids in declaration order and stops at the first missing one. That case throws instead of
 * returning, so a caller never receives a partially filled binding.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.CarControolItemView;

public final class ActivityCarAirBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the view it is given to ConstraintLayout. A tree
   * whose root is another class fails with ClassCastException, and only after every lookup has
   * already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout1;

  @NonNull
  public final GridView actionLayoutGrid;

  @NonNull
  public final CarControolItemView airBtn1;

  @NonNull
  public final CarControolItemView airBtn2;

  @NonNull
  public final CarControolItemView airBtn3;

  @NonNull
  public final CarControolItemView airBtn4;

  @NonNull
  public final CarControolItemView airBtn5;

  @NonNull
  public final ImageView carAirBgImage;

  @NonNull
  public final ImageView carAirBgImageAni;

  @NonNull
  public final TextView controlBtn;

  private ActivityCarAirBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout1, @NonNull GridView actionLayoutGrid,
      @NonNull CarControolItemView airBtn1, @NonNull CarControolItemView airBtn2,
      @NonNull CarControolItemView airBtn3, @NonNull CarControolItemView airBtn4,
      @NonNull CarControolItemView airBtn5, @NonNull ImageView carAirBgImage,
      @NonNull ImageView carAirBgImageAni, @NonNull TextView controlBtn) {
    this.rootView = rootView;
    this.actionLayout1 = actionLayout1;
    this.actionLayoutGrid = actionLayoutGrid;
    this.airBtn1 = airBtn1;
    this.airBtn2 = airBtn2;
    this.airBtn3 = airBtn3;
    this.airBtn4 = airBtn4;
    this.airBtn5 = airBtn5;
    this.carAirBgImage = carAirBgImage;
    this.carAirBgImageAni = carAirBgImageAni;
    this.controlBtn = controlBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false, so the result is the
    // inflated root and not the parent. Attaching is then done explicitly when attachToParent is
    // true, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_car_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarAirBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, and a null result jumps past the return. When
    // control reaches the exception, id is the first absent view in this order. For example, if
    // air_btn_3 is missing, air_btn_4 onward are never looked up and the message ends with
    // id/air_btn_3.
    missingId: {
      id = R.id.action_layout_1;
      LinearLayout actionLayout1 = rootView.findViewById(id);
      if (actionLayout1 == null) {
        break missingId;
      }

      id = R.id.action_layout_grid;
      GridView actionLayoutGrid = rootView.findViewById(id);
      if (actionLayoutGrid == null) {
        break missingId;
      }

      id = R.id.air_btn_1;
      // The generic findViewById casts at this assignment. An air_btn_1 that exists but is not a
      // CarControolItemView throws ClassCastException here rather than taking the missing-view
      // path.
      CarControolItemView airBtn1 = rootView.findViewById(id);
      if (airBtn1 == null) {
        break missingId;
      }

      id = R.id.air_btn_2;
      CarControolItemView airBtn2 = rootView.findViewById(id);
      if (airBtn2 == null) {
        break missingId;
      }

      id = R.id.air_btn_3;
      CarControolItemView airBtn3 = rootView.findViewById(id);
      if (airBtn3 == null) {
        break missingId;
      }

      id = R.id.air_btn_4;
      CarControolItemView airBtn4 = rootView.findViewById(id);
      if (airBtn4 == null) {
        break missingId;
      }

      id = R.id.air_btn_5;
      CarControolItemView airBtn5 = rootView.findViewById(id);
      if (airBtn5 == null) {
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

      id = R.id.control_btn;
      TextView controlBtn = rootView.findViewById(id);
      if (controlBtn == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The argument order must match the
      // constructor, and the five button arguments share a type, so swapping two of them would
      // still compile.
      return new ActivityCarAirBinding((ConstraintLayout) rootView, actionLayout1, actionLayoutGrid,
          airBtn1, airBtn2, airBtn3, airBtn4, airBtn5, carAirBgImage, carAirBgImageAni,
          controlBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
