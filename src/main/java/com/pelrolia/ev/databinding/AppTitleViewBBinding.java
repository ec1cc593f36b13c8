/*
 * Gives typed access to the app_title_view_b layout: a FrameLayout root with a back ImageView, a
 * right-side TextView and a title TextView. inflate creates the tree, optionally adds it to a
 * parent, and delegates to bind. bind fetches the three children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It uses the same three ids as the
 * app_title_view binding, so the two differ only in the layout resource they inflate.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class AppTitleViewBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  private AppTitleViewBBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView rightTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleViewBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleViewBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout parameters suited to
    // that parent. The decision to attach is left to the check below.
    View root = inflater.inflate(R.layout.app_title_view_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleViewBBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before its null test, so after a break id is exactly the one that
    // failed. For example, if back_icon exists but right_tv does not, the message names right_tv.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new AppTitleViewBBinding((FrameLayout) rootView, backIcon, rightTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
