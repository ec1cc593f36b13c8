/*
 * Wraps item_fragment, whose root is itself the FrameLayout exposed as contentId, so binding needs
 * no child lookups and cannot report a missing view.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentId;

  private ItemFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentId) {
    this.rootView = rootView;
    this.contentId = contentId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentId and rootView are the same object. The cast throws ClassCastException if the
    // layout's root is not a FrameLayout.
    FrameLayout contentId = (FrameLayout) rootView;

    return new ItemFragmentBinding((FrameLayout) rootView, contentId);
  }
}
