/*
 * Binds the item_upimage_list layout, a ConstraintLayout root that holds two ImageViews. inflate
 * builds the layout and passes its root to bind. bind finds both images by id and builds the
 * binding only if both exist; otherwise it throws with the missing id's resource name.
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

public final class ItemUpimageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemImage;

  private ItemUpimageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemDelete,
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
  public static ItemUpimageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpimageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_upimage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpimageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order decides the error message: if both views are missing, item_delete is the one
      // reported because it is checked first.
      id = R.id.item_delete;
      ImageView itemDelete = (ImageView) rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemUpimageListBinding((ConstraintLayout) rootView, itemDelete, itemImage);
    }
    // id still holds the id whose lookup returned null, and it is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
