/*
 * Binds item_shop_car_item2: a ConstraintLayout root with five TextViews, a NiceImageView, an
 * ImageView and a LinearLayout, which callers read and write directly. An instance can only be
 * created by bind, which the inflate overloads call after inflating. bind resolves the eight ids
 * in order and throws, naming the first one absent, so all public fields are non-null once an
 * instance exists.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.shehuan.niv.NiceImageView;

public final class ItemShopCarItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final NiceImageView itemImage;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView makeShopView;

  @NonNull
  public final TextView saveCountTv;

  /**
   * selectMakeImage and selectMakeLayout are separate fields. Each is found by searching the whole
   * root, so the image need not be a direct child of the layout.
   */
  @NonNull
  public final ImageView selectMakeImage;

  @NonNull
  public final LinearLayout selectMakeLayout;

  @NonNull
  public final TextView skuContentTv;

  private ItemShopCarItem2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView itemContent,
      @NonNull NiceImageView itemImage, @NonNull TextView itemMoney,
      @NonNull TextView makeShopView, @NonNull TextView saveCountTv,
      @NonNull ImageView selectMakeImage, @NonNull LinearLayout selectMakeLayout,
      @NonNull TextView skuContentTv) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemMoney = itemMoney;
    this.makeShopView = makeShopView;
    this.saveCountTv = saveCountTv;
    this.selectMakeImage = selectMakeImage;
    this.selectMakeLayout = selectMakeLayout;
    this.skuContentTv = skuContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root neither joins a view hierarchy nor takes layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. Attaching during inflate would return
    // the parent rather than the new root that bind expects.
    View root = inflater.inflate(R.layout.item_shop_car_item2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarItem2Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // E.g. if select_make_image is absent, the first five lookups succeed and id is then set to
      // R.id.select_make_image. The break skips the return, and the exception names that id.
      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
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

      id = R.id.make_shop_view;
      TextView makeShopView = rootView.findViewById(id);
      if (makeShopView == null) {
        break missingId;
      }

      id = R.id.save_count_tv;
      TextView saveCountTv = rootView.findViewById(id);
      if (saveCountTv == null) {
        break missingId;
      }

      id = R.id.select_make_image;
      ImageView selectMakeImage = rootView.findViewById(id);
      if (selectMakeImage == null) {
        break missingId;
      }

      id = R.id.select_make_layout;
      LinearLayout selectMakeLayout = rootView.findViewById(id);
      if (selectMakeLayout == null) {
        break missingId;
      }

      id = R.id.sku_content_tv;
      TextView skuContentTv = rootView.findViewById(id);
      if (skuContentTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding exists.
      return new ItemShopCarItem2Binding((ConstraintLayout) rootView, itemContent, itemImage,
          itemMoney, makeShopView, saveCountTv, selectMakeImage, selectMakeLayout, skuContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
