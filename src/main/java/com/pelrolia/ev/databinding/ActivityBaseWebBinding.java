/*
 * Wraps the inflated activity_base_web layout, a single LinearLayout, in a view binding. Both
 * inflate overloads inflate without attaching, add the view to the parent only when asked, then
 * call bind. bind casts the root and exposes that same object as both getRoot and container.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ActivityBaseWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    // Only this branch touches parent, so passing null works only with attachToParent false, as
    // inflate(inflater) does.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the container.
    LinearLayout container = (LinearLayout) rootView;

    // A root that is not a LinearLayout throws ClassCastException at these casts.
    return new ActivityBaseWebBinding((LinearLayout) rootView, container);
  }
}
