/*
 * Wraps the fragment_control_main layout, holding only its ConstraintLayout root with no child
 * views bound. Inflate builds the tree and bind wraps it without any lookups.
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

public final class FragmentControlMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentControlMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, reaches bind; attaching by hand
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_control_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlMainBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation: it throws
    // NullPointerException with the message rootView, before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentControlMainBinding((ConstraintLayout) rootView);
  }
}
