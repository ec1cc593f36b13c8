/*
 * Binds the item_msg_list layout to typed fields. Each inflate method creates the ConstraintLayout
 * root and calls bind. bind resolves six child views by ID, in field order, and passes them to the
 * private constructor. A NullPointerException that names the first missing ID ends binding when a
 * required view is absent. All fields are final and @NonNull, so code using them needs no null
 * checks after bind returns.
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

public final class ItemMsgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDateTv;

  @NonNull
  public final CircleImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView msgCount;

  /**
   * Typed as plain View, so bind accepts any kind of view with the ID msg_item_noread.
   */
  @NonNull
  public final View msgItemNoread;

  private ItemMsgListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemContent,
      @NonNull TextView itemDateTv, @NonNull CircleImageView itemImage,
      @NonNull TextView itemTitle, @NonNull TextView msgCount, @NonNull View msgItemNoread) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemDateTv = itemDateTv;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.msgCount = msgCount;
    this.msgItemNoread = msgItemNoread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached. It is added to parent below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as item_content, itemDateTv, item_image, item_title, msg_count,
      // msg_item_noread. For example, if item_title is the first ID with no view, the error names
      // item_title and the last two are never searched.
      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemDateTv;
      TextView itemDateTv = rootView.findViewById(id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_image;
      // The view found under item_image must be a CircleImageView. Any other type fails the
      // assignment with ClassCastException and not with the missing-view error.
      CircleImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.msg_count;
      TextView msgCount = rootView.findViewById(id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.msg_item_noread;
      View msgItemNoread = rootView.findViewById(id);
      if (msgItemNoread == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemMsgListBinding((ConstraintLayout) rootView, itemContent, itemDateTv,
          itemImage, itemTitle, msgCount, msgItemNoread);
    }
    // Built only after a break, from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
