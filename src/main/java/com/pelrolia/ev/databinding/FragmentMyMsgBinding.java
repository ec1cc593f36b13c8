/*
 * Binds the fragment_my_msg layout, with a LinearLayout root, to final fields for a top image, a
 * placeholder ConstraintLayout, a RecyclerView, a SmartRefreshLayout and a message TextView.
 * Callers inflate through either overload or bind an existing tree directly. In every case bind
 * resolves the five ids in declaration order and creates the binding only after all are found, so
 * none of the public fields is ever null.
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

public final class FragmentMyMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMsg;

  private FragmentMyMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout placeHolder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.placeHolder = placeHolder;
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
  public static FragmentMyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root; attaching happens
    // separately below so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_my_msg, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMsgBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      ConstraintLayout placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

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

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMyMsgBinding((LinearLayout) rootView, ivTopBg, placeHolder, recyclerView,
          refreshLayout, tvMsg);
    }
    // id is the first lookup that failed; the remaining ids were skipped when the labeled block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
