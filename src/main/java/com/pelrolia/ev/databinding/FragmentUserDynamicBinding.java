/*
 * Binds fragment_user_dynamic, whose root is itself a SmartRefreshLayout, to typed fields for an
 * empty-state LinearLayout and a RecyclerView. bind looks those two children up by id but takes
 * refreshLayout straight from the root, so getRoot() and refreshLayout return the same object. The
 * first missing id becomes a NullPointerException naming it.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUserDynamicBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Same instance as rootView; bind never searches for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView userDynamicL;

  private FragmentUserDynamicBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView userDynamicL) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.userDynamicL = userDynamicL;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the SmartRefreshLayout root itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_user_dynamic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDynamicBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.noDataLayout;
      LinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      // The root is the refresh layout, so no lookup is done and id is left unchanged; a root of
      // another type fails here with ClassCastException, not the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.user_dynamic_l;
      RecyclerView userDynamicL = rootView.findViewById(id);
      if (userDynamicL == null) {
        break missingId;
      }

      // The root appears twice, once as the root and once as the refresh field.
      return new FragmentUserDynamicBinding((SmartRefreshLayout) rootView, noDataLayout,
          refreshLayout, userDynamicL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
