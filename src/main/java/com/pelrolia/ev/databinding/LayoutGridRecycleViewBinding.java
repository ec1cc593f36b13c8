/*
 * Wraps the layout_grid_recycle_view layout, whose root is itself a RecyclerView, so rootView and
 * recycleView refer to one view and bind does no child lookups. inflate builds the tree from the
 * layout and delegates to bind.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutGridRecycleViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycleView;

  private LayoutGridRecycleViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters at this step; the returned view is the
    // RecyclerView root itself.
    View root = inflater.inflate(R.layout.layout_grid_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridRecycleViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView; null never reaches it
    // because of the check above.
    RecyclerView recycleView = (RecyclerView) rootView;

    return new LayoutGridRecycleViewBinding((RecyclerView) rootView, recycleView);
  }
}
