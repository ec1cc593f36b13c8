/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout, to the one required TextView
 * with the text_home id. inflate hands the new root to bind. bind finds that child and wraps both
 * views, or throws a NullPointerException naming text_home if it is absent.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textHome) {
    this.rootView = rootView;
    this.textHome = textHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the root, not the parent, comes back for bind. The
    // parent, if given, only supplies layout params, and it must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.text_home;
      TextView textHome = rootView.findViewById(id);
      if (textHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, textHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
