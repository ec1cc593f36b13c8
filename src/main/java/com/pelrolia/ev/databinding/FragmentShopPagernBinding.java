/*
 * Binds fragment_shop_pagern, a ConstraintLayout root with a Banner, a FrameLayout, an indicator
 * LinearLayout, a SmartRefreshLayout and a RecyclerView, to typed fields. Both inflate overloads
 * hand the new root to bind. bind looks the five views up in declaration order and throws a
 * NullPointerException with the resource name of the first id that yields null. A binding
 * therefore exists only once all five are found, and no field is ever null.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentShopPagernBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with findViewById on the root, which searches the whole subtree, so bind does not check
   * where the banner sits relative to bannerLayout.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView shopProListView;

  private FragmentShopPagernBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerLayout, @NonNull LinearLayout llIndicator,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView shopProListView) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.llIndicator = llIndicator;
    this.refreshLayout = refreshLayout;
    this.shopProListView = shopProListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopPagernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopPagernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false makes the inflater return the
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_shop_pagern, parent, false);
    if (attachToParent) {
      // Reached only when attaching was requested, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopPagernBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shop_pro_list_view;
      RecyclerView shopProListView = rootView.findViewById(id);
      if (shopProListView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentShopPagernBinding((ConstraintLayout) rootView, banner, bannerLayout,
          llIndicator, refreshLayout, shopProListView);
    }
    // id holds the first failed lookup; for example, with banner_layout absent, ll_indicator,
    // refreshLayout and shop_pro_list_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
