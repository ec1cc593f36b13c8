/*
 * Binds the activity_service_commit3 layout, whose single required child is a LinearLayout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks that child and builds
 * the holder.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivityServiceCommit3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fromLayout;

  private ActivityServiceCommit3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fromLayout) {
    this.rootView = rootView;
    this.fromLayout = fromLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCommit3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCommit3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_service_commit3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCommit3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With one lookup, id at a break is always R.id.from_layout.
    missingId: {
      id = R.id.from_layout;
      LinearLayout fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException.
      return new ActivityServiceCommit3Binding((ConstraintLayout) rootView, fromLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
