/*
 * Binds the fragment_foruser layout, whose root is a NestedScrollView, to typed references for
 * eleven of its child views, so callers can reach them without their own lookups. Both inflate
 * overloads lead into bind. bind looks each child up by id in a fixed order, then either builds
 * the binding or throws an error naming the first id it could not find. The constructor is
 * private, so bind is the only way an instance is made, and each public view field is final and
 * set once there.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class FragmentForuserBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout btmLayout;

  @NonNull
  public final TextView forCity;

  /**
   * Typed as plain View, so the lookup accepts whatever widget type the layout uses for this id.
   */
  @NonNull
  public final View forCityLine;

  @NonNull
  public final TextView forDate;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout noDataView;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView userExersicTis;

  @NonNull
  public final LinearLayout userOneDesc;

  private FragmentForuserBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout btmLayout, @NonNull TextView forCity, @NonNull View forCityLine,
      @NonNull TextView forDate, @NonNull FrameLayout imageLayout, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout noDataView, @NonNull FrameLayout topLayout,
      @NonNull TextView tvMsg, @NonNull TextView userExersicTis,
      @NonNull LinearLayout userOneDesc) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.forCity = forCity;
    this.forCityLine = forCityLine;
    this.forDate = forDate;
    this.imageLayout = imageLayout;
    this.ivTopBg = ivTopBg;
    this.noDataView = noDataView;
    this.topLayout = topLayout;
    this.tvMsg = tvMsg;
    this.userExersicTis = userExersicTis;
    this.userOneDesc = userOneDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always with
    // attach false, because inflating with attach true would return the parent instead of the new
    // root, and bind needs the root itself. When attachToParent is true, parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_foruser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForuserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btm_layout;
      FrameLayout btmLayout = rootView.findViewById(id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.forCity;
      TextView forCity = rootView.findViewById(id);
      if (forCity == null) {
        break missingId;
      }

      id = R.id.forCityLine;
      View forCityLine = rootView.findViewById(id);
      if (forCityLine == null) {
        break missingId;
      }

      id = R.id.forDate;
      TextView forDate = rootView.findViewById(id);
      if (forDate == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ConstraintLayout noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.user_exersic_tis;
      TextView userExersicTis = rootView.findViewById(id);
      if (userExersicTis == null) {
        break missingId;
      }

      id = R.id.user_one_desc;
      LinearLayout userOneDesc = rootView.findViewById(id);
      if (userOneDesc == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new FragmentForuserBinding((NestedScrollView) rootView, btmLayout, forCity,
          forCityLine, forDate, imageLayout, ivTopBg, noDataView, topLayout, tvMsg,
          userExersicTis, userOneDesc);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message. For example, if both forCity and tvMsg are absent, the break at forCity happens
    // first and only forCity is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
