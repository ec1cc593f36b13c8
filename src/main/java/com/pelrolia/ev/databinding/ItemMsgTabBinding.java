/*
 * Holds typed references to the views of the item_msg_tab layout, which has a ConstraintLayout
 * root and six required children. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by ID and only then calls the private constructor, so a returned
 * binding never has a null field. bind can also be called on a tree inflated elsewhere.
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

public final class ItemMsgTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View isReadFor;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDateTv;

  @NonNull
  public final CircleImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View msgItemNoread;

  private ItemMsgTabBinding(@NonNull ConstraintLayout rootView, @NonNull View isReadFor,
      @NonNull TextView itemContent, @NonNull TextView itemDateTv,
      @NonNull CircleImageView itemImage, @NonNull TextView itemTitle,
      @NonNull View msgItemNoread) {
    this.rootView = rootView;
    this.isReadFor = isReadFor;
    this.itemContent = itemContent;
    this.itemDateTv = itemDateTv;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.msgItemNoread = msgItemNoread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item's own root rather than
    // the parent. The parent is passed only so the root gets layout parameters suited to it, and
    // attaching is done just below.
    View root = inflater.inflate(R.layout.item_msg_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTabBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, while id still holds
    // the ID being looked up; that is how the error below names the exact view that is missing.
    missingId: {
      id = R.id.is_read_for;
      View isReadFor = rootView.findViewById(id);
      if (isReadFor == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_date_tv;
      TextView itemDateTv = rootView.findViewById(id);
      if (itemDateTv == null) {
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

      id = R.id.msg_item_noread;
      View msgItemNoread = rootView.findViewById(id);
      if (msgItemNoread == null) {
        break missingId;
      }

      return new ItemMsgTabBinding((ConstraintLayout) rootView, isReadFor, itemContent, itemDateTv,
          itemImage, itemTitle, msgItemNoread);
    }
    // Example: if is_read_for and item_content are found but item_date_tv is not, id equals
    // R.id.item_date_tv here, and the message ends with a resource name of the form
    // package:id/item_date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
