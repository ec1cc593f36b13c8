/*
 * Holds direct references to every view of a layout with three text entry fields, each with an
 * icon and a FrameLayout wrapper, plus a background image, an error text view and a button.
 * inflate builds the view tree and hands it to bind. bind resolves all twelve child views by id in
 * a fixed order and either returns a fully populated holder or throws, naming the first id it
 * could not find. Nothing is kept between calls: each bind produces a new, independent holder over
 * the given tree.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

/**
 * Every field is final and set once in the private constructor, so a holder keeps pointing at the
 * views of the tree it was bound to.
 */
public final class ActivityUpdataPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final ImageView accountEditIcon;

  @NonNull
  public final FrameLayout accountEditLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView erroTv;

  @NonNull
  public final Button forgetBtn;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText passwordEdit2;

  @NonNull
  public final FrameLayout passwordEditLayout;

  @NonNull
  public final FrameLayout passwordEditLayout2;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView passwordIcon2;

  /**
   * Private, so instances come only from bind, which has already checked that none of the twelve
   * views is null.
   */
  private ActivityUpdataPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountEdit, @NonNull ImageView accountEditIcon,
      @NonNull FrameLayout accountEditLayout, @NonNull ImageView bgImage, @NonNull TextView erroTv,
      @NonNull Button forgetBtn, @NonNull EditText passwordEdit, @NonNull EditText passwordEdit2,
      @NonNull FrameLayout passwordEditLayout, @NonNull FrameLayout passwordEditLayout2,
      @NonNull ImageView passwordIcon, @NonNull ImageView passwordIcon2) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.accountEditIcon = accountEditIcon;
    this.accountEditLayout = accountEditLayout;
    this.bgImage = bgImage;
    this.erroTv = erroTv;
    this.forgetBtn = forgetBtn;
    this.passwordEdit = passwordEdit;
    this.passwordEdit2 = passwordEdit2;
    this.passwordEditLayout = passwordEditLayout;
    this.passwordEditLayout2 = passwordEditLayout2;
    this.passwordIcon = passwordIcon;
    this.passwordIcon2 = passwordIcon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root rather than
    // the parent. When attaching is requested, it is done separately through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_updata_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order. When several ids are absent, only the first in this order is
    // reported: if both bg_image and password_icon are missing, the exception names bg_image.
    missingId: {
      id = R.id.account_edit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.account_edit_icon;
      ImageView accountEditIcon = rootView.findViewById(id);
      if (accountEditIcon == null) {
        break missingId;
      }

      id = R.id.account_edit_layout;
      FrameLayout accountEditLayout = rootView.findViewById(id);
      if (accountEditLayout == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.erro_tv;
      TextView erroTv = rootView.findViewById(id);
      if (erroTv == null) {
        break missingId;
      }

      id = R.id.forget_btn;
      Button forgetBtn = rootView.findViewById(id);
      if (forgetBtn == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_edit2;
      EditText passwordEdit2 = rootView.findViewById(id);
      if (passwordEdit2 == null) {
        break missingId;
      }

      id = R.id.password_edit_layout;
      FrameLayout passwordEditLayout = rootView.findViewById(id);
      if (passwordEditLayout == null) {
        break missingId;
      }

      id = R.id.password_edit_layout2;
      FrameLayout passwordEditLayout2 = rootView.findViewById(id);
      if (passwordEditLayout2 == null) {
        break missingId;
      }

      id = R.id.password_icon;
      ImageView passwordIcon = rootView.findViewById(id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.password_icon2;
      ImageView passwordIcon2 = rootView.findViewById(id);
      if (passwordIcon2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityUpdataPasswordBinding((ConstraintLayout) rootView, accountEdit,
          accountEditIcon, accountEditLayout, bgImage, erroTv, forgetBtn, passwordEdit,
          passwordEdit2, passwordEditLayout, passwordEditLayout2, passwordIcon, passwordIcon2);
    }
    // Converts the failing id into its readable resource name, for example one ending in
    // id/password_edit2, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
