/*
 * Binds the app_title_view_w layout, whose FrameLayout root holds a back icon, a right text and a
 * title text, and is also exposed as titleBar. The inflate overloads build the tree and defer to
 * bind. bind looks up back_icon, right_tv and title_tv in turn and throws a NullPointerException
 * naming the first missing id.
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

public final class AppTitleViewWBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView rightTv;

  /**
   * Always the same object as rootView, because bind sets it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleTv;

  private AppTitleViewWBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView rightTv, @NonNull FrameLayout titleBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightTv = rightTv;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleViewWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleViewWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_title_view_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleViewWBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // titleBar needs no lookup or null check because it is the root itself. A root that is not a
      // FrameLayout fails this cast with ClassCastException before title_tv is checked.
      FrameLayout titleBar = (FrameLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new AppTitleViewWBinding((FrameLayout) rootView, backIcon, rightTv, titleBar, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
