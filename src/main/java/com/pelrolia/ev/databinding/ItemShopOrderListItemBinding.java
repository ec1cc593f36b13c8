/*
 * Wraps one inflated item_shop_order_list_item layout: a ConstraintLayout root with content,
 * count, money and sku TextViews and a NiceImageView image. The two inflate overloads build the
 * tree and pass it to bind, which finds the five children in order and builds the binding only
 * when all are present. Its fields use a subset of the names in ItemShopCarItemBinding, and each
 * is bound to this layout's own views.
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

import com.pelrolia.ev.R;
import com.shehuan.niv.NiceImageView;

public final class ItemShopOrderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCountTv;

  /**
   * Typed as NiceImageView, so the view at item_image must be that class or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NiceImageView itemImage;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView skuContentTv;

  private ItemShopOrderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContent, @NonNull TextView itemCountTv,
      @NonNull NiceImageView itemImage, @NonNull TextView itemMoney,
      @NonNull TextView skuContentTv) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemCountTv = itemCountTv;
    this.itemImage = itemImage;
    this.itemMoney = itemMoney;
    this.skuContentTv = skuContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view joins it through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOrderListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, and a null breaks out of the block. If sku_content_tv is
    // the only missing view, the four earlier lookups succeed and id is left at the sku_content_tv
    // id for the message.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_count_tv;
      TextView itemCountTv = rootView.findViewById(id);
      if (itemCountTv == null) {
        break missingId;
      }

      id = R.id.item_image;
      NiceImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_money;
      TextView itemMoney = rootView.findViewById(id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.sku_content_tv;
      TextView skuContentTv = rootView.findViewById(id);
      if (skuContentTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ItemShopOrderListItemBinding((ConstraintLayout) rootView, itemContent, itemCountTv,
          itemImage, itemMoney, skuContentTv);
    }
    // Converts the id of the first missing view into its resource name, so the
    // NullPointerException points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
