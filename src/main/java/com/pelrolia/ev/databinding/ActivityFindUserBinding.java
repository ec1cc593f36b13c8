/*
 * Binds the activity_find_user layout: the inflate methods inflate it and pass the root to bind,
 * which requires five views by id and wraps them, together with a LinearLayout root, in an
 * immutable instance.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;

/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * has succeeded.
 */
public final class ActivityFindUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FindButton addUsersBtn;

  @NonNull
  public final LinearLayout addUsersLayout;

  @NonNull
  public final EditText findUserEdit;

  @NonNull
  public final CircleImageView itemImage;

  @NonNull
  public final TextView itemName;

  private ActivityFindUserBinding(@NonNull LinearLayout rootView, @NonNull FindButton addUsersBtn,
      @NonNull LinearLayout addUsersLayout, @NonNull EditText findUserEdit,
      @NonNull CircleImageView itemImage, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.addUsersBtn = addUsersBtn;
    this.addUsersLayout = addUsersLayout;
    this.findUserEdit = findUserEdit;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The attaching step that follows needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindUserBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Lookups run from addUsersBtn to itemName and stop at the first miss. For example, with
    // findUserEdit absent, itemImage and itemName are never searched and the error names
    // findUserEdit.
    missingId: {
      id = R.id.addUsersBtn;
      // FindButton is a project view class; a view under this id of another class makes the
      // assignment fail with ClassCastException rather than a null.
      FindButton addUsersBtn = rootView.findViewById(id);
      if (addUsersBtn == null) {
        break missingId;
      }

      id = R.id.addUsersLayout;
      LinearLayout addUsersLayout = rootView.findViewById(id);
      if (addUsersLayout == null) {
        break missingId;
      }

      id = R.id.findUserEdit;
      EditText findUserEdit = rootView.findViewById(id);
      if (findUserEdit == null) {
        break missingId;
      }

      id = R.id.itemImage;
      CircleImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // All five locals are non-null here, and the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityFindUserBinding((LinearLayout) rootView, addUsersBtn, addUsersLayout,
          findUserEdit, itemImage, itemName);
    }
    // Turns the id that caused the early exit into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
