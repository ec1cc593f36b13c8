/*
 * Holds typed references to the template_snack_bar layout: a ConstraintLayout root with an
 * AppCompatTextView description and an ImageView snackExit. bind builds the holder only when both
 * views are found; otherwise it throws an exception naming the missing id.
 */
package com.solsalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solsalix.template.R;

public final class TemplateSnackBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView snackDesc;

  @NonNull
  public final ImageView snackExit;

  private TemplateSnackBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView snackDesc, @NonNull ImageView snackExit) {
    this.rootView = rootView;
    this.snackDesc = snackDesc;
    this.snackExit = snackExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; passing attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.template_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSnackBarBinding bind(@NonNull View rootView) {
    int id;
    // snack_desc is looked up before snack_exit, and id always holds the id of the current lookup
    // so the exception can name it.
    missingId: {
      id = R.id.snack_desc;
      // The view under snack_desc must be an AppCompatTextView; a plain TextView there would throw
      // ClassCastException on this assignment.
      AppCompatTextView snackDesc = rootView.findViewById(id);
      if (snackDesc == null) {
        break missingId;
      }

      id = R.id.snack_exit;
      ImageView snackExit = rootView.findViewById(id);
      if (snackExit == null) {
        break missingId;
      }

      return new TemplateSnackBarBinding((ConstraintLayout) rootView, snackDesc, snackExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
