/*
 * Binds the widget_layout_slide_to_unlock layout, a RelativeLayout root holding an image view, an
 * inner RelativeLayout and a hint text view. inflate creates the tree and passes it to bind, which
 * looks up iv_slide, rl_slide and tv_hint by id in that order. bind throws naming the first absent
 * id. rlRoot needs no lookup because it is the root itself, so getRoot and rlRoot return the same
 * view.
 */
package com.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.widget.R;

public final class WidgetLayoutSlideToUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSlide;

  @NonNull
  public final TextView tvHint;

  private WidgetLayoutSlideToUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSlide, @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSlide,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
    this.rlRoot = rlRoot;
    this.rlSlide = rlSlide;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutSlideToUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutSlideToUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_layout_slide_to_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutSlideToUnlockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each findViewById, so the break leaves it pointing at the first missing
    // child: for example, rl_slide when iv_slide was found.
    missingId: {
      id = R.id.iv_slide;
      ImageView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      // rlRoot comes from a cast of the root, not a lookup, so id is not updated for it. A root
      // that is not a RelativeLayout throws ClassCastException here instead of the missing-view
      // error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_slide;
      RelativeLayout rlSlide = rootView.findViewById(id);
      if (rlSlide == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // rootView and rlRoot are passed as the same object, so both fields refer to one
      // RelativeLayout.
      return new WidgetLayoutSlideToUnlockBinding((RelativeLayout) rootView, ivSlide, rlRoot,
          rlSlide, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
