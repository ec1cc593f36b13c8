/*
 * Binds the app_title_view layout, a FrameLayout root carrying a back icon, a right text and a
 * title text, to final fields that bind fills once. The inflate overloads feed a freshly built
 * root to bind. bind checks back_icon, right_tv and title_tv in that order. It either returns a
 * complete binding or throws before any object is made, so a returned binding never holds a null
 * child.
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

public final class AppTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  private AppTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView rightTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static AppTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_title_view, parent, false);
    // A true attachToParent needs a non-null parent. The add happens after inflation and before
    // binding, so bind sees the view already in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleViewBinding bind(@NonNull View rootView) {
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new AppTitleViewBinding((FrameLayout) rootView, backIcon, rightTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
