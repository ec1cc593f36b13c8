/*
 * Binds the comment_sc_item layout, a ConstraintLayout root with detailstfollowTv, content, date
 * and title texts and an image, exposed as final public fields. inflate creates the tree, attaches
 * it only on request, and passes the root to bind. bind resolves detailstfollow_tv, item_content,
 * item_date, item_image and item_title in that order. It throws a NullPointerException naming the
 * first one it cannot find. Calling bind on an existing root skips inflation, so an already built
 * view can be bound again.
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

public final class CommentScItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailstfollowTv;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  private CommentScItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailstfollowTv, @NonNull TextView itemContent, @NonNull TextView itemDate,
      @NonNull ImageView itemImage, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.detailstfollowTv = detailstfollowTv;
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentScItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater returns the root without parent-derived layout parameters.
    // The three-argument form supplies a parent for those parameters and still returns the view
    // unattached when attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentScItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_sc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentScItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detailstfollow_tv;
      TextView detailstfollowTv = rootView.findViewById(id);
      if (detailstfollowTv == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // item_title is also an id in air_item_new_view. Each binding searches only its own root and
      // descendants, so the shared id does not clash.
      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Arguments go in constructor order, which matches the lookup order. The cast requires a
      // ConstraintLayout root.
      return new CommentScItemBinding((ConstraintLayout) rootView, detailstfollowTv, itemContent,
          itemDate, itemImage, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
