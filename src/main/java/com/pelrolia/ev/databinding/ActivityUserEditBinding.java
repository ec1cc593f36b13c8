/*
 * Binds the views of the activity_user_edit layout to typed fields. inflate builds
 * R.layout.activity_user_edit and passes its root to bind, which looks up twelve required IDs in a
 * fixed order and constructs the binding only when all of them are found. The root itself must be
 * a LinearLayout, since bind casts it to that type before constructing.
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

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

public final class ActivityUserEditBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView editUserImageView;

  @NonNull
  public final LinearLayout userCityEditLayout;

  @NonNull
  public final TextView userCityEditView;

  @NonNull
  public final LinearLayout userDateEditLayout;

  @NonNull
  public final TextView userDateEditView;

  @NonNull
  public final LinearLayout userNameEditLayout;

  @NonNull
  public final TextView userNameEditView;

  @NonNull
  public final LinearLayout userPhoneEditLayout;

  @NonNull
  public final TextView userPhoneEditView;

  @NonNull
  public final LinearLayout userPhotoLayout;

  @NonNull
  public final LinearLayout userSexEditLayout;

  @NonNull
  public final TextView userSexEditView;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityUserEditBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView editUserImageView, @NonNull LinearLayout userCityEditLayout,
      @NonNull TextView userCityEditView, @NonNull LinearLayout userDateEditLayout,
      @NonNull TextView userDateEditView, @NonNull LinearLayout userNameEditLayout,
      @NonNull TextView userNameEditView, @NonNull LinearLayout userPhoneEditLayout,
      @NonNull TextView userPhoneEditView, @NonNull LinearLayout userPhotoLayout,
      @NonNull LinearLayout userSexEditLayout, @NonNull TextView userSexEditView) {
    this.rootView = rootView;
    this.editUserImageView = editUserImageView;
    this.userCityEditLayout = userCityEditLayout;
    this.userCityEditView = userCityEditView;
    this.userDateEditLayout = userDateEditLayout;
    this.userDateEditView = userDateEditView;
    this.userNameEditLayout = userNameEditLayout;
    this.userNameEditView = userNameEditView;
    this.userPhoneEditLayout = userPhoneEditLayout;
    this.userPhoneEditView = userPhoneEditView;
    this.userPhotoLayout = userPhotoLayout;
    this.userSexEditLayout = userSexEditLayout;
    this.userSexEditView = userSexEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the parent only supplies layout params;
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws while the root remains in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below, carrying its ID in id; only a full pass reaches
    // the return.
    missingId: {
      id = R.id.edit_user_image_view;
      // The result is cast to the declared type on assignment, so a view of another type under
      // this ID throws ClassCastException, not the missing-view error.
      CircleImageView editUserImageView = rootView.findViewById(id);
      if (editUserImageView == null) {
        break missingId;
      }

      id = R.id.user_city_edit_layout;
      LinearLayout userCityEditLayout = rootView.findViewById(id);
      if (userCityEditLayout == null) {
        break missingId;
      }

      id = R.id.user_city_edit_view;
      TextView userCityEditView = rootView.findViewById(id);
      if (userCityEditView == null) {
        break missingId;
      }

      id = R.id.user_date_edit_layout;
      LinearLayout userDateEditLayout = rootView.findViewById(id);
      if (userDateEditLayout == null) {
        break missingId;
      }

      id = R.id.user_date_edit_view;
      TextView userDateEditView = rootView.findViewById(id);
      if (userDateEditView == null) {
        break missingId;
      }

      id = R.id.user_name_edit_layout;
      LinearLayout userNameEditLayout = rootView.findViewById(id);
      if (userNameEditLayout == null) {
        break missingId;
      }

      id = R.id.user_name_edit_view;
      TextView userNameEditView = rootView.findViewById(id);
      if (userNameEditView == null) {
        break missingId;
      }

      id = R.id.user_phone_edit_layout;
      LinearLayout userPhoneEditLayout = rootView.findViewById(id);
      if (userPhoneEditLayout == null) {
        break missingId;
      }

      id = R.id.user_phone_edit_view;
      TextView userPhoneEditView = rootView.findViewById(id);
      if (userPhoneEditView == null) {
        break missingId;
      }

      id = R.id.user_photo_layout;
      LinearLayout userPhotoLayout = rootView.findViewById(id);
      if (userPhotoLayout == null) {
        break missingId;
      }

      id = R.id.user_sex_edit_layout;
      LinearLayout userSexEditLayout = rootView.findViewById(id);
      if (userSexEditLayout == null) {
        break missingId;
      }

      id = R.id.user_sex_edit_view;
      TextView userSexEditView = rootView.findViewById(id);
      if (userSexEditView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new ActivityUserEditBinding((LinearLayout) rootView, editUserImageView,
          userCityEditLayout, userCityEditView, userDateEditLayout, userDateEditView,
          userNameEditLayout, userNameEditView, userPhoneEditLayout, userPhoneEditView,
          userPhotoLayout, userSexEditLayout, userSexEditView);
    }
    // Reached only after a break, so id names a real missing view, e.g.
    // "com.pelrolia.ev:id/user_sex_edit_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which ID is reported when several are absent; with both
    // user_city_edit_view and user_sex_edit_view missing, the message names user_city_edit_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
