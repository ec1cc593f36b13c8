/*
 * Wraps one inflated item_shop_list_item layout whose root is a LinearLayout, exposing its content
 * TextView, YLCircleImageView image, money TextView and type TextView. inflate creates the tree
 * and bind finds the four children by id, so a returned binding always has all four set. Otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.library.YLCircleImageView;
import com.pelrolia.ev.R;

public final class ItemShopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final YLCircleImageView itemImage;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemType;

  /**
   * Private, so bind is the only path to an instance and every field passed here is already
   * non-null.
   */
  private ItemShopListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
      @NonNull YLCircleImageView itemImage, @NonNull TextView itemMoney,
      @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemMoney = itemMoney;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for it, while attachToRoot false
    // defers attaching to the addView call below.
    View root = inflater.inflate(R.layout.item_shop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If item_image is missing, item_content is found first, then id becomes the item_image id and
    // the break leads to the exception naming it.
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

      // The cast requires the bound view to be this layout's LinearLayout root; a ConstraintLayout
      // root would throw a ClassCastException here.
      return new ItemShopListItemBinding((LinearLayout) rootView, itemContent, itemImage, itemMoney,
          itemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
