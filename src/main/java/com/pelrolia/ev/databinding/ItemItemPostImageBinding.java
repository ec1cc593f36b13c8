/*
 * Binds the item_item_post_image layout, whose ConstraintLayout root holds one ImageView with ID
 * item_image. inflate builds the tree and passes it to bind, which finds the image, casts the root
 * and returns the binding. If the image is absent, a NullPointerException names its ID.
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

public final class ItemItemPostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  private ItemItemPostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the ConstraintLayout root and not the parent.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_item_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemPostImageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can report nothing but item_image.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // Binding any root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemItemPostImageBinding((ConstraintLayout) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
