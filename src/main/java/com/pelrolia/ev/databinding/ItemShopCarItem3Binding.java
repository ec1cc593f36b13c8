/*
 * Binds item_shop_car_item3: a ConstraintLayout root with a RunTimeTv, a Button, a NiceImageView
 * and four TextViews. Instances come only from bind, called directly or through inflate. bind
 * checks the seven ids in order and builds the binding only when all are found; otherwise it
 * throws with the first missing id's name. The ids item_content, item_image, item_money,
 * save_count_tv and sku_content_tv also appear in ItemShopCarItem2Binding, and go_service_commit
 * and go_service_look also appear in ItemServiceViewBinding.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.RunTimeTv;
import com.shehuan.niv.NiceImageView;

public final class ItemShopCarItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RunTimeTv here, while the same id is a Button in ItemServiceViewBinding. If the view
   * found under this id in this layout is not a RunTimeTv, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RunTimeTv goServiceCommit;

  @NonNull
  public final Button goServiceLook;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final NiceImageView itemImage;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView saveCountTv;

  @NonNull
  public final TextView skuContentTv;

  private ItemShopCarItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RunTimeTv goServiceCommit, @NonNull Button goServiceLook,
      @NonNull TextView itemContent, @NonNull NiceImageView itemImage,
      @NonNull TextView itemMoney, @NonNull TextView saveCountTv,
      @NonNull TextView skuContentTv) {
    this.rootView = rootView;
    this.goServiceCommit = goServiceCommit;
    this.goServiceLook = goServiceLook;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemMoney = itemMoney;
    this.saveCountTv = saveCountTv;
    this.skuContentTv = skuContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCarItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCarItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that bind receives the new root. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_shop_car_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCarItem3Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The RunTimeTv is checked first. If it is missing, id stays at R.id.go_service_commit and
      // the message names it.
      id = R.id.go_service_commit;
      RunTimeTv goServiceCommit = rootView.findViewById(id);
      if (goServiceCommit == null) {
        break missingId;
      }

      id = R.id.go_service_look;
      Button goServiceLook = rootView.findViewById(id);
      if (goServiceLook == null) {
        break missingId;
      }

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

      return new ItemShopCarItem3Binding((ConstraintLayout) rootView, goServiceCommit,
          goServiceLook, itemContent, itemImage, itemMoney, saveCountTv, skuContentTv);
    }
    // Turns the last id tried into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
