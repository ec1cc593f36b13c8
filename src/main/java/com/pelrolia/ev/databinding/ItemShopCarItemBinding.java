/*
 * Wraps one inflated item_shop_car_item layout and holds typed references to its twelve child
 * views, so callers reach them without repeated lookups. Both inflate overloads create the view
 * tree and pass it to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only after all of them are found, so a binding exists only when all twelve views are
 * present. getRoot gives the top ConstraintLayout for the caller to place in a hierarchy, and the
 * public final fields give the children.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.shehuan.niv.NiceImageView;

public final class ItemShopCarItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the layout's top view through
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from the lookups in bind, so
   * it refers to the same view for the binding's whole life.
   */
  @NonNull
  public final TextView countAdd;

  @NonNull
  public final TextView countSub;

  @NonNull
  public final CheckBox isSeleceView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCountTv;

  @NonNull
  public final NiceImageView itemImage;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final LinearLayout itemMoneyLayout;

  @NonNull
  public final LinearLayout itemcountLayout;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final TextView saveCountTv;

  @NonNull
  public final TextView skuContentTv;

  /**
   * Private, so bind is the only way to get an instance; the constructor only stores references
   * that bind has already checked for null.
   */
  private ItemShopCarItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countAdd,
      @NonNull TextView countSub, @NonNull CheckBox isSeleceView, @NonNull TextView itemContent,
      @NonNull TextView itemCountTv, @NonNull NiceImageView itemImage, @NonNull TextView itemMoney,
      @NonNull LinearLayout itemMoneyLayout, @NonNull LinearLayout itemcountLayout,
      @NonNull LinearLayout resetLayout, @NonNull TextView saveCountTv,
      @NonNull TextView skuContentTv) {
    this.rootView = rootView;
    this.countAdd = countAdd;
    this.countSub = countSub;
    this.isSeleceView = isSeleceView;
    this.itemContent = itemContent;
    this.itemCountTv = itemCountTv;
    this.itemImage = itemImage;
    this.itemMoney = itemMoney;
    this.itemMoneyLayout = itemMoneyLayout;
    this.itemcountLayout = itemcountLayout;
    this.resetLayout = resetLayout;
    this.saveCountTv = saveCountTv;
    this.skuContentTv = skuContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemShopCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params that suit it, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_shop_car_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the top view of this layout, and it must be a ConstraintLayout; any
   * other root type fails the cast at construction with a ClassCastException.
   */
  @NonNull
  public static ItemShopCarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out of this labeled block on the first null and skips the return, so
    // control reaches the throw only when a view is missing. Because id is set before each lookup,
    // after a break it holds the id of that first missing view. For example, if is_selece_view is
    // absent, count_add and count_sub are found, id becomes the is_selece_view id, and the error
    // names it.
    missingId: {
      id = R.id.count_add;
      // findViewById searches rootView and all its descendants, so each child may sit at any depth
      // in the layout.
      TextView countAdd = rootView.findViewById(id);
      if (countAdd == null) {
        break missingId;
      }

      id = R.id.count_sub;
      TextView countSub = rootView.findViewById(id);
      if (countSub == null) {
        break missingId;
      }

      id = R.id.is_selece_view;
      CheckBox isSeleceView = rootView.findViewById(id);
      if (isSeleceView == null) {
        break missingId;
      }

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

      id = R.id.item_money_layout;
      LinearLayout itemMoneyLayout = rootView.findViewById(id);
      if (itemMoneyLayout == null) {
        break missingId;
      }

      id = R.id.itemcount_layout;
      LinearLayout itemcountLayout = rootView.findViewById(id);
      if (itemcountLayout == null) {
        break missingId;
      }

      id = R.id.reset_layout;
      LinearLayout resetLayout = rootView.findViewById(id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.save_count_tv;
      TextView saveCountTv = rootView.findViewById(id);
      if (saveCountTv == null) {
        break missingId;
      }

      id = R.id.sku_content_tv;
      TextView skuContentTv = rootView.findViewById(id);
      if (skuContentTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new ItemShopCarItemBinding((ConstraintLayout) rootView, countAdd, countSub,
          isSeleceView, itemContent, itemCountTv, itemImage, itemMoney, itemMoneyLayout,
          itemcountLayout, resetLayout, saveCountTv, skuContentTv);
    }
    // Turns the numeric id left by the break into its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
