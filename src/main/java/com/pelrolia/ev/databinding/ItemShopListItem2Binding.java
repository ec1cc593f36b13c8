/*
 * Wraps one inflated item_shop_list_item_2 layout: a ConstraintLayout root holding a content
 * TextView, a YLCircleImageView image, a money TextView and a type TextView. inflate creates the
 * view tree and bind finds the four children by id, returning a binding only when all of them
 * exist. It has the same field names as ItemShopListItemBinding, but its root is a
 * ConstraintLayout rather than a LinearLayout.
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

import com.android.library.YLCircleImageView;
import com.pelrolia.ev.R;

public final class ItemShopListItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final YLCircleImageView itemImage;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemType;

  private ItemShopListItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContent, @NonNull YLCircleImageView itemImage,
      @NonNull TextView itemMoney, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemMoney = itemMoney;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can produce fitting layout params; attaching is done
    // separately by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_list_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopListItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the first null leaves that id for the message. For
    // example, if item_content and item_image exist but item_money does not, the message names
    // item_money and the later item_type check is skipped.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_image;
      YLCircleImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_money;
      TextView itemMoney = rootView.findViewById(id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = rootView.findViewById(id);
      if (itemType == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, so a root inflated for the LinearLayout-rooted
      // list item would fail here.
      return new ItemShopListItem2Binding((ConstraintLayout) rootView, itemContent, itemImage,
          itemMoney, itemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
