/*
 * Binds the activity_forget_password layout: the inflate methods inflate it and hand the root to
 * bind, which must find eighteen views by id before it builds an instance. Those views cover the
 * account, code and two password inputs, each with its own icon and FrameLayout, plus a background
 * image, an error text, the forgetBtn button, the TimeTextView getCodeBtn and two showPasswordIv
 * images. The instance then exposes each view as a final field and the ConstraintLayout root
 * through getRoot.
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
import com.pelrolia.ev.ui.view.TimeTextView;

/**
 * Only bind creates instances, because the constructor is private, so every field of an existing
 * instance is non-null.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * The view passed to bind, after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is written once in the constructor and never reassigned; callers read
   * the views through these fields instead of calling findViewById again.
   */
  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final ImageView accountEditIcon;

  @NonNull
  public final FrameLayout accountEditLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView codeEditIcon;

  @NonNull
  public final FrameLayout codeEditLayout;

  @NonNull
  public final TextView erroTv;

  @NonNull
  public final Button forgetBtn;

  @NonNull
  public final TimeTextView getCodeBtn;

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

  @NonNull
  public final ImageView showPasswordIv;

  @NonNull
  public final ImageView showPasswordIv2;

  /**
   * Copies its nineteen arguments into fields without checks, since bind has already rejected any
   * null.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountEdit, @NonNull ImageView accountEditIcon,
      @NonNull FrameLayout accountEditLayout, @NonNull ImageView bgImage,
      @NonNull EditText codeEdit, @NonNull ImageView codeEditIcon,
      @NonNull FrameLayout codeEditLayout, @NonNull TextView erroTv, @NonNull Button forgetBtn,
      @NonNull TimeTextView getCodeBtn, @NonNull EditText passwordEdit,
      @NonNull EditText passwordEdit2, @NonNull FrameLayout passwordEditLayout,
      @NonNull FrameLayout passwordEditLayout2, @NonNull ImageView passwordIcon,
      @NonNull ImageView passwordIcon2, @NonNull ImageView showPasswordIv,
      @NonNull ImageView showPasswordIv2) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.accountEditIcon = accountEditIcon;
    this.accountEditLayout = accountEditLayout;
    this.bgImage = bgImage;
    this.codeEdit = codeEdit;
    this.codeEditIcon = codeEditIcon;
    this.codeEditLayout = codeEditLayout;
    this.erroTv = erroTv;
    this.forgetBtn = forgetBtn;
    this.getCodeBtn = getCodeBtn;
    this.passwordEdit = passwordEdit;
    this.passwordEdit2 = passwordEdit2;
    this.passwordEditLayout = passwordEditLayout;
    this.passwordEditLayout2 = passwordEditLayout2;
    this.passwordIcon = passwordIcon;
    this.passwordIcon2 = passwordIcon2;
    this.showPasswordIv = showPasswordIv;
    this.showPasswordIv2 = showPasswordIv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to create layout parameters for
    // the root, so the caller that adds getRoot to a view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the root is added to parent in the next
    // step, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Lookups run in field order from accountEdit to showPasswordIv2, and the first view
    // findViewById cannot find under rootView ends the block.
    missingId: {
      id = R.id.accountEdit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.accountEditIcon;
      ImageView accountEditIcon = rootView.findViewById(id);
      if (accountEditIcon == null) {
        break missingId;
      }

      id = R.id.accountEditLayout;
      FrameLayout accountEditLayout = rootView.findViewById(id);
      if (accountEditLayout == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeEditIcon;
      ImageView codeEditIcon = rootView.findViewById(id);
      if (codeEditIcon == null) {
        break missingId;
      }

      id = R.id.codeEditLayout;
      FrameLayout codeEditLayout = rootView.findViewById(id);
      if (codeEditLayout == null) {
        break missingId;
      }

      id = R.id.erroTv;
      TextView erroTv = rootView.findViewById(id);
      if (erroTv == null) {
        break missingId;
      }

      id = R.id.forgetBtn;
      Button forgetBtn = rootView.findViewById(id);
      if (forgetBtn == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      // TimeTextView is a project view class; if the view under this id has another class, the
      // assignment's cast throws ClassCastException instead of reaching the null check.
      TimeTextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      // The numbered fields are distinct ids: passwordEdit and passwordEdit2, like each icon and
      // layout pair, are looked up and required separately.
      id = R.id.passwordEdit2;
      EditText passwordEdit2 = rootView.findViewById(id);
      if (passwordEdit2 == null) {
        break missingId;
      }

      id = R.id.passwordEditLayout;
      FrameLayout passwordEditLayout = rootView.findViewById(id);
      if (passwordEditLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditLayout2;
      FrameLayout passwordEditLayout2 = rootView.findViewById(id);
      if (passwordEditLayout2 == null) {
        break missingId;
      }

      id = R.id.passwordIcon;
      ImageView passwordIcon = rootView.findViewById(id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.passwordIcon2;
      ImageView passwordIcon2 = rootView.findViewById(id);
      if (passwordIcon2 == null) {
        break missingId;
      }

      id = R.id.showPasswordIv;
      ImageView showPasswordIv = rootView.findViewById(id);
      if (showPasswordIv == null) {
        break missingId;
      }

      id = R.id.showPasswordIv2;
      ImageView showPasswordIv2 = rootView.findViewById(id);
      if (showPasswordIv2 == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. The cast requires the layout's root to be
      // a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, accountEdit,
          accountEditIcon, accountEditLayout, bgImage, codeEdit, codeEditIcon, codeEditLayout,
          erroTv, forgetBtn, getCodeBtn, passwordEdit, passwordEdit2, passwordEditLayout,
          passwordEditLayout2, passwordIcon, passwordIcon2, showPasswordIv, showPasswordIv2);
    }
    // For example, if the first four views are found but codeEdit is not, id is R.id.codeEdit, the
    // views after it are never searched, and the message ends with codeEdit's resource name, of
    // the form package:id/codeEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
