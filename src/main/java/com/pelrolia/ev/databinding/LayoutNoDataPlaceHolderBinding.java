/*
 * Binds the layout_no_data_place_holder layout: a ConstraintLayout root with an ivTopBg ImageView
 * and a tvMsg TextView. inflate inflates the layout and delegates to bind. bind resolves both
 * children by ID and returns the binding, or throws a NullPointerException naming the first one it
 * could not find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutNoDataPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvMsg;

  private LayoutNoDataPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBg, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is this layout's own root; when attachToParent is
    // true it is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new LayoutNoDataPlaceHolderBinding((ConstraintLayout) rootView, ivTopBg, tvMsg);
    }
    // Reached only by a break out of the block above. id then holds the ID of the missing view;
    // for example, it is iv_top_bg when that lookup returned null, and tv_msg is then never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
