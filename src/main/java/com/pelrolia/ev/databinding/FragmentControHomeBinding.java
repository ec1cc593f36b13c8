/*
 * Wraps fragment_contro_home, exposing its ConstraintLayout root, a FrameLayout container and a
 * pull-to-refresh layout. The inflate overloads build the view tree and pass it to bind. bind
 * resolves each required view in a fixed order and throws on the first one it cannot find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentControHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homeCatPageLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentControHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeCatPageLayout, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.homeCatPageLayout = homeCatPageLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind must receive; the manual addView then attaches it, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contro_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Lookups run in order, so if home_cat_page_layout and refreshLayout are both absent, id still
    // holds home_cat_page_layout and only that name is reported.
    missingId: {
      id = R.id.home_cat_page_layout;
      FrameLayout homeCatPageLayout = rootView.findViewById(id);
      if (homeCatPageLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The target type is SmartRefreshLayout from com.scwang.smart.refresh.layout, so a view of
      // another class under this id throws ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentControHomeBinding((ConstraintLayout) rootView, homeCatPageLayout,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
