/*
 * Binds fragment_my_follow, a LinearLayout root holding an included placeholder, a RecyclerView
 * and a SmartRefreshLayout, to typed fields. The placeholder is wrapped in its own
 * LayoutNoDataPlaceHolderBinding instead of being exposed as a raw view, so callers reach its
 * children through that nested binding. bind must resolve all three ids before a binding is built,
 * and the first absent one ends in a NullPointerException that names it.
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

public final class FragmentMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout, created in bind from the view whose id is placeHolder.
   */
  @NonNull
  public final LayoutNoDataPlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataPlaceHolderBinding placeHolder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the new root layout params from the parent but
    // returns the root, not the parent, for bind.
    View root = inflater.inflate(R.layout.fragment_my_follow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFollowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.placeHolder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView and refreshLayout are checked, so anything it
      // throws leaves this method directly rather than through the missing-id path below.
      LayoutNoDataPlaceHolderBinding binding_placeHolder = LayoutNoDataPlaceHolderBinding.bind(placeHolder);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another type throws ClassCastException.
      return new FragmentMyFollowBinding((LinearLayout) rootView, binding_placeHolder, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
