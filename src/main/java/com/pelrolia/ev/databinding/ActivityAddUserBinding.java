/*
 * Resolves the nine child views of the activity_add_user layout and keeps them in final fields.
 * The views are two input rows, each an EditText, an ImageView icon and a FrameLayout container,
 * plus a background image, a TimeTextView and a Button. inflate inflates the layout and hands its
 * root to bind. bind looks up each view by id, stops at the first absent one and throws with its
 * resource name, and otherwise constructs the binding. The order of the lookups fixes which id
 * gets reported when several are missing.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.TimeTextView;

public final class ActivityAddUserBinding implements ViewBinding {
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
  public final EditText codeEdit;

  @NonNull
  public final ImageView codeEditIcon;

  @NonNull
  public final FrameLayout codeEditLayout;

  /**
   * Typed as the app's TimeTextView, so the layout must declare that class for getCodeBtn. A plain
   * TextView there would throw ClassCastException in bind.
   */
  @NonNull
  public final TimeTextView getCodeBtn;

  @NonNull
  public final Button regBtn;

  private ActivityAddUserBinding(@NonNull ConstraintLayout rootView, @NonNull EditText accountEdit,
      @NonNull ImageView accountEditIcon, @NonNull FrameLayout accountEditLayout,
      @NonNull ImageView bgImage, @NonNull EditText codeEdit, @NonNull ImageView codeEditIcon,
      @NonNull FrameLayout codeEditLayout, @NonNull TimeTextView getCodeBtn,
      @NonNull Button regBtn) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.accountEditIcon = accountEditIcon;
    this.accountEditLayout = accountEditLayout;
    this.bgImage = bgImage;
    this.codeEdit = codeEdit;
    this.codeEditIcon = codeEditIcon;
    this.codeEditLayout = codeEditLayout;
    this.getCodeBtn = getCodeBtn;
    this.regBtn = regBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while still
    // returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    // Callers passing true must pass a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block with id unchanged. Views listed after
    // the missing one are never searched.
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

      id = R.id.bg_image;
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

      id = R.id.getCodeBtn;
      TimeTextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.regBtn;
      Button regBtn = rootView.findViewById(id);
      if (regBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast then requires the layout root to be a
      // ConstraintLayout.
      return new ActivityAddUserBinding((ConstraintLayout) rootView, accountEdit, accountEditIcon,
          accountEditLayout, bgImage, codeEdit, codeEditIcon, codeEditLayout, getCodeBtn, regBtn);
    }
    // Example: if codeEdit is missing, the four lookups before it pass, id holds R.id.codeEdit,
    // and the exception message ends with a name of the form package:id/codeEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
