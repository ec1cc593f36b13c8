/*
 * Binds the views of the activity_car_uinstll layout to typed final fields: two input rows (each
 * an edit field, an icon and a frame), a TimeTextView and a next button. Callers can inflate,
 * which builds the view tree and then hands it to bind. They can also call bind on an existing
 * tree. Either way bind resolves each id once, so later code reads fields instead of searching the
 * tree.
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

public final class ActivityCarUinstllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final ImageView accountEditIcon;

  @NonNull
  public final FrameLayout accountEditLayout;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView codeEditIcon;

  @NonNull
  public final FrameLayout codeEditLayout;

  @NonNull
  public final TimeTextView getCodeBtn;

  @NonNull
  public final Button nextBtn;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityCarUinstllBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountEdit, @NonNull ImageView accountEditIcon,
      @NonNull FrameLayout accountEditLayout, @NonNull EditText codeEdit,
      @NonNull ImageView codeEditIcon, @NonNull FrameLayout codeEditLayout,
      @NonNull TimeTextView getCodeBtn, @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.accountEditIcon = accountEditIcon;
    this.accountEditLayout = accountEditLayout;
    this.codeEdit = codeEdit;
    this.codeEditIcon = codeEditIcon;
    this.codeEditLayout = codeEditLayout;
    this.getCodeBtn = getCodeBtn;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarUinstllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarUinstllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching is done
    // by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_car_uinstll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarUinstllBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the error message then names.
    int id;
    // Lookups run in layout order and the first null breaks out; for example, if account_edit is
    // found but account_edit_icon is not, id is R.id.account_edit_icon when the block is left.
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

      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_edit_icon;
      ImageView codeEditIcon = rootView.findViewById(id);
      if (codeEditIcon == null) {
        break missingId;
      }

      id = R.id.code_edit_layout;
      FrameLayout codeEditLayout = rootView.findViewById(id);
      if (codeEditLayout == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      TimeTextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ActivityCarUinstllBinding((ConstraintLayout) rootView, accountEdit, accountEditIcon,
          accountEditLayout, codeEdit, codeEditIcon, codeEditLayout, getCodeBtn, nextBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
