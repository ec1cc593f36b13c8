/*
 * Wraps the layout_driving_behaviour_label layout, whose root is itself a TextView, so the root
 * and the label field are the same view. inflate creates the tree from the layout and delegates to
 * bind, which needs no child lookups.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutDrivingBehaviourLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private LayoutDrivingBehaviourLabelBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrivingBehaviourLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrivingBehaviourLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_driving_behaviour_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrivingBehaviourLabelBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, which accept null, and would be stored
    // in both fields; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView label = (TextView) rootView;

    return new LayoutDrivingBehaviourLabelBinding((TextView) rootView, label);
  }
}
