/*
 * Wraps the view_page_tab_layout root in a binding without looking up any child views. inflate
 * creates the tree, and bind checks the root for null and casts it to ConstraintLayout. getRoot
 * returns the same object for as long as the binding lives.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ViewPageTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewPageTabLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_page_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageTabLayoutBinding bind(@NonNull View rootView) {
    // This explicit check still rejects a null root, whatever the annotation says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ViewPageTabLayoutBinding((ConstraintLayout) rootView);
  }
}
