package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

/**
 * A view binding class for the layout resource {@code R.layout.fragment_agentweb}.
 *
 * <p>Instances of this class provide direct, type-safe access to Views within
 * the layout, including those with android:id attributes. Use
 * {@link #inflate(LayoutInflater)} or its overloads to create new instances.
 *
 * <p>Note: The root view of the layout is exposed via
 * {@link androidx.viewbinding.ViewBinding#getRoot()}.
 */
public final class FragmentAgentwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. This layout has no child ids to look up.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private FragmentAgentwebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentwebBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with its
    // own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new FragmentAgentwebBinding((LinearLayout) rootView, linearLayout);
  }
}
