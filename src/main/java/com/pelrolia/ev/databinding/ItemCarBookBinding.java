/*
 * Binds the item_car_book layout: inflate builds a ConstraintLayout tree and passes it to bind,
 * which finds the item_book_image ImageView and the item_book_name TextView and stores them with
 * the root.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemCarBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBookImage;

  @NonNull
  public final TextView itemBookName;

  private ItemCarBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemBookImage,
      @NonNull TextView itemBookName) {
    this.rootView = rootView;
    this.itemBookImage = itemBookImage;
    this.itemBookName = itemBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root rather than the
    // parent. Attaching is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_car_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBookBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If item_book_image is missing, the first check breaks out, item_book_name is skipped, and id
    // still holds item_book_image for the message.
    missingId: {
      id = R.id.item_book_image;
      ImageView itemBookImage = rootView.findViewById(id);
      if (itemBookImage == null) {
        break missingId;
      }

      id = R.id.item_book_name;
      TextView itemBookName = rootView.findViewById(id);
      if (itemBookName == null) {
        break missingId;
      }

      return new ItemCarBookBinding((ConstraintLayout) rootView, itemBookImage, itemBookName);
    }
    // Reached only through a break; the resource name of id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
