/*
 * Binds the activity_car_bind form: a background image, a FindButton, input rows for two codes,
 * photo and date rows with status texts, and an included title view. The included view is wrapped
 * in its own AppTitleViewBinding rather than kept as a plain View. inflate builds the tree and
 * delegates to bind. bind checks each id in declaration order, so an instance only exists once
 * every listed view was found.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;

public final class ActivityCarBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final FindButton bindCarBtn;

  /**
   * Holds a nested binding for the included title layout, so that layout's children are reached
   * through this object instead of being looked up again.
   */
  @NonNull
  public final AppTitleViewBinding carBindView;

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

  /**
   * Private. bind is the only caller, and it passes the fourteen values in this exact order.
   * Several neighbouring parameters share a type, such as the LinearLayout rows and TextView
   * labels, so a reordering mistake would compile unnoticed.
   */
  private ActivityCarBindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull FindButton bindCarBtn, @NonNull AppTitleViewBinding carBindView,
      @NonNull LinearLayout carCaridBookDateLayou, @NonNull LinearLayout carCaridBookPhotoLayou,
      @NonNull EditText carFcodeEdit, @NonNull LinearLayout carFcodeEditLayou,
      @NonNull LinearLayout carIdcarPhotoLayou, @NonNull EditText carVinEdit,
      @NonNull LinearLayout carVinEditLayou, @NonNull TextView isUpCarDate,
      @NonNull TextView isUpCarImage, @NonNull TextView isUpIdImage) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params (attach false). The method then
    // adds the root itself when asked, which needs a non-null parent in that case, and returns a
    // binding of the inflated root.
    View root = inflater.inflate(R.layout.activity_car_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBindBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block. Because id is reassigned just before
    // each search, it identifies the view that was not found. For example, if bind_car_btn is
    // absent, bg_image passed but nothing after it is looked up.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bind_car_btn;
      FindButton bindCarBtn = rootView.findViewById(id);
      if (bindCarBtn == null) {
        break missingId;
      }

      id = R.id.car_bind_view;
      // Typed as plain View because it is only handed to AppTitleViewBinding.bind. Only the
      // presence of car_bind_view is checked here, not its class.
      View carBindView = rootView.findViewById(id);
      if (carBindView == null) {
        break missingId;
      }
      // Any requirement on the included layout's children is enforced inside
      // AppTitleViewBinding.bind. If that call throws, it does not go through the missingId path
      // of this method.
      AppTitleViewBinding binding_carBindView = AppTitleViewBinding.bind(carBindView);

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

      // The root is cast to ConstraintLayout only at this point, after all thirteen child lookups
      // succeeded. A root of another class fails here with ClassCastException rather than a
      // missing-view message.
      return new ActivityCarBindBinding((ConstraintLayout) rootView, bgImage, bindCarBtn,
          binding_carBindView, carCaridBookDateLayou, carCaridBookPhotoLayou, carFcodeEdit,
          carFcodeEditLayou, carIdcarPhotoLayou, carVinEdit, carVinEditLayou, isUpCarDate,
          isUpCarImage, isUpIdImage);
    }
    // Turns the failing int id into its full resource name, such as <package>:id/car_vin_edit, for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
