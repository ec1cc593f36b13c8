/*
 * Binds the activity_car_book layout: a pull-to-refresh container, the RecyclerView inside its
 * tree, and an included empty-state placeholder wrapped in its own binding. inflate creates the
 * tree and calls bind. bind checks the three ids in order and throws, naming the first one
 * missing, instead of returning a partial binding.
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

public final class ActivityCarBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included no-data layout, so its children are reached through it
   * rather than through extra lookups here.
   */
  @NonNull
  public final LayoutNoDataPlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityCarBookBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCarBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only (attach false). Attaching is done by hand when
    // requested, which requires a non-null parent, and the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_car_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeHolder;
      // Checked as a plain View because it only feeds LayoutNoDataPlaceHolderBinding.bind on the
      // next line. Any checks on its children happen in that call.
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }
      LayoutNoDataPlaceHolderBinding binding_placeHolder = LayoutNoDataPlaceHolderBinding.bind(placeHolder);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityCarBookBinding((LinearLayout) rootView, binding_placeHolder, recyclerView,
          refreshLayout);
    }
    // id still holds the failed lookup's id. For example, a missing refresh_layout yields a
    // message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
