/*
 * Wraps the car manager activity's layout in one object whose public final fields hold the
 * layout's 20 child views, so callers skip repeated findViewById calls. Both inflate overloads
 * build the view tree from R.layout.activity_car_manager and pass its root to bind. bind looks up
 * every child id in a fixed order and checks each result for null. It returns a binding only when
 * all 20 are present; otherwise it throws at the first missing id. Instances hold no other state,
 * and every field is set once in the private constructor.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.UpDateTv;

public final class ActivityCarManagerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed FrameLayout because bind casts the whole
   * root to that class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baoyangTv;

  @NonNull
  public final FrameLayout carActionLayout;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageView carImageScan;

  @NonNull
  public final LinearLayout carInfoLayout;

  @NonNull
  public final LinearLayout carInfoLayout1;

  @NonNull
  public final LinearLayout carInfoLayout2;

  /**
   * Declared as the app's own UpDateTv class, so bind's lookup under this id must yield that class
   * or a subclass; a plain TextView there would fail the implicit cast at assignment.
   */
  @NonNull
  public final UpDateTv carInfoUpdataDate;

  /**
   * Held as a bare View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View carStatLine;

  @NonNull
  public final RecyclerView carStatRv;

  @NonNull
  public final ImageView showTisIv;

  @NonNull
  public final TextView syKmTv;

  @NonNull
  public final LinearLayout sylcLayout;

  @NonNull
  public final ImageView topCardoorIv;

  @NonNull
  public final ImageView topCardoorIv2;

  @NonNull
  public final ProgressBar topCardoorP;

  @NonNull
  public final ProgressBar topCardoorP2;

  @NonNull
  public final TextView topCardoorTv;

  @NonNull
  public final TextView topCardoorTv2;

  @NonNull
  public final TextView zkmTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ActivityCarManagerBinding(@NonNull FrameLayout rootView, @NonNull TextView baoyangTv,
      @NonNull FrameLayout carActionLayout, @NonNull ImageView carImage,
      @NonNull ImageView carImageScan, @NonNull LinearLayout carInfoLayout,
      @NonNull LinearLayout carInfoLayout1, @NonNull LinearLayout carInfoLayout2,
      @NonNull UpDateTv carInfoUpdataDate, @NonNull View carStatLine, @NonNull RecyclerView carStatRv,
      @NonNull ImageView showTisIv, @NonNull TextView syKmTv, @NonNull LinearLayout sylcLayout,
      @NonNull ImageView topCardoorIv, @NonNull ImageView topCardoorIv2,
      @NonNull ProgressBar topCardoorP, @NonNull ProgressBar topCardoorP2,
      @NonNull TextView topCardoorTv, @NonNull TextView topCardoorTv2, @NonNull TextView zkmTv) {
    this.rootView = rootView;
    this.baoyangTv = baoyangTv;
    this.carActionLayout = carActionLayout;
    this.carImage = carImage;
    this.carImageScan = carImageScan;
    this.carInfoLayout = carInfoLayout;
    this.carInfoLayout1 = carInfoLayout1;
    this.carInfoLayout2 = carInfoLayout2;
    this.carInfoUpdataDate = carInfoUpdataDate;
    this.carStatLine = carStatLine;
    this.carStatRv = carStatRv;
    this.showTisIv = showTisIv;
    this.syKmTv = syKmTv;
    this.sylcLayout = sylcLayout;
    this.topCardoorIv = topCardoorIv;
    this.topCardoorIv2 = topCardoorIv2;
    this.topCardoorP = topCardoorP;
    this.topCardoorP2 = topCardoorP2;
    this.topCardoorTv = topCardoorTv;
    this.topCardoorTv2 = topCardoorTv2;
    this.zkmTv = zkmTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no ViewGroup to turn the root's layout_ attributes
   * into LayoutParams; those attributes only take effect once the caller adds the root to a
   * container that supplies them.
   */
  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here: with true, inflate would return the parent rather than
    // the new root, and bind needs the root. The parent still supplies LayoutParams for the root
    // when it is non-null.
    View root = inflater.inflate(R.layout.activity_car_manager, parent, false);
    // The parent is dereferenced only on this branch, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarManagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried still holds its value after a break,
    // when the error message is built from it.
    int id;
    // Any failed lookup jumps to the end of this block, skipping the remaining lookups and the
    // return. For example, if car_image_scan is absent, the three lookups before it succeed, id
    // still equals R.id.car_image_scan, and the message names that id.
    missingId: {
      // Each id is stored before its lookup, so a failure always reports the id that was just
      // tried; lookups run in declaration order, so only the first missing view is ever named.
      id = R.id.baoyang_tv;
      TextView baoyangTv = rootView.findViewById(id);
      if (baoyangTv == null) {
        break missingId;
      }

      id = R.id.car_action_layout;
      FrameLayout carActionLayout = rootView.findViewById(id);
      if (carActionLayout == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_image_scan;
      ImageView carImageScan = rootView.findViewById(id);
      if (carImageScan == null) {
        break missingId;
      }

      id = R.id.car_info_layout;
      LinearLayout carInfoLayout = rootView.findViewById(id);
      if (carInfoLayout == null) {
        break missingId;
      }

      id = R.id.car_info_layout_1;
      LinearLayout carInfoLayout1 = rootView.findViewById(id);
      if (carInfoLayout1 == null) {
        break missingId;
      }

      id = R.id.car_info_layout_2;
      LinearLayout carInfoLayout2 = rootView.findViewById(id);
      if (carInfoLayout2 == null) {
        break missingId;
      }

      id = R.id.car_info_updata_date;
      UpDateTv carInfoUpdataDate = rootView.findViewById(id);
      if (carInfoUpdataDate == null) {
        break missingId;
      }

      id = R.id.car_stat_line;
      View carStatLine = rootView.findViewById(id);
      if (carStatLine == null) {
        break missingId;
      }

      id = R.id.car_stat_rv;
      RecyclerView carStatRv = rootView.findViewById(id);
      if (carStatRv == null) {
        break missingId;
      }

      id = R.id.show_tis_iv;
      ImageView showTisIv = rootView.findViewById(id);
      if (showTisIv == null) {
        break missingId;
      }

      id = R.id.sy_km_tv;
      TextView syKmTv = rootView.findViewById(id);
      if (syKmTv == null) {
        break missingId;
      }

      id = R.id.syLc_layout;
      LinearLayout sylcLayout = rootView.findViewById(id);
      if (sylcLayout == null) {
        break missingId;
      }

      id = R.id.top_cardoor_iv;
      ImageView topCardoorIv = rootView.findViewById(id);
      if (topCardoorIv == null) {
        break missingId;
      }

      id = R.id.top_cardoor_iv_2;
      ImageView topCardoorIv2 = rootView.findViewById(id);
      if (topCardoorIv2 == null) {
        break missingId;
      }

      id = R.id.top_cardoor_p;
      ProgressBar topCardoorP = rootView.findViewById(id);
      if (topCardoorP == null) {
        break missingId;
      }

      id = R.id.top_cardoor_p_2;
      ProgressBar topCardoorP2 = rootView.findViewById(id);
      if (topCardoorP2 == null) {
        break missingId;
      }

      id = R.id.top_cardoor_tv;
      TextView topCardoorTv = rootView.findViewById(id);
      if (topCardoorTv == null) {
        break missingId;
      }

      id = R.id.top_cardoor_tv_2;
      TextView topCardoorTv2 = rootView.findViewById(id);
      if (topCardoorTv2 == null) {
        break missingId;
      }

      id = R.id.zkm_tv;
      TextView zkmTv = rootView.findViewById(id);
      if (zkmTv == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned non-null. The cast throws ClassCastException if
      // the root passed to bind is not a FrameLayout.
      return new ActivityCarManagerBinding((FrameLayout) rootView, baoyangTv, carActionLayout,
          carImage, carImageScan, carInfoLayout, carInfoLayout1, carInfoLayout2, carInfoUpdataDate,
          carStatLine, carStatRv, showTisIv, syKmTv, sylcLayout, topCardoorIv, topCardoorIv2,
          topCardoorP, topCardoorP2, topCardoorTv, topCardoorTv2, zkmTv);
    }
    // getResourceName turns the number into package:type/name form, for example
    // "com.pelrolia.ev:id/zkm_tv", so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name, not as a null
    // field, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
