/*
 * Inflates the item_userimage layout and holds typed references to its ConstraintLayout root and
 * two ImageViews. Both inflate overloads end in bind, which finds each child by ID and only then
 * calls the private constructor. An instance therefore exists only after both lookups succeed.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemUserimageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemImage;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ItemUserimageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemDelete,
      @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which bind needs;
    // the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_userimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserimageBinding bind(@NonNull View rootView) {
    // A missing view breaks out so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemUserimageBinding((ConstraintLayout) rootView, itemDelete, itemImage);
    }
    // id still holds the first failed lookup, so only that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
