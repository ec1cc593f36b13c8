/*
 * Wraps the layout_linear_recycle_view layout, a single RecyclerView serving as both the root and
 * the recycleView field. inflate creates it from the layout, optionally adds it to the parent, and
 * returns bind's result.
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

public final class LayoutLinearRecycleViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycleView;

  private LayoutLinearRecycleViewBinding(@NonNull RecyclerView rootView,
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
  public static LayoutLinearRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinearRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_linear_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinearRecycleViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; the casts below would otherwise let
    // null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call is made because the wanted view is the root; any other root type fails
    // this cast.
    RecyclerView recycleView = (RecyclerView) rootView;

    return new LayoutLinearRecycleViewBinding((RecyclerView) rootView, recycleView);
  }
}
