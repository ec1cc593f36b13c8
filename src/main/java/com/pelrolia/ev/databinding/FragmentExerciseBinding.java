/*
 * Wraps fragment_exercise, exposing its LinearLayout root plus a top image, an empty-state layout,
 * a message text, a list and a refresh layout. The inflate overloads create the tree and pass it
 * to bind. bind resolves the five child views in the order they are declared and throws on the
 * first missing one. The fields are then set once in the constructor and are final afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMsg;

  private FragmentExerciseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params and bind gets the inflated
    // root; the manual addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // The block exits at the first null, so if recyclerView and tv_msg are both missing, the error
    // names only recyclerView.
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      ConstraintLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // This SmartRefreshLayout is the com.scwang.smartrefresh.layout class, not the
      // com.scwang.smart.refresh.layout one used in FragmentControHomeBinding. The view under
      // refresh_layout must be this class, or the assignment throws ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five child
      // lookups have succeeded.
      return new FragmentExerciseBinding((LinearLayout) rootView, ivTopBg, noDataLayout,
          recyclerView, refreshLayout, tvMsg);
    }
    // The resource name has the form package:id/name, for example ending in id/tv_msg when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
