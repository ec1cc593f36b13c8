/*
 * Gives typed access to the eight child views of the activity_address_list layout, whose root is a
 * LinearLayout. Among them are a SmartRefreshLayout and a SwipeRecyclerView from third-party
 * libraries, and a ConstraintLayout placeholder. The inflate overloads produce a root view and
 * pass it to bind, which searches for each id in order. bind builds the binding only after every
 * view is found, and otherwise throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAddressListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so bind's cast and getRoot use that type; changing the
   * layout's root type requires changing both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ConstraintLayout placeHolder;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvMsg;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView ivTopBg, @NonNull ConstraintLayout placeHolder,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView rightTv, @NonNull TextView titleTv, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.ivTopBg = ivTopBg;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the optional attach happens on the next
    // lines, so the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this label skips the return and keeps id at the failed lookup, so only the
    // first missing view appears in the message.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ConstraintLayout placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // After all eight lookups succeed, the cast requires the root to be a LinearLayout, or it
      // throws ClassCastException.
      return new ActivityAddressListBinding((LinearLayout) rootView, backIcon, ivTopBg, placeHolder,
          recyclerView, refreshLayout, rightTv, titleTv, tvMsg);
    }
    // Example: if refreshLayout is missing after recyclerView was found, id holds
    // R.id.refreshLayout and the message names it in the form package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
