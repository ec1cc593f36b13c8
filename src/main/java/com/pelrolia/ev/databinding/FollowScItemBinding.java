/*
 * Gives typed access to the six views of the follow_sc_item layout: a follow text, content, date
 * and title texts, and two circular images. The inflate overloads inflate the layout and forward
 * its root to bind. bind looks up each child in a fixed order and builds an instance only when all
 * six exist. The root must be a ConstraintLayout.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;
import com.pelrolia.ev.R;

public final class FollowScItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailstfollowTv;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  /**
   * itemImage and userTypeImage are both CircleImageView and are found under separate ids, so they
   * are independent views.
   */
  @NonNull
  public final CircleImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final CircleImageView userTypeImage;

  private FollowScItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailstfollowTv, @NonNull TextView itemContent,
      @NonNull TextView itemDate, @NonNull CircleImageView itemImage,
      @NonNull TextView itemTitle, @NonNull CircleImageView userTypeImage) {
    this.rootView = rootView;
    this.detailstfollowTv = detailstfollowTv;
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.userTypeImage = userTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowScItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowScItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.follow_sc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowScItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in field order; the first absent id ends the chain and is the one reported.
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
      CircleImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The lookup order makes userTypeImage the last view checked, so a layout missing only this
      // view still reaches the error path.
      id = R.id.userTypeImage;
      CircleImageView userTypeImage = rootView.findViewById(id);
      if (userTypeImage == null) {
        break missingId;
      }

      // All six children are non-null here, and the root is cast to ConstraintLayout.
      return new FollowScItemBinding((ConstraintLayout) rootView, detailstfollowTv, itemContent,
          itemDate, itemImage, itemTitle, userTypeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing item_date stops the chain before item_image, item_title and
    // userTypeImage are looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
