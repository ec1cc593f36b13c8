/*
 * Binds the activity_checkin layout: a background image, a check-in button, three text views, an
 * included no-data placeholder, a RecyclerView and a SmartRefreshLayout. inflate builds the tree
 * and calls bind. bind looks up each id in layout order and throws with the resource name of the
 * first one missing. Otherwise the root and all eight children go to the private constructor. The
 * placeholder is the one child held as a nested binding instead of a view.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCheckinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Button checkinBtn;

  @NonNull
  public final TextView integralTv;

  @NonNull
  public final TextView integralTvTis;

  @NonNull
  public final TextView ntitleTv;

  /**
   * The nested binding built from the included view, so its inner views are reached through it.
   */
  @NonNull
  public final LayoutNoDataPlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ActivityCheckinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull Button checkinBtn, @NonNull TextView integralTv, @NonNull TextView integralTvTis,
      @NonNull TextView ntitleTv, @NonNull LayoutNoDataPlaceHolderBinding placeHolder,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.checkinBtn = checkinBtn;
    this.integralTv = integralTv;
    this.integralTvTis = integralTvTis;
    this.ntitleTv = ntitleTv;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that was not found; for example, if bg_image is present but
    // checkin_btn is not, the message names checkin_btn.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.checkin_btn;
      Button checkinBtn = rootView.findViewById(id);
      if (checkinBtn == null) {
        break missingId;
      }

      id = R.id.integral_tv;
      TextView integralTv = rootView.findViewById(id);
      if (integralTv == null) {
        break missingId;
      }

      id = R.id.integral_tv_tis;
      TextView integralTvTis = rootView.findViewById(id);
      if (integralTvTis == null) {
        break missingId;
      }

      id = R.id.ntitle_tv;
      TextView ntitleTv = rootView.findViewById(id);
      if (ntitleTv == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      // The include is first found as a plain View, so the null check can report its id before it
      // is wrapped.
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }
      // Wrapping happens only once the include is known to exist, and before recyclerView is
      // looked up.
      LayoutNoDataPlaceHolderBinding binding_placeHolder = LayoutNoDataPlaceHolderBinding.bind(placeHolder);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new ActivityCheckinBinding((ConstraintLayout) rootView, bgImage, checkinBtn,
          integralTv, integralTvTis, ntitleTv, binding_placeHolder, recyclerView, refreshLayout);
    }
    // getResourceName gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
