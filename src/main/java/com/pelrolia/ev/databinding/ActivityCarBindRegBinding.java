/*
 * Binds the activity_car_bind_reg form. Its fields mirror the car-bind form, but the title row's
 * back_icon, title_tv and right_tv are bound directly, and car_bind_view is a plain FrameLayout
 * rather than a nested binding. inflate creates the tree and calls bind. bind checks all sixteen
 * ids in declaration order and either constructs the binding or throws, naming the first id it did
 * not find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;

public final class ActivityCarBindRegBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to ConstraintLayout, so this binding
   * only fits trees whose root has that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final FindButton bindCarBtn;

  /**
   * Kept as the FrameLayout itself. Any content inside it has to be reached through this view,
   * since no nested binding is made for it here.
   */
  @NonNull
  public final FrameLayout carBindView;

  @NonNull
  public final LinearLayout carCaridBookDateLayou;

  @NonNull
  public final LinearLayout carCaridBookPhotoLayou;

  @NonNull
  public final EditText carFcodeEdit;

  @NonNull
  public final LinearLayout carFcodeEditLayou;

  @NonNull
  public final LinearLayout carIdcarPhotoLayou;

  @NonNull
  public final EditText carVinEdit;

  @NonNull
  public final LinearLayout carVinEditLayou;

  @NonNull
  public final TextView isUpCarDate;

  @NonNull
  public final TextView isUpCarImage;

  @NonNull
  public final TextView isUpIdImage;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Sixteen child views plus the root arrive in the order bind passes them. Many adjacent
   * parameters share a type, such as LinearLayout, EditText and TextView, so swapping two would
   * compile and silently cross-wire the fields.
   */
  private ActivityCarBindRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView bgImage, @NonNull FindButton bindCarBtn,
      @NonNull FrameLayout carBindView, @NonNull LinearLayout carCaridBookDateLayou,
      @NonNull LinearLayout carCaridBookPhotoLayou, @NonNull EditText carFcodeEdit,
      @NonNull LinearLayout carFcodeEditLayou, @NonNull LinearLayout carIdcarPhotoLayou,
      @NonNull EditText carVinEdit, @NonNull LinearLayout carVinEditLayou,
      @NonNull TextView isUpCarDate, @NonNull TextView isUpCarImage, @NonNull TextView isUpIdImage,
      @NonNull TextView rightTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bgImage = bgImage;
    this.bindCarBtn = bindCarBtn;
    this.carBindView = carBindView;
    this.carCaridBookDateLayou = carCaridBookDateLayou;
    this.carCaridBookPhotoLayou = carCaridBookPhotoLayou;
    this.carFcodeEdit = carFcodeEdit;
    this.carFcodeEditLayou = carFcodeEditLayou;
    this.carIdcarPhotoLayou = carIdcarPhotoLayou;
    this.carVinEdit = carVinEdit;
    this.carVinEditLayou = carVinEditLayou;
    this.isUpCarDate = isUpCarDate;
    this.isUpCarImage = isUpCarImage;
    this.isUpIdImage = isUpIdImage;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBindRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBindRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given: the parent only supplies layout params, and the
    // inflated root, not the parent, reaches bind. When attachToParent is true the root is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_bind_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBindRegBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so only the first missing view is reported.
    // For example, with is_up_car_image missing, the fourteen lookups before it succeed,
    // is_up_id_image onward are skipped, and the message names is_up_car_image.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bind_car_btn;
      // The generic findViewById casts to FindButton at this assignment. A bind_car_btn of a
      // different class throws ClassCastException instead of reaching the missing-view message.
      FindButton bindCarBtn = rootView.findViewById(id);
      if (bindCarBtn == null) {
        break missingId;
      }

      id = R.id.car_bind_view;
      FrameLayout carBindView = rootView.findViewById(id);
      if (carBindView == null) {
        break missingId;
      }

      id = R.id.car_carid_book_date_layou;
      LinearLayout carCaridBookDateLayou = rootView.findViewById(id);
      if (carCaridBookDateLayou == null) {
        break missingId;
      }

      id = R.id.car_carid_book_photo_layou;
      LinearLayout carCaridBookPhotoLayou = rootView.findViewById(id);
      if (carCaridBookPhotoLayou == null) {
        break missingId;
      }

      id = R.id.car_fcode_edit;
      EditText carFcodeEdit = rootView.findViewById(id);
      if (carFcodeEdit == null) {
        break missingId;
      }

      id = R.id.car_fcode_edit_layou;
      LinearLayout carFcodeEditLayou = rootView.findViewById(id);
      if (carFcodeEditLayou == null) {
        break missingId;
      }

      id = R.id.car_idcar_photo_layou;
      LinearLayout carIdcarPhotoLayou = rootView.findViewById(id);
      if (carIdcarPhotoLayou == null) {
        break missingId;
      }

      id = R.id.car_vin_edit;
      EditText carVinEdit = rootView.findViewById(id);
      if (carVinEdit == null) {
        break missingId;
      }

      id = R.id.car_vin_edit_layou;
      LinearLayout carVinEditLayou = rootView.findViewById(id);
      if (carVinEditLayou == null) {
        break missingId;
      }

      id = R.id.is_up_car_date;
      TextView isUpCarDate = rootView.findViewById(id);
      if (isUpCarDate == null) {
        break missingId;
      }

      id = R.id.is_up_car_image;
      TextView isUpCarImage = rootView.findViewById(id);
      if (isUpCarImage == null) {
        break missingId;
      }

      id = R.id.is_up_id_image;
      TextView isUpIdImage = rootView.findViewById(id);
      if (isUpIdImage == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new ActivityCarBindRegBinding((ConstraintLayout) rootView, backIcon, bgImage,
          bindCarBtn, carBindView, carCaridBookDateLayou, carCaridBookPhotoLayou, carFcodeEdit,
          carFcodeEditLayou, carIdcarPhotoLayou, carVinEdit, carVinEditLayou, isUpCarDate,
          isUpCarImage, isUpIdImage, rightTv, titleTv);
    }
    // The resource name has the form <package>:id/<name>, for example ending in id/title_tv, which
    // identifies the view without mapping the int back by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
