/*
 * Wraps the item_shop_tab_view layout, whose root is itself the only TextView, so bind does no
 * child lookups. bind checks for null, casts the root and exposes it both as the root and as
 * titleTabTv1.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemShopTabViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final TextView titleTabTv1;

  private ItemShopTabViewBinding(@NonNull TextView rootView, @NonNull TextView titleTabTv1) {
    this.rootView = rootView;
    this.titleTabTv1 = titleTabTv1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_shop_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTabViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView titleTabTv1 = (TextView) rootView;

    return new ItemShopTabViewBinding((TextView) rootView, titleTabTv1);
  }
}
