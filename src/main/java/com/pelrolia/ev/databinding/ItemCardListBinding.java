/*
 * Binds the item_card_list layout, whose ConstraintLayout root holds eight required children: five
 * TextViews, an ImageView, a LinearLayout and a plain View. Both inflate overloads end in bind,
 * which finds every child by ID in the order data_tv to title_name. It constructs the binding only
 * when all eight exist, so the public fields are never null.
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

public final class ItemCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView endImage;

  /**
   * A LinearLayout inside the bound tree; none of its own children are bound here, so they must be
   * found through it.
   */
  @NonNull
  public final LinearLayout itemBgLayout;

  /**
   * Plain View type, so any view class at jiage_line satisfies bind.
   */
  @NonNull
  public final View jiageLine;

  @NonNull
  public final TextView jiageTv;

  @NonNull
  public final TextView jiageTvTis;

  @NonNull
  public final TextView titleName;

  private ItemCardListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dataTv,
      @NonNull TextView descTv, @NonNull ImageView endImage,
      @NonNull LinearLayout itemBgLayout, @NonNull View jiageLine, @NonNull TextView jiageTv,
      @NonNull TextView jiageTvTis, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.dataTv = dataTv;
    this.descTv = descTv;
    this.endImage = endImage;
    this.itemBgLayout = itemBgLayout;
    this.jiageLine = jiageLine;
    this.jiageTv = jiageTv;
    this.jiageTvTis = jiageTvTis;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form of inflate with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's own root, which bind needs to cast.
    // addView then attaches it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left at that ID. For example, if only jiage_tv_tis is
    // missing, the six earlier lookups succeed, title_name is never looked up, and jiage_tv_tis is
    // reported.
    missingId: {
      id = R.id.data_tv;
      TextView dataTv = rootView.findViewById(id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.end_image;
      ImageView endImage = rootView.findViewById(id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.item_bg_layout;
      LinearLayout itemBgLayout = rootView.findViewById(id);
      if (itemBgLayout == null) {
        break missingId;
      }

      id = R.id.jiage_line;
      View jiageLine = rootView.findViewById(id);
      if (jiageLine == null) {
        break missingId;
      }

      id = R.id.jiage_tv;
      TextView jiageTv = rootView.findViewById(id);
      if (jiageTv == null) {
        break missingId;
      }

      id = R.id.jiage_tv_tis;
      TextView jiageTvTis = rootView.findViewById(id);
      if (jiageTvTis == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      return new ItemCardListBinding((ConstraintLayout) rootView, dataTv, descTv, endImage,
          itemBgLayout, jiageLine, jiageTv, jiageTvTis, titleName);
    }
    // Converts the failing ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
